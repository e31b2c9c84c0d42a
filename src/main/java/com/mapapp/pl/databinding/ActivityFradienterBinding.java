/*
 * Base binding that holds a bubble view and two TextViews, tiltX and tiltY. bubble is typed as a
 * plain View, so the layout may use any view type for it.
 */
package com.mapapp.pl.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFradienterBinding extends ViewDataBinding {
    public final View bubble;
    public final TextView tiltX;
    public final TextView tiltY;

    protected ActivityFradienterBinding(Object c, View root, int n, View bubble, TextView tiltX, TextView tiltY) {
        super(c, root, n);
        this.bubble = bubble;
        this.tiltX = tiltX;
        this.tiltY = tiltY;
    }
}
