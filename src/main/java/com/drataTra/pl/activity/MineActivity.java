/*
 * Shows the user centre and keeps its name line in step with the stored login. Tapping the name
 * opens a LoginDialog only when no user name is stored. The dialog's listener, every resume and
 * every regained window focus all call refreshUser, which reads the stored user from CacheUtils.
 * The other rows open the VIP dialog, the feedback screen, or HttpPrivacy2Activity with 1 for the
 * agreement and 2 for the privacy policy.
 */
package com.drataTra.pl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.ui.dialog.LoginDialog;

import com.cshwzh.wxqjdt.R;
import com.drataTra.pl.BaseActivity;
import com.drataTra.pl.net.CacheUtils;
import com.mapapp.pl.databinding.ActivityMineBinding;

/**
 * User centre: the stored user name (or a login line), VIP, feedback, agreement and privacy policy.
 */
public class MineActivity extends BaseActivity<ActivityMineBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mine;
    }

    @Override
    public void initView() {
        setTitle(R.string.screens_mine);
        viewBinding.userName.setOnClickListener(v -> {
            // A logged-in user taps the name to no effect, so a second login cannot start from
            // here.
            if (isLoggedIn()) return;
            LoginDialog dialog = new LoginDialog(this);
            // refreshUser runs when the dialog reports back, so the name line changes without
            // waiting for a resume.
            dialog.setListener(this::refreshUser);
            dialog.show();
        });
        viewBinding.vip.setOnClickListener(v -> showVipDialog());
        viewBinding.feedBack.setOnClickListener(v -> startActivity(new Intent(this, FeedBackActivity.class)));
        viewBinding.agreement.setOnClickListener(v -> HttpPrivacy2Activity.startIntent(this, 1));
        viewBinding.privacy.setOnClickListener(v -> HttpPrivacy2Activity.startIntent(this, 2));
    }

    /**
     * Login state is only whether the stored user name is non-empty; the token and its expiry play
     * no part here.
     */
    private boolean isLoggedIn() {
        return !TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName());
    }

    private void refreshUser() {
        if (isLoggedIn()) {
            viewBinding.userName.setText(CacheUtils.getUserPassword().getUserName());
        } else {
            viewBinding.userName.setText(R.string.screens_not_logged_in);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUser();
    }

    /** Also when a login made in dialogs over this screen ends: closing them brings no resume. */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) refreshUser();
    }
}
