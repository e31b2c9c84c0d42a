/*
 * Resolves the ad frame, the recycler view and the refresh layout by id, once, in the order the
 * base expects.
 */
package com.mapapp.pl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cshwzh.wxqjdt.R;

public class ActivityListBindingImpl extends ActivityListBinding {
    public ActivityListBindingImpl(DataBindingComponent c, View root) {
        super(c, root, 0, root.findViewById(R.id.adLayout), root.findViewById(R.id.recyclerView), root.findViewById(R.id.refreshLayout));
    }
}
