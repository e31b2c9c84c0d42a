/*
 * Robolectric tests for the tool screens: the regional map list with download and save, the
 * compass, the pressure screen and feedback. text flattens visible views into a string separated
 * by "|", which the assertions compare whole. download and save drive the dialogs of the map flow.
 * drawUntil and zoom advance the image viewer by drawing it, because its work runs from onDraw.
 * sensors, feed and head push fake sensor readings through the shadow sensor manager.
 */
package com.drataTra.pl.activity;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.*;
import android.hardware.*;
import android.location.*;
import android.os.*;
import android.view.*;
import android.widget.TextView;

import app.ui.dialog.VipDialog;

import com.afollestad.materialdialogs.*;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.drataTra.pl.MyOApplication;
import com.drataTra.pl.net.*;
import com.drataTra.pl.net.util.PublicUtil;

import java.io.*;
import java.net.*;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

public class ToolScreensTest extends NetBase {

    /**
     * Depth-first walk that skips any view that is not VISIBLE, together with its whole subtree.
     * It appends the text of each TextView followed by "|", so views showing A and B give "A|B|".
     */
    private static String text(View... views) {
        String s = "";
        for (View v : views) {
            if (v.getVisibility() != View.VISIBLE) continue;
            if (v instanceof TextView) s += ((TextView) v).getText() + "|";
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s += text(((ViewGroup) v).getChildAt(i));
        }
        return s;
    }

    /**
     * i is a child index in the list, not an adapter position. The click opens a progress dialog,
     * and the helper waits for it to close. Returns null when no screen was started, as happens
     * after a failed download.
     */
    private static Intent download(QYDTActivity a, int i) {
        a.viewBinding.recyclerView.getChildAt(i).performClick();
        var d = ShadowDialog.getLatestDialog();
        await(() -> !d.isShowing());
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * The second click hits the positive action of the confirmation dialog, which is expected to
     * be the latest dialog and a MaterialDialog.
     */
    private static void save(MapDetailsActivity page) {
        page.viewBinding.saveButton.performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** Draws the viewer until done: its loading and zoom steps run from onDraw. */
    private static void drawUntil(SubsamplingScaleImageView image, BooleanSupplier done) {
        // An 8×8 canvas is enough, since only the draw calls matter here, not the pixels.
        var canvas = new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        await(() -> {
            image.draw(canvas);
            return done.getAsBoolean();
        });
    }

    /** Zooms as a pinch would, frame by frame from the present scale, then lets the bar's slide run. */
    private static void zoom(SubsamplingScaleImageView image, float scale) {
        image.animateScale(scale).withDuration(200).start();
        // A tolerance of 1e-3 allows for float rounding at the end of the animation.
        drawUntil(image, () -> Math.abs(image.getScale() - scale) < 1e-3);
        // 400 ms of looper time covers the slide animation of the bar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    @Config(qualifiers = "xxhdpi")   // at mdpi the viewer can't zoom in by the bar's 0.4
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // decodes the map file as the host does
    public void mapsDownloadOpenAndSave() throws Exception {
        var qydt = Robolectric.buildActivity(QYDTActivity.class).setup().get();
        // Wait for the four rows from the list to be laid out.
        await(() -> qydt.viewBinding.recyclerView.getChildCount() == 4);
        assertEquals("北京|上海|广东|四川|", text(qydt.viewBinding.recyclerView));
        // the shown beans, pointed at the test backend
        var beans = qydt.getItems(qydt.loadData("chinaMap.txt").getGroupList());
        var beijing = beans.get(0);
        var shanghai = beans.get(1);
        shanghai.setUrl(server.url() + "files/none.gif");   // 404
        assertNull(download(qydt, 1));
        // The listener uses port 0 on the loopback address, so it gets a free port, and a backlog
        // of one connection.
        try (ServerSocket broken = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {   // breaks off after 10 of 1000 bytes
            new Thread(() -> {
                try (Socket s = broken.accept()) {
                    // The request is read before replying. The reply then declares 1000 bytes but
                    // sends only 10 and closes, so the download ends early.
                    s.getInputStream().read(new byte[4096]);
                    s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 1000\r\n\r\n0123456789".getBytes());
                } catch (IOException e) {
                }
            }).start();
            shanghai.setUrl("http://127.0.0.1:" + broken.getLocalPort() + "/x.png");
            assertNull(download(qydt, 1));
        }
        // Neither failure leaves a local map file behind.
        assertFalse(shanghai.getLocalStorageFile().exists());

        beijing.setUrl(server.url() + "files/beijing.png");
        var details = download(qydt, 0);
        assertEquals(MapDetailsActivity.class.getName(), details.getComponent().getClassName());
        var map = beijing.getLocalStorageFile();
        var page = Robolectric.buildActivity(MapDetailsActivity.class, details).setup().get();
        var image = page.viewBinding.subsamplingImage;
        var bar = page.viewBinding.relativeLayout;
        // Draw until the map file is decoded. The source is 480 px wide.
        drawUntil(image, image::isImageLoaded);
        assertEquals(480, image.getSWidth());
        zoom(image, image.getMaxScale());
        // At the highest scale, the bar has slid up by exactly its own height.
        assertTrue(bar.getHeight() > 0 && bar.getTranslationY() == -bar.getHeight());
        zoom(image, image.getMinScale());
        // Back at the lowest scale, the bar returns to its resting place.
        assertEquals(0, bar.getTranslationY(), 0);
        save(page);   // payment needed, no MAP_VR
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
        // With need_pay off and storage permission granted, the save passes the payment and
        // permission gates.
        CacheUtils.saveConfig(Map.of("need_pay", "false"));
        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        var away = new File(map + ".away");
        // Moving the map file away makes the next save fail. It is moved back before the save that
        // succeeds.
        assertTrue(map.renameTo(away));
        save(page);   // no map file to copy
        awaitToast("保存失败");
        assertTrue(away.renameTo(map));
        save(page);
        // The expected path is the external storage directory, then the app name, then the hash
        // code of the place name with ".png".
        var saved = new File(Environment.getExternalStorageDirectory(), PublicUtil.getAppName(page) + "/" + "北京".hashCode() + ".png");
        awaitToast("保存成功" + saved);
        // The copy must have the same byte count as the source, which is more than 100 bytes.
        assertTrue(map.length() > 100 && map.length() == saved.length());
    }

    private ShadowSensorManager sensors(Integer... types) {
        // Each listed type gets a fake sensor, so the activity can find and register for it. The
        // shadow manager is returned so tests can feed it.
        var sm = shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE));
        for (int t : types) sm.addSensor(ShadowSensor.newInstance(t));
        return sm;
    }

    private static void feed(ShadowSensorManager sm, int type, float... v) {
        // Sends one event from the first sensor of the given type, with v as its values.
        sm.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sm.getSensorList(type).get(0), v).build());
    }

