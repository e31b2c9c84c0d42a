/*
 * Holds a frame layout and a recycler view of one layout as final fields, set after the component,
 * root and count go to ViewDataBinding.
 */
package com.mapapp.pl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityMoreListBinding extends ViewDataBinding {
    public final FrameLayout adLayout;
    public final RecyclerView recyclerView;

    protected ActivityMoreListBinding(Object component, View root, int count, FrameLayout adLayout, RecyclerView recyclerView) {
        super(component, root, count);
        this.adLayout = adLayout;
        this.recyclerView = recyclerView;
    }
}
