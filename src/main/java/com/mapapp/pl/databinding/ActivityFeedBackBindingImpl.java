/*
 * Resolves the four views by id, once, and passes them in the base's order: ad frame, commit
 * button, input, count text.
 */
package com.mapapp.pl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cshwzh.wxqjdt.R;

public class ActivityFeedBackBindingImpl extends ActivityFeedBackBinding {
    public ActivityFeedBackBindingImpl(DataBindingComponent c, View root) {
        super(c, root, 0, root.findViewById(R.id.adLayout), root.findViewById(R.id.btCommit), root.findViewById(R.id.feedbackInput), root.findViewById(R.id.countText));
    }
}
