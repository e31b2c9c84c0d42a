/*
 * Base binding for a feedback form. It holds an ad frame, a commit button, the text input and a
 * count text as final fields, each set once in the constructor.
 */
package com.mapapp.pl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {
    public final FrameLayout adLayout;
    public final TextView btCommit;
    public final EditText feedbackInput;
    public final TextView countText;

    protected ActivityFeedBackBinding(Object component, View root, int count, FrameLayout adLayout, TextView btCommit, EditText feedbackInput, TextView countText) {
        super(component, root, count);
        this.adLayout = adLayout;
        this.btCommit = btCommit;
        this.feedbackInput = feedbackInput;
        this.countText = countText;
    }
}
