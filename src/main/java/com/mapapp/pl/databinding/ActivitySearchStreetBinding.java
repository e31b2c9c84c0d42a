/*
 * Binding with no view fields; it only passes the component, root and count on to ViewDataBinding.
 */
package com.mapapp.pl.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySearchStreetBinding extends ViewDataBinding {
    protected ActivitySearchStreetBinding(Object component, View root, int count) {
        super(component, root, count);
    }
}
