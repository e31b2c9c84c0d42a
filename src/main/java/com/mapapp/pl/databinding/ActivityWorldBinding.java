package com.mapapp.pl.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityWorldBinding extends ViewDataBinding {
    public final TextView back;
    public final TextView title;
    public final RecyclerView recyclerView;

    protected ActivityWorldBinding(Object c, View root, int n, TextView back, TextView title, RecyclerView recyclerView) {
        super(c, root, n);
        this.back = back;
        this.title = title;
        this.recyclerView = recyclerView;
    }
}
