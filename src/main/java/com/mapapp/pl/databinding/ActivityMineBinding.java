/*
 * Holds five text views of one layout as final fields, stored after the component, root and count
 * go to ViewDataBinding.
 */
package com.mapapp.pl.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMineBinding extends ViewDataBinding {
    public final TextView userName;
    public final TextView vip;
    public final TextView feedBack;
    public final TextView agreement;
    public final TextView privacy;

    /**
     * All five parameters are TextViews, so only their position decides which field each one lands
     * in; the subclass must pass them in this order.
     */
    protected ActivityMineBinding(Object c, View root, int n, TextView userName, TextView vip, TextView feedBack, TextView agreement, TextView privacy) {
        super(c, root, n);
        this.userName = userName;
        this.vip = vip;
        this.feedBack = feedBack;
        this.agreement = agreement;
        this.privacy = privacy;
    }
}
