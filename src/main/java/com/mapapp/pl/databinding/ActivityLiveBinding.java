/*
 * Base binding for a player screen. It holds a back button, an ExoPlayer PlayerView and a title
 * text as final fields, each set once.
 */
package com.mapapp.pl.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class ActivityLiveBinding extends ViewDataBinding {
    public final TextView backButton;
    public final PlayerView playerView;
    public final TextView titleText;

    protected ActivityLiveBinding(Object component, View root, int count, TextView backButton, PlayerView playerView, TextView titleText) {
        super(component, root, count);
        this.backButton = backButton;
        this.playerView = playerView;
        this.titleText = titleText;
    }
}
