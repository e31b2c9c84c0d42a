/*
 * Base binding for a layout that keeps no views by reference; it adds only the superclass
 * constructor.
 */
package com.mapapp.pl.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutMeBinding extends ViewDataBinding {
    protected ActivityAboutMeBinding(Object component, View root, int count) {
        super(component, root, count);
    }
}
