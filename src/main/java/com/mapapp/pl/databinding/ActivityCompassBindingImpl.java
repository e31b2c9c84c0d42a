/*
 * Finds each view by its id under the root, once, and passes them in the order the base
 * constructor expects. Any id missing from the layout leaves that field null.
 */
package com.mapapp.pl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cshwzh.wxqjdt.R;

public class ActivityCompassBindingImpl extends ActivityCompassBinding {
    public ActivityCompassBindingImpl(DataBindingComponent c, View root) {
        super(c, root, 0, root.findViewById(R.id.adLayout), root.findViewById(R.id.backButton), root.findViewById(R.id.horizontalButton), root.findViewById(R.id.compass), root.findViewById(R.id.directionText), root.findViewById(R.id.degreeText), root.findViewById(R.id.latitudeNameText), root.findViewById(R.id.latitudeText), root.findViewById(R.id.lockButton), root.findViewById(R.id.longitudeNameText), root.findViewById(R.id.longitudeText));
    }
}
