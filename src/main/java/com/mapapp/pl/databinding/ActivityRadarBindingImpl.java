/*
 * Finds the compass and both text views by id under the root with a count of zero; an absent id
 * gives a null field.
 */
package com.mapapp.pl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cshwzh.wxqjdt.R;

public class ActivityRadarBindingImpl extends ActivityRadarBinding {
    public ActivityRadarBindingImpl(DataBindingComponent c, View root) {
        super(c, root, 0, root.findViewById(R.id.compass), root.findViewById(R.id.heading), root.findViewById(R.id.location));
    }
}
