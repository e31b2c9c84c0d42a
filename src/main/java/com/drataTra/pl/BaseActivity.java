/*
 * Builds each screen's layout through data binding from the resource id the subclass returns,
 * applies optional setup, then hands over to initView. Subclasses opt into an ad control or
 * EventBus registration by overriding the flag methods, and the same flags drive cleanup in
 * onDestroy. It also keeps one reusable progress dialog per activity and opens the shared VIP and
 * tips dialogs.
 */
package com.drataTra.pl;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog.TipsDialog;
import app.ui.dialog.VipDialog;
import common.lib.app.ad.AdControl;

import com.cshwzh.wxqjdt.R;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of every screen: binds the layout, and optionally keeps an ad control and an EventBus
 * registration; shared dialogs (progress, VIP, tips) and the app settings page.
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {
    /**
     * Set in onCreate before initView runs, so subclasses can use it from initView onward.
     */
    public T viewBinding;
    /**
     * Null unless isUserADControl returns true.
     */
    public AdControl adControl;
    private ProgressDialog progressDialog;

    public abstract int initContentView(Bundle savedInstanceState);

    public void initView() {
    }

    public boolean isUserADControl() {
        return false;
    }

    public boolean isUserEvent() {
        return false;
    }

    public boolean getImmersionBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, which subclasses use to fill their views.
        viewBinding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        if (isUserADControl()) {
            adControl = new AdControl();
        }
        // The isRegistered guard prevents EventBus from rejecting a double registration.
        if (isUserEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getImmersionBar()) {
            // Paints the status and navigation bars white with dark icons.
            ImmersionBar.with(this).supportActionBar(getSupportActionBar() != null).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white)
                    .navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        // Dismisses a showing progress dialog before the window goes away, so its window is not
        // leaked.
        hideProgress();
        // Uses the same flag as onCreate, so registering and unregistering stay paired.
        if (isUserEvent()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public void showProgress() {
        // Defaults: an empty title, a loading message, and a cancelable dialog.
        showProgress("", "加载中...", true);
    }

    public void showProgress(String title, String msg, boolean cancelable) {
        // Showing a dialog on a finishing activity can fail with a bad window token, so the call
        // is skipped.
        if (isFinishing()) return;
        // The dialog is created once and reused; each call overwrites its title, message and
        // cancelable flag.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setTitle(title);
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showVipDialog() {
        new VipDialog(this).show();
    }

    public void showScaleVipDialog() {
        new VipDialog(this).show();
    }

    public void showAlertDialog(String title, String msg, String ok, String cancel, TipsDialog.TipsListener listener) {
        new TipsDialog(this).setTitleText(title).setMessageText(msg).setOkText(ok).setCancelText(cancel)
                .setListener(listener).show();
    }

    /** Opens this app's page in the system settings (permissions etc.). */
    public void goIntentSetting() {
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null)));
    }
}
