/*
 * Base binding that holds a CompassView and a heading TextView, both set once in the constructor.
 */
package com.mapapp.pl.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.drataTra.pl.wiget.CompassView;

public abstract class ActivityCompassLpBinding extends ViewDataBinding {
    public final CompassView compass;
    public final TextView heading;

    protected ActivityCompassLpBinding(Object c, View root, int n, CompassView compass, TextView heading) {
        super(c, root, n);
        this.compass = compass;
        this.heading = heading;
    }
}
