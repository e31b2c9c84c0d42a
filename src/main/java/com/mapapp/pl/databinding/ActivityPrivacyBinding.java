/*
 * Holds the single content text view of one layout, set after the component, root and count go to
 * ViewDataBinding.
 */
package com.mapapp.pl.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPrivacyBinding extends ViewDataBinding {
    public final TextView content;

    protected ActivityPrivacyBinding(Object c, View root, int n, TextView content) {
        super(c, root, n);
        this.content = content;
    }
}
