/*
 * Drives list screens against the test server inherited from NetBase. It covers paging and refresh
 * of a country list and of user uploads, the location-permission path behind the search card, and
 * live-video playback, with VIP dialogs for gated items. Helpers from ScreensTest find rows by
 * text and collect the intent a click starts.
 */
package com.drataTra.pl.activity;

import static com.drataTra.pl.activity.ScreensTest.awaitItem;
import static com.drataTra.pl.activity.ScreensTest.clickForIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.TipsDialog;
import app.ui.dialog.VipDialog;

import com.cshwzh.wxqjdt.R;
import com.drataTra.pl.adapter.MainSearchAdapter;
import com.drataTra.pl.net.CacheUtils;
import com.drataTra.pl.net.NetBase;
import com.drataTra.pl.net.common.vo.CountryVO;
import com.drataTra.pl.net.common.vo.ScenicSpotVO;
import com.drataTra.pl.net.util.GsonUtil;
import com.google.android.exoplayer2.Player;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class ListScreensTest extends NetBase {
    /**
     * Only for a started intent with an explicit component; a null intent throws here.
     */
    private static String name(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void countryListLoadsMoreAndGatesVip() {
        CountrySubActivity.startIntent(activity, GsonUtil.fromJson("{\"id\":2,\"name\":\"日本\"}", CountryVO.class));
        // startIntent records its intent on the base activity, and the sub screen is then built
        // from that recorded intent.
        CountrySubActivity sub = Robolectric.buildActivity(CountrySubActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("日本街景", sub.getTitle().toString());
        RecyclerView list = sub.viewBinding.recyclerView;
        await(() -> list.getAdapter().getItemCount() == 20);   // Japan has 21 spots, pages of 20
        // Load-more appends the 21st spot; the refresh that follows drops back to 20, which shows
        // that refresh replaces the list rather than appending page 0 again.
        sub.onLoadMore(sub.viewBinding.refreshLayout);
        await(() -> list.getAdapter().getItemCount() == 21);
        sub.onRefresh(sub.viewBinding.refreshLayout);   // pull to refresh: page 0 again
        await(() -> list.getAdapter().getItemCount() == 20);
        // The same list holds a gated spot, whose click starts nothing and shows a VipDialog, and
        // a free one that opens WebActivity.
        assertNull(clickForIntent(sub, awaitItem(sub, "东京塔")));
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
        assertEquals(WebActivity.class.getName(), name(clickForIntent(sub, awaitItem(sub, "富士山"))));
    }

    @Test
    public void uploadsRefreshLoadMoreAndSearchCard() {
        MainSearchActivity a = Robolectric.buildActivity(MainSearchActivity.class).setup().get();
        MainSearchAdapter adapter = (MainSearchAdapter) a.viewBinding.recyclerView.getAdapter();
        // A one-element array, so the anonymous observer can bump a counter that the lambdas below
        // read.
        int[] replies = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                replies[0]++;
            }
        });
        await(() -> adapter.getItemCount() == 4);   // the four user uploads
        // Reset after the first load, so the counter measures only the load-more and refresh
        // replies.
        replies[0] = 0;
        for (int i = 0; i < 4; i++) assertTrue(adapter.getItem(i).isUserUpload());
        a.onLoadMore(a.viewBinding.refreshLayout);   // page 1 is empty: nothing replaced
        // The empty page leaves four items but still fires one onChanged, which is the only sign
        // that its reply arrived.
        await(() -> replies[0] == 1);
        assertEquals(4, adapter.getItemCount());
        a.onRefresh(a.viewBinding.refreshLayout);    // page 0 again replaces
        await(() -> replies[0] == 2);
        assertEquals(4, adapter.getItemCount());
        assertEquals(0, a.pageIndex);

        View card = a.findViewById(R.id.cardSearch);
        assertEquals(View.VISIBLE, card.getVisibility());
        // With location not required by the config, the card opens search straight away.
        CacheUtils.saveConfig(Collections.singletonMap("need_loc_permission", "false"));
        assertEquals(SearchActivity.class.getName(), name(clickForIntent(a, card)));

        // With it required, the click must first request permission, and a grant then opens
        // search.
        CacheUtils.saveConfig(Collections.singletonMap("need_loc_permission", "true"));
        answer(a, card, false);   // refused for good: settings prompt
        assertTrue(ShadowDialog.getLatestDialog() instanceof TipsDialog);
        // answer already took the permission request off the list, so null means nothing else
        // started.
        assertNull(shadowOf(a).getNextStartedActivity());
        answer(a, card, true);
        assertEquals(SearchActivity.class.getName(), name(shadowOf(a).getNextStartedActivity()));
    }

    /** Clicks the card, which must ask for location, and answers. */
    private static void answer(MainSearchActivity a, View card, boolean granted) {
        // The permission request shows up as a started activity with the request-permissions
        // action.
        Intent ask = clickForIntent(a, card);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        // Granting in the shadow application as well makes later permission checks agree with the
        // delivered result.
        if (granted) shadowOf(a.getApplication()).grantPermissions(MOneActivity.PERMISSIONS_LOCATION);
        // Two results, one for each entry the test expects in PERMISSIONS_LOCATION; keep this
        // array's length in step with it.
        int grant = granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        shadowOf(a).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, MOneActivity.PERMISSIONS_LOCATION)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{grant, grant}));
        // Idle so the activity's result callback has run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void liveSpotPlaysOrGatesVip() {
        MoreListActivity more = Robolectric.buildActivity(MoreListActivity.class).setup().get();
        // The click yields the intent for the live screen, which carries the spot under "path".
        Intent live = clickForIntent(more, awaitItem(more, "西湖断桥"));
        assertEquals(4, more.viewBinding.recyclerView.getAdapter().getItemCount());   // the spots of live.txt
        ScenicSpotVO spot = (ScenicSpotVO) live.getSerializableExtra("path");
        spot.setUrl(spot.getUrl().replace("http://127.0.0.1:8080/", server.url()));   // live.txt names the start command's port
        // The edited spot is put back so the player fetches from the test server.
        ActivityController<LiveActivity> c = Robolectric.buildActivity(LiveActivity.class, live.putExtra("path", spot)).setup();
        Player player = c.get().viewBinding.playerView.getPlayer();
        assertEquals(server.url() + "files/live2.mp4", player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals("西湖断桥", c.get().viewBinding.titleText.getText().toString());
        // Right after setup, the latest dialog is the loading ProgressDialog.
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        // Each poll advances the main looper by 50 ms; stopping on an error as well as on the end
        // keeps a failed load from waiting out the whole await.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));   // the player's clock
            return player.getPlaybackState() == Player.STATE_ENDED || player.getPlayerError() != null;
        });
        assertNull(player.getPlayerError());
        assertFalse(loading.isShowing());
        // Pause clears playWhenReady and resume sets it again.
        c.pause();
        assertFalse(player.getPlayWhenReady());
        c.resume();
        assertTrue(player.getPlayWhenReady());
        // A second spot on the same list is gated behind the VipDialog.
        assertNull(clickForIntent(more, awaitItem(more, "外滩夜景")));
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
    }
}
