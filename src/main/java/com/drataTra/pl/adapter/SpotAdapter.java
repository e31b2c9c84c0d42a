/*
 * Base adapter for spot lists. It holds the items and inflates an item_scenic_spot card for each.
 * Binding goes through getItem, which subclasses can override, and then through the static bind,
 * which other adapters reuse. Subclasses fill items themselves and call notifyDataSetChanged.
 */
package com.drataTra.pl.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageLoader;

import com.cshwzh.wxqjdt.R;
import com.drataTra.pl.net.CacheUtils;
import com.drataTra.pl.net.common.vo.ScenicSpotVO;
import com.drataTra.pl.net.constants.FeatureEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the plain spot lists: one item_scenic_spot card per spot (image, title, VIP mark).
 */
public class SpotAdapter extends RecyclerView.Adapter<SpotAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(ScenicSpotVO bean);
    }

    /**
     * Subclasses change this list directly and must notify afterwards.
     */
    protected final List<ScenicSpotVO> items = new ArrayList<>();
    protected OnItemClickListener listener;

    public ScenicSpotVO getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scenic_spot, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // getItem rather than items, so an override such as DataListAdapter's header offset
        // applies.
        ScenicSpotVO spot = getItem(position);
        bind(holder.itemView, spot);
        // The listener is read at tap time, so one set after binding still gets the tap.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(spot);
        });
    }

    /** Fills an item_scenic_spot view; the image url is the configured prefix plus the poster. */
    public static void bind(View view, ScenicSpotVO spot) {
        ((TextView) view.findViewById(R.id.spotTitle)).setText(spot.getTitle());
        // With no prefix stored the default is empty, and the poster is used as it stands. A
        // prefix P and poster a.jpg give Pa.jpg.
        ImageLoader.loadImage(view.getContext(), CacheUtils.getConfig("mapvr_image_url_prefix", "") + spot.getPoster(),
                view.findViewById(R.id.spotImage));
        // isNeedPay defaults to true. With no config stored, a VIP spot therefore shows the mark
        // unless the user owns MAP_VR.
        boolean locked = spot.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR);
        view.findViewById(R.id.spotVip).setVisibility(locked ? View.VISIBLE : View.GONE);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
