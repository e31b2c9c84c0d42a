/*
 * A SpotAdapter for live spots whose list is replaced whole by setItems.
 */
package com.drataTra.pl.adapter;

import android.content.Context;

import com.drataTra.pl.net.common.vo.ScenicSpotVO;

import java.util.List;

/**
 * List of live spots.
 */
public class LiveListAdapter extends SpotAdapter {

    public LiveListAdapter(Context context) {
    }

    public void setItems(List<ScenicSpotVO> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Until this is called the listener is null, and the base adapter ignores taps.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
