/*
 * Holds the map view and the style text view of one layout as final fields, set once in the
 * constructor after the component, root and count go to ViewDataBinding.
 */
package com.mapapp.pl.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.baidu.mapapi.map.MapView;

public abstract class ActivityMain2Binding extends ViewDataBinding {
    public final MapView mapView;
    public final TextView style;

    protected ActivityMain2Binding(Object c, View root, int n, MapView mapView, TextView style) {
        super(c, root, n);
        this.mapView = mapView;
        this.style = style;
    }
}
