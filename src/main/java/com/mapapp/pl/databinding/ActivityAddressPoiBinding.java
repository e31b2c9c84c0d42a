/*
 * Base binding with no view fields; it only forwards to the ViewDataBinding constructor.
 */
package com.mapapp.pl.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAddressPoiBinding extends ViewDataBinding {
    protected ActivityAddressPoiBinding(Object component, View root, int count) {
        super(component, root, count);
    }
}
