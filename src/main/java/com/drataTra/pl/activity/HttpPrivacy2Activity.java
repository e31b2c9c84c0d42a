/*
 * Displays either the user agreement or the privacy policy text, chosen by the integer type extra
 * set in startIntent.
 */
package com.drataTra.pl.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cshwzh.wxqjdt.R;
import com.drataTra.pl.BaseActivity;
import com.mapapp.pl.databinding.ActivityPrivacyBinding;

/**
 * Shows the user agreement (type 1) or the privacy policy (type 2).
 */
public class HttpPrivacy2Activity extends BaseActivity<ActivityPrivacyBinding> {

    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, HttpPrivacy2Activity.class);
        intent.putExtra("type", type);
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_privacy;
    }

    @Override
    public void initView() {
        // A missing extra defaults to 1, which shows the agreement. Any value other than 1 shows
        // the privacy policy.
        boolean agreement = getIntent().getIntExtra("type", 1) == 1;
        setTitle(agreement ? R.string.screens_agreement_title : R.string.screens_privacy_title);
        viewBinding.content.setText(agreement ? R.string.screens_agreement_text : R.string.screens_privacy_text);
    }
}
