/*
 * Builds the five-view binding by id lookups under the root with a count of zero; a view absent
 * from the layout gives a null field, not an exception.
 */
package com.mapapp.pl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cshwzh.wxqjdt.R;

public class ActivityMapDetailsBindingImpl extends ActivityMapDetailsBinding {
    public ActivityMapDetailsBindingImpl(DataBindingComponent c, View root) {
        super(c, root, 0, root.findViewById(R.id.adLayout), root.findViewById(R.id.backButton), root.findViewById(R.id.relativeLayout), root.findViewById(R.id.saveButton), root.findViewById(R.id.subsamplingImage));
    }
}
