/*
 * Feeds the home grid. An optional header spot sits at position 0, and the stored items shift down
 * by one while it is set. getItem and getItemCount apply that offset, so the inherited binding in
 * SpotAdapter shows the header as an ordinary spot card. On a GridLayoutManager a span lookup
 * makes the header fill the whole row.
 */
package com.drataTra.pl.adapter;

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

    public DataListAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the items. Accepts a list of spots or nested lists of spots (ListPartitioner's
     * pages), which are flattened. Main thread only.
     */
    public void setItems(List<?> list) {
        items.clear();
        addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Recurses into nested lists at any depth; elements that are neither lists nor spots are
     * skipped.
     */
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
        // Passing null removes the header and the offset.
        this.header = header;
        notifyDataSetChanged();
    }

    @Override
    public ScenicSpotVO getItem(int position) {
        if (header == null) return items.get(position);
        // With a header, position 3 gives items.get(2).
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
                    // With a span count of 2, the header at position 0 takes 2 spans and every
                    // spot takes 1.
                    return header != null && position == 0 ? manager.getSpanCount() : 1;
                }
            });
        }
    }
}
