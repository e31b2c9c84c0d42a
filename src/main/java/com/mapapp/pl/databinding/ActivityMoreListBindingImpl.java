/*
 * Finds both views by id under the root, passing a count of zero; an absent id leaves its field
 * null.
 */
package com.mapapp.pl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cshwzh.wxqjdt.R;

public class ActivityMoreListBindingImpl extends ActivityMoreListBinding {
    public ActivityMoreListBindingImpl(DataBindingComponent c, View root) {
        super(c, root, 0, root.findViewById(R.id.adLayout), root.findViewById(R.id.recyclerView));
    }
}
