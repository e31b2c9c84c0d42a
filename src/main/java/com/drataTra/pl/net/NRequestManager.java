package com.drataTra.pl.net;

import com.drataTra.pl.net.common.dto.SearchScenicSpotDto;
import com.drataTra.pl.net.common.vo.ScenicSpotVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Spot search with a callback, for screens that handle the result themselves.
 */
public class NRequestManager {

    public interface MainDataCallBack {
        /** Runs on a network thread. The first spot comes as the header, the rest as the list; both null on failure. */
        void callBackData(List<ScenicSpotVO> list, ScenicSpotVO header);
    }

    public static void getStreetListNew(SearchScenicSpotDto dto, MainDataCallBack callBack) {
        AppExecutors.runNetworkIO(() -> {
            ApiResponse<PagedList<ScenicSpotVO>> response = StreetViewListAPI.search(dto);
            List<ScenicSpotVO> content = response.getData() == null ? null : response.getData().getContent();
            if (content == null || content.isEmpty()) {
                callBack.callBackData(null, null);
            } else {
                callBack.callBackData(new ArrayList<>(content.subList(1, content.size())), content.get(0));
            }
        });
    }
}
