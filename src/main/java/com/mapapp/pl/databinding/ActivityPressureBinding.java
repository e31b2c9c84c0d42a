/*
 * Holds nine views of one layout as final fields (a frame layout, a linear layout and seven text
 * views), set after the component, root and count go to ViewDataBinding.
 */
package com.mapapp.pl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPressureBinding extends ViewDataBinding {
    public final FrameLayout adLayout;
    public final TextView addressText;
    public final LinearLayout altitudeLayout;
    public final TextView altitudeText;
    public final TextView latitudeText;
    public final TextView longitudeText;
    public final TextView pressureText;
    public final TextView pressureTitle;
    public final TextView pressureUnit;

    /**
     * Seven of the parameters are TextViews, so the subclass call must follow this exact order; a
     * swap compiles and silently puts, for instance, the latitude view into the longitude field.
     */
    protected ActivityPressureBinding(Object component, View root, int count, FrameLayout adLayout, TextView addressText, LinearLayout altitudeLayout, TextView altitudeText, TextView latitudeText, TextView longitudeText, TextView pressureText, TextView pressureTitle, TextView pressureUnit) {
        super(component, root, count);
        this.adLayout = adLayout;
        this.addressText = addressText;
        this.altitudeLayout = altitudeLayout;
        this.altitudeText = altitudeText;
        this.latitudeText = latitudeText;
        this.longitudeText = longitudeText;
        this.pressureText = pressureText;
        this.pressureTitle = pressureTitle;
        this.pressureUnit = pressureUnit;
    }
}
