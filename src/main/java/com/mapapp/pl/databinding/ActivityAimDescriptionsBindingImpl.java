/*
 * Looks up R.id.content under the root once; the field is null if the layout lacks that id.
 */
package com.mapapp.pl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cshwzh.wxqjdt.R;

public class ActivityAimDescriptionsBindingImpl extends ActivityAimDescriptionsBinding {
    public ActivityAimDescriptionsBindingImpl(DataBindingComponent c, View root) {
        super(c, root, 0, root.findViewById(R.id.content));
    }
}
