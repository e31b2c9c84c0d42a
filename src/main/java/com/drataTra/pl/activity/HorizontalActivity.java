/*
 * Turns accelerometer readings into tilt angles and moves a bubble view to match, listening only
 * while the screen is resumed.
 */
package com.drataTra.pl.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.cshwzh.wxqjdt.R;
import com.drataTra.pl.BaseActivity;
import com.mapapp.pl.databinding.ActivityFradienterBinding;

/**
 * Level: tilt around x and y in degrees from the accelerometer; the bubble moves to the high side.
 */
public class HorizontalActivity extends BaseActivity<ActivityFradienterBinding> implements SensorEventListener {

    private SensorManager sensorManager;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_fradienter;
    }

    @Override
    public void initView() {
        setTitle(R.string.screens_level);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        showTilt(0, 0);
    }

    private void showTilt(float x, float y) {
        viewBinding.tiltX.setText("X: " + Math.round(x) + "°");
        viewBinding.tiltY.setText("Y: " + Math.round(y) + "°");
        // Full travel is 84 dp converted to pixels; for example, density 3 gives 252 px.
        float max = viewBinding.bubble.getResources().getDisplayMetrics().density * 84;
        // Tilt is scaled so that 45° reaches the edge, and larger tilts are clamped. For example,
        // 22.5° moves the bubble 126 px at density 3. Y is negated because screen y grows
        // downward.
        viewBinding.bubble.setTranslationX(max * Math.max(-1, Math.min(1, x / 45f)));
        viewBinding.bubble.setTranslationY(-max * Math.max(-1, Math.min(1, y / 45f)));
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float ax = event.values[0], ay = event.values[1], az = event.values[2];
        // atan2 of each horizontal axis against z gives the tilt. A device lying flat, reading (0,
        // 0, 9.81), shows 0°; ax equal to az shows 45°.
        showTilt((float) Math.toDegrees(Math.atan2(ax, az)), (float) Math.toDegrees(Math.atan2(ay, az)));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onResume() {
        super.onResume();
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Registration is skipped on devices without an accelerometer, and unregistering in
        // onPause then has no effect.
        if (sensor != null) sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onPause() {
        sensorManager.unregisterListener(this);
        super.onPause();
    }
}
