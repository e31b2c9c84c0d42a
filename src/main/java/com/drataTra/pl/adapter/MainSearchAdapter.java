/*
 * A SpotAdapter whose click listener is fixed in the constructor.
 */
package com.drataTra.pl.adapter;

import com.drataTra.pl.net.common.vo.ScenicSpotVO;

import java.util.List;

/**
 * Paged spot list: setData replaces, addData appends.
 */
public class MainSearchAdapter extends SpotAdapter {

    public MainSearchAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<ScenicSpotVO> list) {
        // Clearing before addData leaves one notifyDataSetChanged for the whole replacement.
        items.clear();
        addData(list);
    }

    public void addData(List<ScenicSpotVO> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }
}
