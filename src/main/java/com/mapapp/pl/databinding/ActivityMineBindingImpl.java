/*
 * Finds the five text views by id under the root and passes zero as the count; since all share one
 * type, a swapped id compiles unnoticed.
 */
package com.mapapp.pl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cshwzh.wxqjdt.R;

public class ActivityMineBindingImpl extends ActivityMineBinding {
    public ActivityMineBindingImpl(DataBindingComponent c, View root) {
        super(c, root, 0, root.findViewById(R.id.userName), root.findViewById(R.id.vip), root.findViewById(R.id.feedBack), root.findViewById(R.id.agreement), root.findViewById(R.id.privacy));
    }
}
