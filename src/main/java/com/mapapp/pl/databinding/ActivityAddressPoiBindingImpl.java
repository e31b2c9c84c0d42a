/*
 * Concrete binding that hands the root to the base with zero local fields and keeps no views.
 */
package com.mapapp.pl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityAddressPoiBindingImpl extends ActivityAddressPoiBinding {
    public ActivityAddressPoiBindingImpl(DataBindingComponent c, View root) {
        super(c, root, 0);
    }
}
