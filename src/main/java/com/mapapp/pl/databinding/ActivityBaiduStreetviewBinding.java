/*
 * Base binding with no view fields of its own; it only forwards to ViewDataBinding.
 */
package com.mapapp.pl.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBaiduStreetviewBinding extends ViewDataBinding {
    protected ActivityBaiduStreetviewBinding(Object component, View root, int count) {
        super(component, root, count);
    }
}
