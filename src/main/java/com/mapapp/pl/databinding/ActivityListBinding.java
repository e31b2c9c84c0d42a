/*
 * Base binding for a list screen. It holds an ad frame, a RecyclerView and a SmartRefreshLayout as
 * final fields, each set once in the constructor.
 */
package com.mapapp.pl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityListBinding extends ViewDataBinding {
    public final FrameLayout adLayout;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    protected ActivityListBinding(Object component, View root, int count, FrameLayout adLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(component, root, count);
        this.adLayout = adLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
