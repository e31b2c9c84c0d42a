/*
 * Builds the nine-view binding by id lookups under the root with a count of zero.
 */
package com.mapapp.pl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cshwzh.wxqjdt.R;

public class ActivityPressureBindingImpl extends ActivityPressureBinding {
    public ActivityPressureBindingImpl(DataBindingComponent c, View root) {
        // The ids must appear in the superclass parameter order; an id missing from the layout
        // yields null rather than an error.
        super(c, root, 0, root.findViewById(R.id.adLayout), root.findViewById(R.id.addressText), root.findViewById(R.id.altitudeLayout), root.findViewById(R.id.altitudeText), root.findViewById(R.id.latitudeText), root.findViewById(R.id.longitudeText), root.findViewById(R.id.pressureText), root.findViewById(R.id.pressureTitle), root.findViewById(R.id.pressureUnit));
    }
}
