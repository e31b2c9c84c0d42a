/*
 * Robolectric tests for the launch screen, the main map screen, the permission tips dialog and the
 * data-binding mapper, each run against the backend that NetBase starts. The helpers work
 * together: main builds the main screen, next idles the main looper and then reads the started
 * activity, and shows searches the view tree for an exact text. Stored preferences and the cached
 * user are set before an activity is built, because the screens read them while they are created.
 * Replies come from network threads, so every result that depends on the backend is polled with
 * await instead of being read straight away.
 */
package com.drataTra.pl.activity;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.TipsDialog;
import app.ui.dialog.VipDialog;
import common.kit.app.dialog.PrivacyPolicyDialog;
import common.lib.app.ad.AdControl;
import common.lib.app.listener.AdListener;

import com.baidu.mapapi.map.BaiduMap;
import com.cshwzh.wxqjdt.R;
import com.drataTra.pl.MyOApplication;
import com.drataTra.pl.adapter.DataListAdapter;
import com.drataTra.pl.bean.PoiModel;
import com.drataTra.pl.net.AppExecutors;
import com.drataTra.pl.net.CacheUtils;
import com.drataTra.pl.net.NetBase;
import com.drataTra.pl.net.common.vo.ScenicSpotVO;
import com.drataTra.pl.net.common.vo.UserVO;
import com.drataTra.pl.net.util.GsonUtil;
import com.drataTra.pl.net.util.SharePreferenceUtils;
import com.mapapp.pl.databinding.ActivityFeedBackBinding;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class StartMainTest extends NetBase {

    /**
     * Idles first, so a startActivity posted through a handler has been recorded. Returns null
     * when no start is pending, and consumes the start it returns.
     */
    private static Intent next(Activity a) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Depth-first search that matches only a TextView whose text equals the given string exactly.
     * contentEquals compares the characters of any CharSequence, so styled text also matches. A
     * leaf that is not a TextView returns false.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static MOneActivity main(boolean located) {
        // The grant must come before the build, because setup runs onCreate and onResume, and
        // those read the permission state.
        if (located) shadowOf(MyOApplication.getInstance()).grantPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION);
        return Robolectric.buildActivity(MOneActivity.class).setup().get();
    }

    @Test
    public void firstLaunchConsentOpensMainRejectFinishes() {
        // No consent is stored yet, so building the activity shows the privacy dialog. Disagreeing
        // finishes the activity and leaves the flag unset.
        M1Activity rejected = Robolectric.buildActivity(M1Activity.class).setup().get();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btPrivacyDisagree);
        assertTrue(rejected.isFinishing());
        assertFalse((boolean) SharePreferenceUtils.get("isReadPrivacy", false));

        M1Activity m1 = Robolectric.buildActivity(M1Activity.class).setup().get();
        PrivacyPolicyDialog dialog = (PrivacyPolicyDialog) ShadowDialog.getLatestDialog();
        int[] ads = {0};
        // The control is swapped in before Agree is clicked, so every splash load after consent
        // passes through the counter. The counter still calls super, so the real load behaviour is
        // kept.
        m1.adControl = new AdControl() {
            @Override
            public void loadSplashAd(Activity a, ViewGroup c, Object o, AdListener l) {
                ads[0]++;
                super.loadSplashAd(a, c, o, l);
            }
        };
        click(dialog.getWindow().getDecorView(), R.id.btPrivacyAgree);
        assertTrue((boolean) SharePreferenceUtils.get("isReadPrivacy", false));
        await(() -> ads[0] == 4);   // a try and 3 retries
        // Even after the fourth load, no screen has been started yet.
        assertNull(next(m1));
        // Advancing the looper clock by one second releases the delayed start of the main screen.
        // After that, the launch screen finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MOneActivity.class.getName(), shadowOf(m1).getNextStartedActivity().getComponent().getClassName());
        assertTrue(m1.isFinishing());
    }

    @Test
    public void laterLaunchSkipsDialogFailedLoginSnackbar() {
        SharePreferenceUtils.put("isReadPrivacy", true);
        // A cached user with a bad password makes the login at launch fail.
        CacheUtils.saveUser(GsonUtil.fromJson("{\"userName\":\"13800000000\",\"password\":\"bad\"}", UserVO.class));
        M1Activity m1 = Robolectric.buildActivity(M1Activity.class).setup().get();
        // Consent is already stored, so no privacy dialog appears.
        assertNull(ShadowDialog.getLatestDialog());
        // Polled because the failure text appears only after the login reply comes back from the
        // network.
        await(() -> shows(m1.getWindow().getDecorView(), "初始化失败，请退出应用重新进入！"));
    }

    @Test
    public void homeGridOpensPageOrVip() {
        CountDownLatch hold = new CountDownLatch(1);   // the three network threads wait: no reply before the watch
        // Each queued task blocks on the latch, which holds the executor's threads, so requests
        // made in onCreate wait behind them. Without this, replies could reach the adapter before
        // the observer below is registered.
        for (int i = 0; i < 3; i++) AppExecutors.runNetworkIO(() -> { try { hold.await(); } catch (InterruptedException e) { } });
        MOneActivity a = main(false);
        RecyclerView list = a.viewBinding.recyclerView;
        List<Boolean> onMain = new CopyOnWriteArrayList<>();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Records whether each data-change notification ran on the main looper. The list
                // is thread-safe in case a notification arrives from a network thread.
                onMain.add(Looper.myLooper() == Looper.getMainLooper());
            }
        });
        hold.countDown();
        await(() -> onMain.size() == 4);   // items and header of both replies
        // All four notifications must have run on the main thread.
        assertEquals(List.of(true, true, true, true), onMain);
        View[] spot = new View[2];   // [free, vip]
        await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                // getChildAdapterPosition returns a negative value for a child that is not bound,
                // and such children are skipped. A VIP item fills slot 1 and a free item fills
                // slot 0. This is polled because layout happens only while the looper idles.
                int p = list.getChildAdapterPosition(list.getChildAt(i));
                if (p >= 0) spot[((DataListAdapter) list.getAdapter()).getItem(p).isVip() ? 1 : 0] = list.getChildAt(i);
            }
            return spot[0] != null && spot[1] != null;
        });
        spot[1].performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
        spot[0].performClick();
        Intent web = next(a);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The spot's URL starts with the test server's address, which shows that the item came
        // from the backend reply.
        assertTrue(((ScenicSpotVO) web.getSerializableExtra("spot")).getUrl().startsWith(server.url()));
    }

    @Test
    public void locationFixMarkerAndZoomGate() {
        MOneActivity a = main(true);
        BaiduMap map = a.viewBinding.mapView.getMap();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.5);
        fix.setLongitude(114.3);
        fix.setAltitude(40);
        // The location is fed through the shadow location manager, which is how the screen's
        // location client sees it.
        shadowOf(a.getSystemService(LocationManager.class)).simulateLocation(fix);
        PoiModel poi = MyOApplication.getInstance().getPoiModel();
        // Wait until the shared POI model holds the fix's latitude, 30.5.
        await(() -> poi.getLatitude() == 30.5);
        assertEquals(40, poi.getAltitude(), 0);
        // A single overlay means one marker was placed for the fix.
        assertEquals(1, map.getOverlays().size());
        assertEquals(15f, map.getMapStatus().zoom, 0);
        // Each zoomIn raises the zoom by one level, so two calls go from 15 to 17 with no dialog.
        a.zoomIn();
        a.zoomIn();
        assertEquals(17f, map.getMapStatus().zoom, 0);
        assertNull(ShadowDialog.getLatestDialog());
        // A third step past 17 is refused: the zoom falls back to 15 and the VIP dialog opens.
        a.zoomIn();
        assertEquals(15f, map.getMapStatus().zoom, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
        a.initMapSdk();   // run again, as the init button does: one client listens
        var locations = shadowOf(a.getSystemService(LocationManager.class));
        // Count the location listeners after a repeat init. A further init must leave the count
        // the same.
        int listening = locations.getLocationUpdateListeners().size();
        a.initMapSdk();
        assertTrue(listening > 0);
        assertEquals(listening, locations.getLocationUpdateListeners().size());
    }

    @Test
    public void buttonsOpenScreensAndBackTwiceExits() {
        MOneActivity a = main(true);
        // ids and screens are matched by index. Only the first two buttons pass a type extra, 1
        // and 2 (i + 1).
        int[] ids = {R.id.imageGuomei, R.id.imgClickMore, R.id.imageQY, R.id.header, R.id.cardSearch};
        Class<?>[] screens = {MainTabListActivity.class, MainTabListActivity.class, QYDTActivity.class,
                MineActivity.class, MainSearchActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(a.getWindow().getDecorView(), ids[i]);
            // Each read consumes the start, so every loop iteration sees only the start caused by
            // its own click.
            Intent it = shadowOf(a).getNextStartedActivity();
            assertEquals(screens[i].getName(), it.getComponent().getClassName());
            if (i < 2) assertEquals(i + 1, it.getIntExtra("type", 0));
        }
        click(a.getWindow().getDecorView(), R.id.fxzn);   // not free
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);

        // The first back press shows the toast and keeps the activity open. The second comes at
        // once, with no clock advance in between, so it exits.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        assertEquals("再按一次返回退出", ShadowToast.getTextOfLatestToast());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void tipsDialogGoesToAppSettings() {
        MOneActivity a = main(false);
        // Clicking the tips dialog's OK button dismisses it and opens this app's details page in
        // system settings.
        a.showPermissionDialog();
        TipsDialog tips = (TipsDialog) ShadowDialog.getLatestDialog();
        assertEquals("权限申请", tips.titleText.getText().toString());
        assertTrue(tips.messageText.getText().toString().startsWith("感谢使用"));
        assertEquals("去设置", tips.okButton.getText().toString());
        tips.okButton.performClick();
        assertFalse(tips.isShowing());
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // Uri.fromParts with the "package" scheme builds a package: URI for this app's own name.
        assertEquals(Uri.fromParts("package", a.getPackageName(), null), settings.getData());
    }

    @Test
    public void bindingMapperBindsListedLayouts() {
        // For each layout the mapper lists, a freshly inflated root must come back as the root of
        // its binding. The plain activity from NetBase supplies the inflater.
        com.drataTra.pl.DataBinderMapperImpl mapper = new com.drataTra.pl.DataBinderMapperImpl();
        SparseIntArray layouts = com.drataTra.pl.DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP;
        for (int i = 0; i < layouts.size(); i++) {
            View root = activity.getLayoutInflater().inflate(layouts.keyAt(i), null);
            assertSame(root, mapper.getDataBinder(null, root, layouts.keyAt(i)).getRoot());
        }
        ActivityFeedBackBinding b = DataBindingUtil.setContentView(activity, R.layout.activity_feed_back);
        assertSame(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0), b.getRoot());
        // This layout has no binding, so setContentView returns null.
        assertNull(DataBindingUtil.setContentView(activity, R.layout.dialog_tips));
        // A root whose tag names a different layout than the one requested makes the mapper throw
        // IllegalArgumentException.
        View wrong = new View(activity);
        wrong.setTag("layout/activity_web_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, wrong, R.layout.activity_main));
    }
}
