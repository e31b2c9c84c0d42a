/*
 * Concrete binding that passes the root and zero local fields to the base and holds no view
 * references.
 */
package com.mapapp.pl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityAboutMeBindingImpl extends ActivityAboutMeBinding {
    public ActivityAboutMeBindingImpl(DataBindingComponent c, View root) {
        super(c, root, 0);
    }
}