    // flat at heading deg, long enough for the low-pass filter
    private static String head(ShadowSensorManager sm, CompassActivity c, double deg) {
        double r = Math.toRadians(deg);
        // Gravity lies along z, so the device is flat. The horizontal field (-30 sin r, 30 cos r)
        // turns with the heading: 0° gives (0, 30), read as north and 0°. 300 pairs of readings
        // let the filter settle.
        for (int i = 0; i < 300; i++) {
            feed(sm, Sensor.TYPE_ACCELEROMETER, 0, 0, 9.81f);
            feed(sm, Sensor.TYPE_MAGNETIC_FIELD, (float) (-30 * Math.sin(r)), (float) (30 * Math.cos(r)), -40);
        }
        return text(c.viewBinding.directionText, c.viewBinding.degreeText);
    }

    @Test
    public void compassDirectionLockAndLocation() {
        shadowOf(activity.getApplication()).grantPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION);
        var sm = sensors(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD);
        var c = Robolectric.buildActivity(CompassActivity.class).setup().get();
        var b = c.viewBinding;
        assertEquals("北 |0°|", head(sm, c, 0));
        assertEquals("东南 |135°|", head(sm, c, 135));
        // The lock freezes the display: a turn to 315° still shows 135° until the second click
        // unlocks it.
        b.lockButton.performClick();
        assertEquals("东南 |135°|", head(sm, c, 315));
        b.lockButton.performClick();
        assertEquals("西北 |315°|", head(sm, c, 315));
        Location fix = new Location("gps");
        fix.setLatitude(39.9);
        fix.setLongitude(120.25);
        shadowOf((LocationManager) c.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        await(() -> b.latitudeNameText.getText().equals("北纬坐标"));
        // Decimal degrees are shown as degrees, minutes and seconds: 39.9 gives 39° and 0.9 × 60 =
        // 54', and 120.25 gives 120°15'.
        assertEquals("北纬坐标|39°54'0.0\"|东经坐标|120°15'0.0\"|", text(b.latitudeNameText, b.latitudeText, b.longitudeNameText, b.longitudeText));
    }

    @Test
    public void pressureAndStoredPlace() {
        var sm = sensors(Sensor.TYPE_PRESSURE);
        // The shared POI model is filled before the screen is built, so the screen shows these
        // values when it is created. 30.5 is shown as 30°30'.
        var poi = MyOApplication.getInstance().getPoiModel();
        poi.setLatitude(30.5);
        poi.setLongitude(120.25);
        poi.setAddress("西湖");
        poi.setAltitude(52.5);
        var b = Robolectric.buildActivity(PseActivity.class).setup().get().viewBinding;
        feed(sm, Sensor.TYPE_PRESSURE, 1013.25f);
        assertEquals("1013.25hPa|30°30'0.0\"|120°15'0.0\"|西湖|海拔|52.5米|",
                text(b.pressureText, b.latitudeText, b.longitudeText, b.addressText, b.altitudeLayout));
    }

    @Test
    public void feedbackCapsRefusesBlankAndCommits() {
        var f = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        var b = f.viewBinding;
        // 205 characters are cut to 200, and the counter shows 200/200.
        b.feedbackInput.setText("字".repeat(205));
        assertEquals("字".repeat(200) + "|200/200|", text(b.feedbackInput, b.countText));
        b.feedbackInput.setText("  ");
        // The button serves as its own root, because findViewById on a view returns that view when
        // the id matches.
        click(b.btCommit, b.btCommit.getId());
        // Input made only of spaces is refused with a message in the window, and the screen stays
        // open.
        assertTrue(text(f.getWindow().getDecorView()).contains("请输入内容"));
        assertFalse(f.isFinishing());
        b.feedbackInput.setText("地图很清楚");
        b.btCommit.performClick();
        // Two seconds of looper time let the delayed finish run after the success toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(f.isFinishing());
    }
}
