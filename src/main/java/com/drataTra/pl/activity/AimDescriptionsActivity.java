/*
 * Shows a titled screen of static usage-notes text from string resources, filled in initView after
 * the base class binds the layout.
 */
package com.drataTra.pl.activity;

import android.os.Bundle;

import com.cshwzh.wxqjdt.R;
import com.drataTra.pl.BaseActivity;
import com.mapapp.pl.databinding.ActivityAimDescriptionsBinding;

/**
 * The app's usage notes.
 */
public class AimDescriptionsActivity extends BaseActivity<ActivityAimDescriptionsBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_aim_descriptions;
    }

    @Override
    public void initView() {
        setTitle(R.string.screens_aim_title);
        viewBinding.content.setText(R.string.screens_aim_text);
    }
}
