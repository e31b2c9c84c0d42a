/*
 * Screen tests run under Robolectric against the NetBase test server: tab lists, search, the map
 * style menu, the user centre with login, and sensor-driven tool screens. Shared helpers find a
 * list row by its text, wait for that row, and click a view to collect the activity it starts.
 * ListScreensTest reuses awaitItem and clickForIntent, which is why both are package-private.
 */
package com.drataTra.pl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Sensor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.LoginDialog;
import app.ui.dialog.StyleMenuDialog;
import app.ui.dialog.VipDialog;
import app.ui.dialog.VipPurchaseDialog;

import com.baidu.mapapi.map.BaiduMap;
import com.blankj.utilcode.util.ScreenUtils;
import com.cshwzh.wxqjdt.R;
import com.drataTra.pl.MyOApplication;
import com.drataTra.pl.net.NetBase;
import com.drataTra.pl.net.common.vo.CountryVO;
import com.drataTra.pl.net.common.vo.ScenicSpotVO;
import com.mapapp.pl.databinding.ActivityMain2Binding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

public class ScreensTest extends NetBase {
    /** The list item (child of a RecyclerView) showing the text, or null. */
    private static View item(View root, String text) {
        // An exact match through contentEquals, so styled text compares by its characters and a
        // substring never matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View v = root;
            while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            // Matching text outside any list gives null, and the caller keeps searching later
            // siblings.
            return v.getParent() instanceof RecyclerView ? v : null;
        }
        if (root instanceof ViewGroup) {
            // Searches depth-first in child order, so the first matching row in layout order wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = item(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View awaitItem(Activity activity, String text) {
        View[] found = new View[1];
        // The assignment inside the condition stores the row that made the condition true, and the
        // array carries it out of the lambda.
        await(() -> (found[0] = item(activity.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    static Intent clickForIntent(Activity activity, View view) {
        // Idling the main looper runs the work the click posts. Each call then takes one recorded
        // intent off the list, so no intent is seen twice, and null means the click started
        // nothing.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static MainTabListActivity tab(int type) {
        // setup runs create through resume, so the list's first load starts; type picks the tab's
        // content, with 1, 2 and 3 used below.
        return Robolectric.buildActivity(MainTabListActivity.class, new Intent().putExtra("type", type)).setup().get();
    }

    @Test
    public void domesticRowsOpenSpotsVipGateAndMore() {
        MainTabListActivity activity = tab(1);
        // A free spot opens WebActivity with the spot itself as the "spot" extra.
        Intent web = clickForIntent(activity, awaitItem(activity, "故宫博物院"));
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("故宫博物院", ((ScenicSpotVO) web.getSerializableExtra("spot")).getTitle());
        awaitItem(activity, "长城八达岭");   // grid row below the banner
        // A gated spot starts nothing and shows the VipDialog instead.
        assertEquals(null, clickForIntent(activity, awaitItem(activity, "黄山迎客松")));
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
        // The section title row leads to MainSearchActivity.
        Intent more = clickForIntent(activity, awaitItem(activity, "国内街景"));
        assertEquals(MainSearchActivity.class.getName(), more.getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // real text widths
    public void abroadCountryOpensItsList() {
        MainTabListActivity activity = tab(2);
        awaitItem(activity, "富士山");
        // The returned row's first child is the chip's text view.
        TextView chip = (TextView) ((ViewGroup) awaitItem(activity, "澳大利亚")).getChildAt(0);
        // The measured text fits the layout width, so the name stays whole on one line.
        assertTrue(chip.getPaint().measureText("澳大利亚") <= chip.getLayout().getWidth());   // whole on its line
        RecyclerView rows = activity.viewBinding.recyclerView;
        // After the row is bound again and layout settles, its inner list must still carry exactly
        // one decoration, so binding must not add another each time.
        rows.getAdapter().notifyDataSetChanged();   // the country row is bound again
        await(() -> !rows.isLayoutRequested() && item(rows, "澳大利亚") != null);
        assertEquals(1, ((RecyclerView) item(rows, "澳大利亚").getParent()).getItemDecorationCount());
        Intent country = clickForIntent(activity, awaitItem(activity, "日本"));
        assertEquals(CountrySubActivity.class.getName(), country.getComponent().getClassName());
        // The country travels as a Parcelable under "countryVO"; id 2 is the one the test server's
        // data gives it.
        CountryVO japan = country.getParcelableExtra("countryVO");
        assertEquals(2, japan.getId());
        // The country screen built from that intent lists both of its spots.
        CountrySubActivity sub = Robolectric.buildActivity(CountrySubActivity.class, country).setup().get();
        awaitItem(sub, "东京塔");
        awaitItem(sub, "富士山");
    }

    @Test
    public void vrTitleMoreOpensLiveList() {
        MainTabListActivity activity = tab(3);
        // Clicking the section title row opens MoreListActivity.
        Intent more = clickForIntent(activity, awaitItem(activity, "VR全景"));
        assertEquals(MoreListActivity.class.getName(), more.getComponent().getClassName());
    }

    @Test
    public void searchListsMatchesAndOpensPage() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.keyword)).setText("塔");
        activity.findViewById(R.id.search).performClick();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The test waits for the reply first; three is the number of matches the server returns
        // for the keyword.
        await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(3, list.getAdapter().getItemCount());   // 东京塔, 埃菲尔铁塔, 伦敦塔桥
        Intent web = clickForIntent(activity, awaitItem(activity, "埃菲尔铁塔"));
        ScenicSpotVO spot = (ScenicSpotVO) web.getSerializableExtra("spot");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        // The page title is the spot name, and the web view loads the spot's URL, which points at
        // the test server.
        assertEquals("埃菲尔铁塔", page.getTitle().toString());
        assertEquals(spot.getUrl(), shadowOf(page.viewBinding.webView).getLastLoadedUrl());
        assertTrue(spot.getUrl().startsWith(server.url()));
    }

    @Test
    public void styleMenuChangesMapTypeAndTraffic() {
        // A position set before launch gives the map one overlay at setup.
        MyOApplication.getInstance().getPoiModel().setLatitude(39.9);
        MyOApplication.getInstance().getPoiModel().setLongitude(116.4);
        MapActivity2 activity = Robolectric.buildActivity(MapActivity2.class).setup().get();
        ActivityMain2Binding b = activity.viewBinding;
        BaiduMap map = b.mapView.getMap();
        assertEquals(1, map.getOverlays().size());
        b.style.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Option 3 sets map type 2 with traffic off, so the menu's option number is not the map
        // type value.
        dialog.findViewById(R.id.imgAlg3).performClick();
        assertEquals(2, map.getMapType());
        assertFalse(map.isTrafficEnabled());
        b.style.performClick();
        StyleMenuDialog menu = (StyleMenuDialog) ShadowDialog.getLatestDialog();
        // Reopened, the menu remembers the last option.
        assertEquals(3, menu.algorithmType);
        // The traffic switch changes only traffic, and the later option change keeps traffic on,
        // so the two settings are independent.
        menu.findViewById(R.id.imgSwitch1).performClick();
        assertTrue(map.isTrafficEnabled());
        assertEquals(2, map.getMapType());
        b.style.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.imgAlg1).performClick();
        assertEquals(1, map.getMapType());
        assertTrue(map.isTrafficEnabled());
    }

    @Test
    public void userCentreOpensFeedbackPrivacyAndLogin() {
        ActivityController<MineActivity> controller = Robolectric.buildActivity(MineActivity.class).setup();
        MineActivity activity = controller.get();
        TextView name = activity.findViewById(R.id.userName);
        assertEquals(activity.getString(R.string.screens_not_logged_in), name.getText().toString());
        name.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        ShadowDialog.getLatestDialog().dismiss();
        Intent feedback = clickForIntent(activity, activity.findViewById(R.id.feedBack));
        assertEquals(FeedBackActivity.class.getName(), feedback.getComponent().getClassName());
        Intent privacy = clickForIntent(activity, activity.findViewById(R.id.privacy));
        HttpPrivacy2Activity page = Robolectric.buildActivity(HttpPrivacy2Activity.class, privacy).setup().get();
        assertEquals(activity.getString(R.string.screens_privacy_title), page.getTitle().toString());
        assertEquals(activity.getString(R.string.screens_privacy_text), ((TextView) page.findViewById(R.id.content)).getText().toString());
        // The agreement link sends type 1, the same type the consent dialog uses for its agreement
        // link.
        assertEquals(1, clickForIntent(activity, activity.findViewById(R.id.agreement)).getIntExtra("type", 0));

        // 开通VIP -> 立即开通 -> login; closing the purchase offer gives the screen its focus back
        activity.findViewById(R.id.vip).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cardGoVip).performClick();
        LoginDialog login = (LoginDialog) ShadowDialog.getLatestDialog();
        // The width is 90% of the screen, truncated by the int cast: a 1080 px screen gives 972.
        // The dialog must compute it the same way, or the widths can differ by one pixel.
        assertEquals((int) (ScreenUtils.getScreenWidth() * 0.9), login.getWindow().getAttributes().width);
        login.userInput.setText("13800000000");
        login.passwordInput.setText("123456");
        // Submit goes to the test server, and the purchase offer appears after the login reply.
        login.findViewById(R.id.tvLoginSubmit).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof VipPurchaseDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.ivVipClose).performClick();
        controller.windowFocusChanged(true);
        // After focus returns, the user name shows the phone number used to log in.
        assertEquals("13800000000", name.getText().toString());
    }

