package com.mapapp.pl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySearchBinding extends ViewDataBinding {
    public final TextView back;
    public final TextView title;
    public final EditText keyword;
    public final TextView search;
    public final RecyclerView recyclerView;

    protected ActivitySearchBinding(Object c, View root, int n, TextView back, TextView title, EditText keyword, TextView search, RecyclerView recyclerView) {
        super(c, root, n);
        this.back = back;
        this.title = title;
        this.keyword = keyword;
        this.search = search;
        this.recyclerView = recyclerView;
    }
}
