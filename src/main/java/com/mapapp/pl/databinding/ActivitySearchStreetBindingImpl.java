/*
 * Builds the field-less binding with a count of zero, handing the root on without any lookups.
 */
package com.mapapp.pl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivitySearchStreetBindingImpl extends ActivitySearchStreetBinding {
    public ActivitySearchStreetBindingImpl(DataBindingComponent c, View root) {
        super(c, root, 0);
    }
}
