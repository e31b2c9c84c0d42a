/*
 * Holds one recycler view of a layout as a final field, set after the component, root and count go
 * to ViewDataBinding.
 */
package com.mapapp.pl.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityWorldBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected ActivityWorldBinding(Object c, View root, int n, RecyclerView recyclerView) {
        super(c, root, n);
        this.recyclerView = recyclerView;
    }
}
