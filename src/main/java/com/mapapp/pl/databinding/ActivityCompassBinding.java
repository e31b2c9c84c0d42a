/*
 * Base binding that holds the compass screen's views as final fields, each set once in the
 * constructor. They are the CompassView, text views for direction, degree, latitude and longitude
 * along with their labels, the back, horizontal and lock buttons, and a frame for ads.
 */
package com.mapapp.pl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.drataTra.pl.wiget.CompassView;

public abstract class ActivityCompassBinding extends ViewDataBinding {
    public final FrameLayout adLayout;
    public final TextView backButton;
    public final TextView horizontalButton;
    public final CompassView compass;
    public final TextView directionText;
    public final TextView degreeText;
    public final TextView latitudeNameText;
    public final TextView latitudeText;
    public final TextView lockButton;
    public final TextView longitudeNameText;
    public final TextView longitudeText;

    /**
     * The arguments come in a fixed order that the Impl must follow. Since most are TextViews,
     * swapping two would still compile and bind the wrong views.
     */
    protected ActivityCompassBinding(Object component, View root, int count, FrameLayout adLayout, TextView backButton, TextView horizontalButton, CompassView compass, TextView directionText, TextView degreeText, TextView latitudeNameText, TextView latitudeText, TextView lockButton, TextView longitudeNameText, TextView longitudeText) {
        super(component, root, count);
        this.adLayout = adLayout;
        this.backButton = backButton;
        this.horizontalButton = horizontalButton;
        this.compass = compass;
        this.directionText = directionText;
        this.degreeText = degreeText;
        this.latitudeNameText = latitudeNameText;
        this.latitudeText = latitudeText;
        this.lockButton = lockButton;
        this.longitudeNameText = longitudeNameText;
        this.longitudeText = longitudeText;
    }
}
