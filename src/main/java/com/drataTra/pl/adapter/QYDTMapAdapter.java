/*
 * Lists regional maps from MapGroup in an item_qydt_map cell with the map's title and a downloaded
 * mark. The cell is held by SpotAdapter.Holder used as a plain holder. The mark depends only on
 * whether the map's local file exists, checked at each bind. setItems, which rebinds everything,
 * therefore refreshes it after a download. A tap hands the bound MapListBean to the
 * MapClickListener.
 */
package com.drataTra.pl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cshwzh.wxqjdt.R;
import com.drataTra.pl.bean.MapGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-column grid cell of a regional map: its title and a mark once it is downloaded.
 */
public class QYDTMapAdapter extends RecyclerView.Adapter<SpotAdapter.Holder> {

    public interface MapClickListener {
        void onMapClick(MapGroup.MapSubGroup.MapListBean bean);
    }

    private final List<MapGroup.MapSubGroup.MapListBean> items = new ArrayList<>();
    private final MapClickListener listener;

    /**
     * Only the listener is kept; context and type are not stored.
     */
    public QYDTMapAdapter(Context context, int type, MapClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<MapGroup.MapSubGroup.MapListBean> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public SpotAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SpotAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qydt_map, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SpotAdapter.Holder holder, int position) {
        MapGroup.MapSubGroup.MapListBean bean = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.mapTitle)).setText(bean.getTitle());
        // Checks file existence on every bind.
        holder.itemView.findViewById(R.id.mapDownloaded).setVisibility(bean.isDownloaded() ? View.VISIBLE : View.GONE);
        // Set on every bind, so a recycled cell reports the map it now shows.
        holder.itemView.setOnClickListener(v -> listener.onMapClick(bean));
    }
}
