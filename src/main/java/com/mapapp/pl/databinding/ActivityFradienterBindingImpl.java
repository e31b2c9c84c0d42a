/*
 * Finds bubble, tiltX and tiltY by id under the root, once, and passes them to the base in that
 * order.
 */
package com.mapapp.pl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cshwzh.wxqjdt.R;

public class ActivityFradienterBindingImpl extends ActivityFradienterBinding {
    public ActivityFradienterBindingImpl(DataBindingComponent c, View root) {
        super(c, root, 0, root.findViewById(R.id.bubble), root.findViewById(R.id.tiltX), root.findViewById(R.id.tiltY));
    }
}
