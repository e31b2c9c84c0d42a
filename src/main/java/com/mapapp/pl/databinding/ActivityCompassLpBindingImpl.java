/*
 * Looks up compass and heading by id under the root, once, and hands them to the base.
 */
package com.mapapp.pl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cshwzh.wxqjdt.R;

public class ActivityCompassLpBindingImpl extends ActivityCompassLpBinding {
    public ActivityCompassLpBindingImpl(DataBindingComponent c, View root) {
        super(c, root, 0, root.findViewById(R.id.compass), root.findViewById(R.id.heading));
    }
}
