/*
 * Checks the street-view list calls against the test server by collecting the EventBus events they
 * post in an Inbox. The Inbox is registered for the whole test and unregistered in finally. Each
 * request goes through next, which notes the inbox size, runs the request and waits for one more
 * event. Because events are matched by position, requests must run one at a time for each event to
 * belong to its request. The test covers user-upload paging, a per-country list, keyword search,
 * the country list after configs load, the home-screen callback path and the event posted on
 * failure.
 */
package com.drataTra.pl.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.drataTra.pl.bean.event.CountryListMessageEvent;
import com.drataTra.pl.bean.event.StreetMessageEvent;
import com.drataTra.pl.net.InterfaceManager.LoginInterface;
import com.drataTra.pl.net.common.dto.SearchScenicSpotDto;
import com.drataTra.pl.net.common.vo.ScenicSpotVO;
import com.drataTra.pl.net.constants.SysConfigEnum;
import com.drataTra.pl.net.util.SharePreferenceUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;

public class NetSearchTest extends NetBase {
    /**
     * Both handlers append to one shared list, so the next call can pick up an event of either
     * type by its index.
     */
    public static class Inbox {
        public final List<Object> events = new CopyOnWriteArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onList(StreetMessageEvent event) {
            events.add(event);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onCountries(CountryListMessageEvent event) {
            events.add(event);
        }
    }

    private final Inbox inbox = new Inbox();

    /**
     * The event at index n (the size before the request) is the first one posted after request
     * runs. The cast is unchecked, so a wrong T fails only at the caller's assignment.
     */
    private <T> T next(Runnable request) {
        int n = inbox.events.size();
        request.run();
        await(() -> inbox.events.size() > n);
        return (T) inbox.events.get(n);
    }

    /**
     * Requests one page and fails the test unless the event reports success, then returns that
     * page's spots.
     */
    private List<ScenicSpotVO> page(SearchScenicSpotDto dto) {
        StreetMessageEvent event = next(() -> StreetViewListAPI.getStreetListNew(dto, new StreetMessageEvent.SearchHometownListMessageEvent()));
        assertTrue(event.isSuccess());
        return event.response.getData().getContent();
    }

    @Test
    public void searchPagingAndFilters() {
        EventBus.getDefault().register(inbox);
        try {
            SearchScenicSpotDto uploads = new SearchScenicSpotDto();   // as MainSearchActivity asks
            uploads.setInternational(false);
            uploads.setUserUpload(true);
            uploads.setKeyword("");
            uploads.setTag("baidu");
            uploads.setPageSize(3);
            List<ScenicSpotVO> first = page(uploads);
            uploads.setPageIndex(1);
            List<ScenicSpotVO> second = page(uploads);
            // With a page size of 3, page 0 holds three matching spots and page 1 holds one, so
            // four spots match in all.
            assertEquals(3, first.size());
            assertEquals(1, second.size());
            for (ScenicSpotVO s : first) assertTrue(s.isUserUpload() && "baidu".equals(s.getTag()));
            // Different first ids show that page index 1 moved the window instead of returning
            // page 0 again.
            assertNotEquals(first.get(0).getId(), second.get(0).getId());

            // as CountrySubActivity asks for Japan
            StreetMessageEvent.CountrySubListMessageEvent japan = next(() ->
                    StreetViewListAPI.getStreetListNew("", "google", 2, true, 0, new StreetMessageEvent.CountrySubListMessageEvent()));
            // Every spot returned for this request must be international and have country id 2.
            assertFalse(japan.response.getData().getContent().isEmpty());
            for (ScenicSpotVO s : japan.response.getData().getContent()) assertTrue(s.getCountryId() == 2 && s.isInternational());

            SearchScenicSpotDto keyword = new SearchScenicSpotDto();
            keyword.setKeyword("塔");
            // Each hit must have the keyword in its title and a URL that starts with the test
            // server's address.
            for (ScenicSpotVO s : page(keyword)) assertTrue(s.getTitle().contains("塔") && s.getUrl().startsWith(server.url()));

            LoginInterface.loadConfigs();
            // The configs must have loaded before the country list is requested, and the list's
            // first entry must then have id 1.
            await(() -> CacheUtils.getConfigInt(SysConfigEnum.MAPVR_CHINA_ID) == 1);
            CountryListMessageEvent countries = next(() -> StreetViewListAPI.getCountryList(new CountryListMessageEvent()));
            assertEquals(1, countries.list.get(0).getId());

            // the home screen's callback comes off the main thread, first spot as header
            Object[] got = new Object[3];
            SearchScenicSpotDto home = new SearchScenicSpotDto();
            home.setUserUpload(false);
            home.setTag("baidu");
            home.setInternational(false);
            // This call hands the list and header to a callback instead of posting an event. The
            // results are stored in an array, and got[2] (the calling thread) is written last, so
            // it signals that all three are set.
            NRequestManager.getStreetListNew(home, (list, header) -> {
                got[0] = list;
                got[1] = header;
                got[2] = Thread.currentThread();
            });
            await(() -> got[2] != null);
            assertNotNull(got[1]);
            // Five spots are expected, and the callback must not run on the main looper's thread.
            assertEquals(5, ((List<?>) got[0]).size());
            assertNotEquals(Looper.getMainLooper().getThread(), got[2]);

            // Pointing the stored server URL at port 1 on loopback makes the request fail.
            SharePreferenceUtils.put("server_url", "http://127.0.0.1:1/");   // a failure still posts the event
            StreetMessageEvent failed = next(() -> StreetViewListAPI.getStreetListNew(home, new StreetMessageEvent.MainTabListMessageEvent()));
            assertFalse(failed.isSuccess());
            // A failed event has no data but must still carry a non-empty message.
            assertNull(failed.response.getData());
            assertTrue(failed.getMsg().length() > 0);
        } finally {
            // Unregistering in finally stops the inbox from receiving events in later tests, even
            // when an assertion above fails.
            EventBus.getDefault().unregister(inbox);
        }
    }
}
