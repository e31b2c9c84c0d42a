/*
 * A BRVAH adapter that draws spots with the same card and filling as SpotAdapter, through its
 * static bind. A tap's position is turned into its ScenicSpotVO and passed to a SpotAdapter
 * listener.
 */
package com.drataTra.pl.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cshwzh.wxqjdt.R;
import com.drataTra.pl.net.common.vo.ScenicSpotVO;

/**
 * Grid of a country's spots (BRVAH: setList replaces, addData appends).
 */
public class SearchListTabAdapter extends BaseQuickAdapter<ScenicSpotVO, BaseViewHolder> {

    public SearchListTabAdapter(SpotAdapter.OnItemClickListener listener) {
        super(R.layout.item_scenic_spot);
        // getItem(position) reads the adapter's current list, so after setList or addData a tap
        // reports the spot shown at that position.
        setOnItemClickListener((adapter, view, position) -> listener.onItemClick(getItem(position)));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ScenicSpotVO item) {
        SpotAdapter.bind(holder.itemView, item);
    }
}
