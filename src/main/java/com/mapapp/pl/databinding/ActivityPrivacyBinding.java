package com.mapapp.pl.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPrivacyBinding extends ViewDataBinding {
    public final TextView back;
    public final TextView title;
    public final TextView content;

    protected ActivityPrivacyBinding(Object c, View root, int n, TextView back, TextView title, TextView content) {
        super(c, root, n);
        this.back = back;
        this.title = title;
        this.content = content;
    }
}
