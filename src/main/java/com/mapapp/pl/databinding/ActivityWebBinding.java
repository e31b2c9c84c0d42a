package com.mapapp.pl.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebBinding extends ViewDataBinding {
    public final TextView back;
    public final TextView title;
    public final WebView webView;

    protected ActivityWebBinding(Object c, View root, int n, TextView back, TextView title, WebView webView) {
        super(c, root, n);
        this.back = back;
        this.title = title;
        this.webView = webView;
    }
}
