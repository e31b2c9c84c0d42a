package com.mapapp.pl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityListBinding extends ViewDataBinding {
    public final FrameLayout a;
    public final RecyclerView c;
    public final SmartRefreshLayout d;

    protected ActivityListBinding(Object component, View root, int count, FrameLayout a, RecyclerView c, SmartRefreshLayout d) {
        super(component, root, count);
        this.a = a;
        this.c = c;
        this.d = d;
    }
}
