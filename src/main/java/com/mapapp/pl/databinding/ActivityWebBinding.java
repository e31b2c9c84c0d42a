/*
 * Holds one WebView of a layout as a final field, set after the component, root and count go to
 * ViewDataBinding.
 */
package com.mapapp.pl.databinding;

import android.view.View;
import android.webkit.WebView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebBinding extends ViewDataBinding {
    public final WebView webView;

    protected ActivityWebBinding(Object c, View root, int n, WebView webView) {
        super(c, root, n);
        this.webView = webView;
    }
}
