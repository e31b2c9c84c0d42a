/*
 * Concrete binding passing the root with zero local fields to the base; it keeps no view
 * references.
 */
package com.mapapp.pl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityBaiduStreetviewBindingImpl extends ActivityBaiduStreetviewBinding {
    public ActivityBaiduStreetviewBindingImpl(DataBindingComponent c, View root) {
        super(c, root, 0);
    }
}
