package com.mapapp.pl.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFradienterBinding extends ViewDataBinding {
    public final TextView back;
    public final TextView title;
    public final View bubble;
    public final TextView tiltX;
    public final TextView tiltY;

    protected ActivityFradienterBinding(Object c, View root, int n, TextView back, TextView title, View bubble, TextView tiltX, TextView tiltY) {
        super(c, root, n);
        this.back = back;
        this.title = title;
        this.bubble = bubble;
        this.tiltX = tiltX;
        this.tiltY = tiltY;
    }
}
