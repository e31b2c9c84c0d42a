package com.drataTra.pl.adapter;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drataTra.pl.net.common.vo.ScenicSpotVO;

import java.util.List;

/**
 * Home grid of spots with an optional header spot spanning the full row.
 */
public class DataListAdapter extends SpotAdapter {

    private ScenicSpotVO header;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DataListAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the items. Accepts a list of spots or nested lists of spots (ListPartitioner's
     * pages), which are flattened. Callers off the main thread are moved onto it.
     */
    public void setItems(List<?> list) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> setItems(list));
            return;
        }
        items.clear();
        addAll(list);
        notifyDataSetChanged();
    }

    private void addAll(List<?> list) {
        for (Object o : list) {
            if (o instanceof List) {
                addAll((List<?>) o);
            } else if (o instanceof ScenicSpotVO) {
                items.add((ScenicSpotVO) o);
            }
        }
    }

    public void setHeader(ScenicSpotVO header) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> setHeader(header));
            return;
        }
        this.header = header;
        notifyDataSetChanged();
    }

    @Override
    public ScenicSpotVO getItem(int position) {
        if (header == null) return items.get(position);
        return position == 0 ? header : items.get(position - 1);
    }

    @Override
    public int getItemCount() {
        return items.size() + (header == null ? 0 : 1);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return header != null && position == 0 ? manager.getSpanCount() : 1;
                }
            });
        }
    }
}