    @Test
    public void toolScreensShowSensorValues() {
        HorizontalActivity level = Robolectric.buildActivity(HorizontalActivity.class).setup().get();
        // The vector (0, 4.905, 8.496) has a length of about 9.81 and leans 30° from z toward y:
        // 4.905 / 9.81 = sin 30° and 8.496 / 9.81 ≈ cos 30°, hence Y 30° and X 0°.
        level.onSensorChanged(SensorEventBuilder.newBuilder(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER),
                new float[]{0f, 4.905f, 8.496f}).build());
        assertEquals("X: 0°", level.viewBinding.tiltX.getText().toString());
        assertEquals("Y: 30°", level.viewBinding.tiltY.getText().toString());
        // The tilt toward y moves the bubble upward, so its translationY is negative.
        assertTrue(level.viewBinding.bubble.getTranslationY() < 0);
        LPActivity lp = Robolectric.buildActivity(LPActivity.class).setup().get();
        // An orientation of 90 turns the compass to 90 and sets the heading text to match.
        lp.onOrientationChanged(90f);
        assertEquals(90f, lp.viewBinding.compass.getDegree(), 0.01f);
        assertEquals("90°", lp.viewBinding.heading.getText().toString());
        RadarActivity radar = Robolectric.buildActivity(RadarActivity.class).setup().get();
        assertNotNull(radar.viewBinding.location.getText());
        // For this screen, setup alone must not throw.
        Robolectric.buildActivity(AimDescriptionsActivity.class).setup();
    }
}
