/*
 * Holds four views of one layout as final fields (a frame layout, a view typed only as View, a
 * recycler view and a SmartRefreshLayout), set after the component, root and count go to
 * ViewDataBinding.
 */
package com.mapapp.pl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMainSearchBinding extends ViewDataBinding {
    public final FrameLayout adLayout;
    /**
     * Typed as plain View, so callers must cast to use anything beyond View's own methods.
     */
    public final View includeBar;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    protected ActivityMainSearchBinding(Object component, View root, int count, FrameLayout adLayout, View includeBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(component, root, count);
        this.adLayout = adLayout;
        this.includeBar = includeBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
