/*
 * Opens a spot's url in a WebView titled with the spot's title. The spot arrives as a Serializable
 * extra put there by startMe. The back key walks the page history before closing the screen, and
 * onDestroy destroys the WebView.
 */
package com.drataTra.pl.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebViewClient;

import com.cshwzh.wxqjdt.R;
import com.drataTra.pl.BaseActivity;
import com.drataTra.pl.net.common.vo.ScenicSpotVO;
import com.mapapp.pl.databinding.ActivityWebBinding;

/**
 * Shows a spot's page (its url) under its title.
 */
public class WebActivity extends BaseActivity<ActivityWebBinding> {

    public static void startMe(Context context, ScenicSpotVO spot) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("spot", spot);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        ScenicSpotVO spot = (ScenicSpotVO) getIntent().getSerializableExtra("spot");
        // Without a spot the screen stays untitled and loads nothing.
        if (spot == null) return;
        setTitle(spot.getTitle());
        viewBinding.webView.getSettings().setJavaScriptEnabled(true);
        viewBinding.webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        viewBinding.webView.setWebViewClient(new WebViewClient());
        viewBinding.webView.loadUrl(spot.getUrl());
    }

    @Override
    public void onBackPressed() {
        // Back returns to the previous page while there is one, and only then leaves the activity.
        if (viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        viewBinding.webView.destroy();
        super.onDestroy();
    }
}
