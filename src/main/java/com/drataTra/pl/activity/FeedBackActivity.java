/*
 * Feedback form screen. A text watcher caps the input at 200 characters, updates the "n/200"
 * counter, and switches the commit button between two styles as the text becomes empty or
 * non-empty. Pressing commit rejects blank (whitespace-only) input with a Snackbar. Otherwise it
 * shows progress and, after a 2-second countdown, shows a success toast and finishes the activity.
 */
package com.drataTra.pl.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.cshwzh.wxqjdt.R;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.drataTra.pl.BaseActivity;
import com.mapapp.pl.databinding.ActivityFeedBackBinding;

public class FeedBackActivity extends BaseActivity<ActivityFeedBackBinding> implements View.OnClickListener {

    /**
     * Records whether the button currently has the non-empty style, so the background and colour
     * are changed only on a transition between empty and non-empty.
     */
    public boolean flag;
    private static final int MAX_NUM = 200;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }


    public TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Typing the first character restyles the button once; further characters leave it
            // alone until the text is cleared again.
            if (editable.length() > 0) {
                if (!flag) {
                    viewBinding.btCommit.setBackgroundResource(R.drawable.nor_10_btn);
                    viewBinding.btCommit.setTextColor(Color.parseColor("#ffffff"));
                }
                flag = true;
            } else {
                if (flag) {
                    viewBinding.btCommit.setBackgroundResource(R.drawable.shape_white_cor10);
                    viewBinding.btCommit.setTextColor(Color.parseColor("#2E3033"));
                }
                flag = false;
            }

            // Text beyond 200 characters is cut off, which fires the watcher again; that second
            // pass sees exactly 200 and stops. For example, pasting 250 characters leaves 200 and
            // shows "200/200".
            if (editable.length() > MAX_NUM) {
                editable.delete(MAX_NUM, editable.length());
            }

            viewBinding.countText.setText(editable.length() + "/" + MAX_NUM);
        }
    };


    @Override
    public void initView() {
        super.initView();
        setTitle("投诉意见");
        if (getImmersionBar()) {
            ImmersionBar.with(FeedBackActivity.this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).navigationBarColor(R.color.white).
                    navigationBarDarkIcon(true).init();
        }
        viewBinding.btCommit.setOnClickListener(this);
        viewBinding.feedbackInput.addTextChangedListener(watcher);


    }

    private void commitInfo() {
        showProgress();

        // 2000 ms in total with 1000 ms ticks; onTick does nothing, so only onFinish matters.
        new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                hideProgress();
                Toast.makeText(FeedBackActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btCommit) {


            // Uses trimmed text, so whitespace-only input is rejected even though the watcher,
            // which counts untrimmed length, has already given the button its non-empty style.
            if (TextUtils.isEmpty(viewBinding.feedbackInput.getEditableText().toString().trim())) {
                Snackbar.make(viewBinding.feedbackInput, "请输入内容", Snackbar.LENGTH_SHORT).show();
                return;
            }
            commitInfo();
            return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A banner ad is requested again on every resume.
        adControl.showBannerAd(viewBinding.adLayout, this);
    }
}
