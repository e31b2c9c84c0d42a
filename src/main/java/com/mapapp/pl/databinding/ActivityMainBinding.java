package com.mapapp.pl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.baidu.mapapi.map.MapView;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public final CardView a;
    public final TextView b;
    public final CardView c;
    public final TextView d;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    public final TextView h;
    public final TextView i;
    public final TextView j;
    public final LinearLayout k;
    public final RecyclerView l;
    public final MapView m;
    public final TextView n;
    public final TextView o;
    public final TextView p;

    protected ActivityMainBinding(Object component, View root, int count, CardView a, TextView b, CardView c, TextView d, TextView e, TextView f, TextView g, TextView h, TextView i, TextView j, LinearLayout k, RecyclerView l, MapView m, TextView n, TextView o, TextView p) {
        super(component, root, count);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
    }
}
