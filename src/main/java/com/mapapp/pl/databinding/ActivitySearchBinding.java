/*
 * Holds an edit text, a text view and a recycler view of one layout as final fields, stored after
 * the component, root and count go to ViewDataBinding.
 */
package com.mapapp.pl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySearchBinding extends ViewDataBinding {
    public final EditText keyword;
    public final TextView search;
    public final RecyclerView recyclerView;

    protected ActivitySearchBinding(Object c, View root, int n, EditText keyword, TextView search, RecyclerView recyclerView) {
        super(c, root, n);
        this.keyword = keyword;
        this.search = search;
        this.recyclerView = recyclerView;
    }
}
