/*
 * Runs the spot search and the country list fetch on the network executor. Each result is stored
 * in the caller's event and handed, with its response, to Api.post. Both getStreetListNew
 * overloads end in search; the field-based one first packs its arguments into a
 * SearchScenicSpotDto. The country fetch copies the response data into the event's list before
 * posting.
 */
package com.drataTra.pl.net;

import com.drataTra.pl.bean.event.CountryListMessageEvent;
import com.drataTra.pl.bean.event.StreetMessageEvent;
import com.drataTra.pl.net.common.dto.SearchScenicSpotDto;
import com.drataTra.pl.net.common.vo.CountryVO;
import com.drataTra.pl.net.common.vo.ScenicSpotVO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Spot search and country list; results come as the given event through EventBus.
 */
public class StreetViewListAPI {

    /**
     * Synchronous: it blocks the calling thread, so the callers here wrap it in runNetworkIO. The
     * TypeToken gives the call the full generic type PagedList<ScenicSpotVO>, which a class
     * literal alone would lose to erasure.
     */
    static ApiResponse<PagedList<ScenicSpotVO>> search(SearchScenicSpotDto dto) {
        return Api.call("api/spot/search", dto, TypeToken.getParameterized(PagedList.class, ScenicSpotVO.class).getType());
    }

    public static void getStreetListNew(SearchScenicSpotDto dto, StreetMessageEvent event) {
        AppExecutors.runNetworkIO(() -> {
            event.response = search(dto);
            Api.post(event, event.response);
        });
    }

    public static void getStreetListNew(String keyword, String tag, long countryId, boolean international,
                                        int pageIndex, StreetMessageEvent event) {
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setKeyword(keyword);
        dto.setTag(tag);
        // The long is boxed to a Long here, so a country id of 0 is sent as 0 rather than as null.
        dto.setCountryId(countryId);
        dto.setInternational(international);
        dto.setPageIndex(pageIndex);
        getStreetListNew(dto, event);
    }

    public static void getCountryList(CountryListMessageEvent event) {
        AppExecutors.runNetworkIO(() -> {
            ApiResponse<List<CountryVO>> response = Api.call("api/countries", null,
                    TypeToken.getParameterized(List.class, CountryVO.class).getType());
            // event.list takes whatever getData returns, null included.
            event.list = response.getData();
            Api.post(event, response);
        });
    }
}
