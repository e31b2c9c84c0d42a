/*
 * Exposes sixteen views of one layout as public final fields, so screens reach them without their
 * own lookups: two cards, eleven text views, a linear layout, a recycler view and a map view.
 */
package com.mapapp.pl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.baidu.mapapi.map.MapView;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public final CardView cardSearch;
    public final TextView btInitMap;
    public final CardView cardViewktlp;
    public final TextView fxzn;
    public final TextView header;
    public final TextView imageGuomei;
    public final TextView imageGuowai;
    public final TextView imageQY;
    public final TextView imageVR;
    public final TextView ivRadar;
    public final LinearLayout panelLayout;
    public final RecyclerView recyclerView;
    public final MapView mapView;
    public final TextView moreTvClick;
    public final TextView summaryText;
    public final TextView dateText;

    /**
     * Parameters are positional and many share the TextView type, so the subclass call must list
     * the views in exactly this order; a swap still compiles and silently binds the wrong view.
     * The component, root and count go to ViewDataBinding first, as Java requires before any field
     * is set.
     */
    protected ActivityMainBinding(Object component, View root, int count, CardView cardSearch, TextView btInitMap, CardView cardViewktlp, TextView fxzn, TextView header, TextView imageGuomei, TextView imageGuowai, TextView imageQY, TextView imageVR, TextView ivRadar, LinearLayout panelLayout, RecyclerView recyclerView, MapView mapView, TextView moreTvClick, TextView summaryText, TextView dateText) {
        super(component, root, count);
        this.cardSearch = cardSearch;
        this.btInitMap = btInitMap;
        this.cardViewktlp = cardViewktlp;
        this.fxzn = fxzn;
        this.header = header;
        this.imageGuomei = imageGuomei;
        this.imageGuowai = imageGuowai;
        this.imageQY = imageQY;
        this.imageVR = imageVR;
        this.ivRadar = ivRadar;
        this.panelLayout = panelLayout;
        this.recyclerView = recyclerView;
        this.mapView = mapView;
        this.moreTvClick = moreTvClick;
        this.summaryText = summaryText;
        this.dateText = dateText;
    }
}
