/*
 * Finds both views under the root by id and passes a count of zero; an id absent from the root
 * leaves its field null.
 */
package com.mapapp.pl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cshwzh.wxqjdt.R;

public class ActivityMain2BindingImpl extends ActivityMain2Binding {
    public ActivityMain2BindingImpl(DataBindingComponent c, View root) {
        super(c, root, 0, root.findViewById(R.id.mapView), root.findViewById(R.id.style));
    }
}
