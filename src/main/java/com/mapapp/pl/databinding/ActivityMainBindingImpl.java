/*
 * Creates the sixteen-view binding by looking each view up by id under the root and passing zero
 * as the count.
 */
package com.mapapp.pl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cshwzh.wxqjdt.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    public ActivityMainBindingImpl(DataBindingComponent c, View root) {
        // Each findViewById takes its type from the parameter it fills, so a view of another class
        // under an id fails here with a cast error, while an absent id just yields null.
        super(c, root, 0, root.findViewById(R.id.cardSearch), root.findViewById(R.id.btInitMap), root.findViewById(R.id.cardViewktlp), root.findViewById(R.id.fxzn), root.findViewById(R.id.header), root.findViewById(R.id.imageGuomei), root.findViewById(R.id.imageGuowai), root.findViewById(R.id.imageQY), root.findViewById(R.id.imageVR), root.findViewById(R.id.ivRadar), root.findViewById(R.id.panelLayout), root.findViewById(R.id.recyclerView), root.findViewById(R.id.mapView), root.findViewById(R.id.moreTvClick), root.findViewById(R.id.summaryText), root.findViewById(R.id.dateText));
    }
}
