/*
 * Drives a compass dial from the orientation sensor wrapper, updating the dial and a rounded
 * degree label on every reading. The sensor runs only between onResume and onPause.
 */
package com.drataTra.pl.activity;

import android.os.Bundle;

import app.util.OrientationSensor;

import com.cshwzh.wxqjdt.R;
import com.drataTra.pl.BaseActivity;
import com.mapapp.pl.databinding.ActivityCompassLpBinding;

/**
 * Luopan: a dial turned by the orientation sensor.
 */
public class LPActivity extends BaseActivity<ActivityCompassLpBinding> implements OrientationSensor.OrientationListener {

    private OrientationSensor orientationSensor;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_compass_lp;
    }

    @Override
    public void initView() {
        setTitle(R.string.screens_luopan);
        orientationSensor = new OrientationSensor(this);
        orientationSensor.setOnOrientationListener(this);
        // Draws the dial at 0° before the first reading arrives.
        onOrientationChanged(0);
    }

    @Override
    public void onOrientationChanged(float angle) {
        viewBinding.compass.setDegree(angle);
        // For example, 123.6 shows as 124°.
        viewBinding.heading.setText(Math.round(angle) + "°");
    }

    @Override
    public void onResume() {
        super.onResume();
        orientationSensor.start();
    }

    @Override
    public void onPause() {
        orientationSensor.stop();
        super.onPause();
    }
}
