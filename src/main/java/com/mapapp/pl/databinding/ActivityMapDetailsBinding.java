/*
 * Holds five views of one layout as final fields (a frame layout, a relative layout, two text
 * views and a SubsamplingScaleImageView), stored after the component, root and count go to
 * ViewDataBinding.
 */
package com.mapapp.pl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public abstract class ActivityMapDetailsBinding extends ViewDataBinding {
    public final FrameLayout adLayout;
    public final TextView backButton;
    public final RelativeLayout relativeLayout;
    public final TextView saveButton;
    public final SubsamplingScaleImageView subsamplingImage;

    /**
     * Arguments map to fields by position, and backButton and saveButton share a type, so the
     * subclass must keep their order.
     */
    protected ActivityMapDetailsBinding(Object component, View root, int count, FrameLayout adLayout, TextView backButton, RelativeLayout relativeLayout, TextView saveButton, SubsamplingScaleImageView subsamplingImage) {
        super(component, root, count);
        this.adLayout = adLayout;
        this.backButton = backButton;
        this.relativeLayout = relativeLayout;
        this.saveButton = saveButton;
        this.subsamplingImage = subsamplingImage;
    }
}
