/*
 * Builds the field-less binding with a count of zero, with no lookups.
 */
package com.mapapp.pl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding {
    public ActivityWelcomeBindingImpl(DataBindingComponent c, View root) {
        super(c, root, 0);
    }
}
