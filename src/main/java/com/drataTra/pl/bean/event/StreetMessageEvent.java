package com.drataTra.pl.bean.event;

import com.drataTra.pl.net.ApiResponse;
import com.drataTra.pl.net.PagedList;
import com.drataTra.pl.net.common.vo.ScenicSpotVO;

/**
 * Reply of StreetViewListAPI.getStreetListNew. response is never null; its data is null on failure.
 * Each screen posts its own subclass, so each gets only its replies.
 */
public class StreetMessageEvent extends BaseMessageEvent {
    public ApiResponse<PagedList<ScenicSpotVO>> response = new ApiResponse<>();
    /** Free for the caller, to tell its requests apart; the reply keeps it. */
    public int type;

    public static class CountrySubListMessageEvent extends StreetMessageEvent {
    }

    public static class SearchHometownListMessageEvent extends StreetMessageEvent {
    }

    public static class MainTabListMessageEvent extends StreetMessageEvent {
    }

    public static class SearchListMessageEvent extends StreetMessageEvent {
    }
}
