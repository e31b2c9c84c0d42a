/*
 * Shows the welcome screen: it gates startup on privacy consent, then starts the SDKs, auto-login
 * and a splash ad, and finally opens MOneActivity. Every exit goes through the main-thread
 * handler. Message 1 is a one-second jump queued after the ad closes or fails, or when consent is
 * missing. Message 2 is a seven-second fallback armed in initAll, cancelled when the ad shows, and
 * armed again after an ad click. isLoading stops the background SDK start from running twice at
 * once, and failCount caps ad retries. The EventBus registration, from initView until onDestroy,
 * lets a failed login show a snackbar.
 */
package com.drataTra.pl.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import common.kit.app.dialog.PrivacyPolicyDialog;
import common.lib.app.AppConfig;
import common.lib.app.sdk.PrivacyInitializer;
import common.lib.app.listener.AdListener;

import com.cshwzh.wxqjdt.R;
import com.google.android.material.snackbar.Snackbar;
import com.drataTra.pl.BaseActivity;
import com.drataTra.pl.MyOApplication;
import com.mapapp.pl.databinding.ActivityWelcomeBinding;
import com.drataTra.pl.net.CacheUtils;
import com.drataTra.pl.net.InterfaceManager.LoginInterface;
import com.drataTra.pl.net.event.AutoLoginEvent;
import com.drataTra.pl.net.util.SharePreferenceUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class M1Activity extends BaseActivity<ActivityWelcomeBinding> implements View.OnClickListener {

    /**
     * Set to true before the worker thread starts and back to false at the end of its work, so a
     * second initAds call made meanwhile returns early.
     */
    private AtomicBoolean isLoading = new AtomicBoolean(false);


    private RelativeLayout relBanner;

    private PrivacyPolicyDialog privacyPolicyDialog;

    @Override
    public void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        relBanner = findViewById(R.id.relBann);
        // The default of false means a first launch, with no stored value, shows the privacy
        // dialog.
        Boolean isReadPrivacy = (Boolean) SharePreferenceUtils.get("isReadPrivacy", false);
        if (!isReadPrivacy) {
            showPrivacyDialog();
        } else {
            initAll();
        }

    }


    private void autoLogin() {
        // With no stored user name the app only loads configs, and otherwise it logs in with the
        // cached credentials.
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            LoginInterface.loadConfigs();
        }else {
            LoginInterface.Login(CacheUtils.getUserPassword().getUserName(), CacheUtils.getUserPassword().getPassword());
        }

    }

    /**
     * Runs on the worker thread started by initAds, and the ad load is posted back to the UI
     * thread.
     */
    private void initSdkInBackground() {
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        PrivacyInitializer.init(this);

        runOnUiThread(() -> {
            showSplashAd();
        });

        isLoading.set(false);

    }

    private void initAds() {
        if (isLoading.get()) {
            return;
        }

        isLoading.set(true);

        new Thread(() ->
                initSdkInBackground())
                .start();
    }

    private void initAll() {
        // The seven-second fallback makes sure the screen leaves even if the ad never reports
        // back, and onAdShown cancels it.
        if (handler != null) {
            handler.sendEmptyMessageDelayed(2, 7 * 1000);
        }
        MyOApplication.getInstance().initBaiduSdk();
        autoLogin();
        initAds();

    }

    private void showSplashAd() {
        if (PrivacyInitializer.isPrivacyAgreed()) {
            adControl.loadSplashAd(this, this.relBanner, null, this.listener);
        } else {
            jumpDelay();
        }
    }

    private void jumpDelay() {
        // The stored review flag is copied into the global config before navigation.
        AppConfig.hasGivenReview = getSharedPreferences("userinfo", Context.MODE_PRIVATE).getBoolean("ISGiveHaoping", false);

        if (this.handler != null) {
            // Removing any pending message 1 first means repeated calls, from close, failure or
            // resume, restart a single one-second timer instead of queuing several launches.
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 1 * 1000);
        }
    }

    /**
     * The first load plus three retries are made, and the fourth failure (failCount 4 > 3) gives
     * up and jumps.
     */
    private int failCount;
    private boolean isClickAd = false;
    public AdListener listener = new AdListener() {
        @Override
        public void onAdClosed() {
            // After a click the user has left for the ad's target, so closing arms the
            // seven-second fallback instead, and onResume handles the return.
            if (!isClickAd) {
                jumpWhenCanClick();
            } else {
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(2, 7 * 1000);
                }
            }
        }

        @Override
        public void onAdCountdown(long l) {

        }

        @Override
        public void onAdClicked() {
            Log.i("RSplashActivity", "onAdClick");
            isClickAd = true;
        }

        @Override
        public void onAdFailed(String s) {
            failCount++;
            if (failCount > 3) {
                jumpDelay();
            } else {
                adControl.loadSplashAd(M1Activity.this, relBanner, null, listener);//重试
            }
        }

        @Override
        public void onAdShown() {
            // Cancelling message 2 stops the fallback timer from cutting the ad short while it is
            // on screen.
            if (handler != null) {
                handler.removeMessages(2);
            }
        }
    };

    private void jumpWhenCanClick() {
        jumpDelay();
    }

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Both messages open MOneActivity and finish this screen; they differ only in who
            // schedules them and the delay used.
            switch (msg.what) {
                case 1:
                    Intent intent = new Intent(M1Activity.this, MOneActivity.class);
                    startActivity(intent);
                    finish();
                    break;
                case 2:
                    Intent intent2 = new Intent(M1Activity.this, MOneActivity.class);
                    startActivity(intent2);
                    finish();
                    break;
                default:
                    break;
            }
        }
    };


    private void showPrivacyDialog() {
        // The dialog and its listener are created once and reused on later calls.
        if (privacyPolicyDialog == null) {
            privacyPolicyDialog = new PrivacyPolicyDialog(this);
            privacyPolicyDialog.setConsentListener(new PrivacyPolicyDialog.ConsentListener() {
                @Override
                public void onConsent() {
                    // Consent is saved before initAll runs, so the next launch skips the dialog;
                    // onReject just closes the screen.
                    SharePreferenceUtils.put("isReadPrivacy", true);
                    initAll();
                }

                @Override
                public void onReject() {
                    finish();
                }
            });
        }
        if (!privacyPolicyDialog.isShowing()) {
            privacyPolicyDialog.show();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent autoLoginEvent) {
        // A null or successful event is ignored, and a failure only shows a message without
        // stopping navigation.
        if (autoLoginEvent != null && !autoLoginEvent.isSuccess()) {
            Snackbar.make(relBanner, "初始化失败，请退出应用重新进入！", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features and flags are set before super.onCreate, because the title feature has
        // to be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_welcome;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }


    /**
     * The empty body ignores back presses, so the user cannot dismiss the splash before it
     * navigates.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clearing every pending message stops a queued jump from starting MOneActivity after this
        // activity is gone.
        if (handler != null) {
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the user returns from a clicked ad, the one-second jump is queued.
        if (isClickAd) {
            jumpDelay();
        }
    }
}
