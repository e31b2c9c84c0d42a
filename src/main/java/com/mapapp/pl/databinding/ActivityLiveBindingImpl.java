/*
 * Finds the back button, the player view and the title by id under the root, once, and passes them
 * in that order.
 */
package com.mapapp.pl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cshwzh.wxqjdt.R;

public class ActivityLiveBindingImpl extends ActivityLiveBinding {
    public ActivityLiveBindingImpl(DataBindingComponent c, View root) {
        super(c, root, 0, root.findViewById(R.id.backButton), root.findViewById(R.id.playerView), root.findViewById(R.id.titleText));
    }
}
