/*
 * Finds the three views by id under the root, passing a count of zero; an id absent from the
 * layout leaves its field null.
 */
package com.mapapp.pl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cshwzh.wxqjdt.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {
    public ActivitySearchBindingImpl(DataBindingComponent c, View root) {
        super(c, root, 0, root.findViewById(R.id.keyword), root.findViewById(R.id.search), root.findViewById(R.id.recyclerView));
    }
}
