package com.mapapp.pl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.drataTra.pl.wiget.CompassView;

public abstract class ActivityCompassBinding extends ViewDataBinding {
    public final FrameLayout a;
    public final TextView b;
    public final TextView c;
    public final CompassView e;
    public final TextView g;
    public final TextView h;
    public final TextView i;
    public final TextView j;
    public final TextView k;
    public final TextView l;
    public final TextView m;

    protected ActivityCompassBinding(Object component, View root, int count, FrameLayout a, TextView b, TextView c, CompassView e, TextView g, TextView h, TextView i, TextView j, TextView k, TextView l, TextView m) {
        super(component, root, count);
        this.a = a;
        this.b = b;
        this.c = c;
        this.e = e;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
    }
}
