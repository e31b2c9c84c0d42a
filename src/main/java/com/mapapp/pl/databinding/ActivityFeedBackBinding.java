package com.mapapp.pl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {
    public final FrameLayout a;
    public final TextView b;
    public final EditText d;
    public final TextView e;

    protected ActivityFeedBackBinding(Object component, View root, int count, FrameLayout a, TextView b, EditText d, TextView e) {
        super(component, root, count);
        this.a = a;
        this.b = b;
        this.d = d;
        this.e = e;
    }
}
