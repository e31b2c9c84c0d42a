/*
 * Shows the barometric pressure from the device sensor, next to the location kept in the
 * application's POI model. initView styles a transparent status bar, registers the pressure
 * listener and fills in the location fields once. Each sensor event then rewrites the pressure
 * text. onDestroy unregisters the listener.
 */
package com.drataTra.pl.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import com.cshwzh.wxqjdt.R;
import com.gyf.immersionbar.ImmersionBar;
import com.drataTra.pl.BaseActivity;
import com.drataTra.pl.MyOApplication;
import com.mapapp.pl.databinding.ActivityPressureBinding;
import com.drataTra.pl.net.util.PublicUtil;

import java.util.List;

public class PseActivity extends BaseActivity<ActivityPressureBinding> {

    /**
     * Both are set in initSensorManager and kept so onDestroy can unregister the same listener and
     * sensor.
     */
    private SensorManager mSensorManager = null;
    private Sensor mSensor = null;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pressure;
    }

    @Override
    public void initView() {
        super.initView();
        //透明状态栏
        ImmersionBar.with(this).transparentBar().statusBarDarkFont(false, 0.0f).init();
        initSensorManager();
        initData();
        findViewById(R.id.clickFinish).setOnClickListener(this::onFinishClick);
    }

    private void onFinishClick(View v) {
        finish();
    }

    // 创建一个 SensorEventListener
    private final SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            switch (event.sensor.getType()) {
                // Only pressure events update the screen; all other sensor types fall through
                // unhandled.
                case Sensor.TYPE_PRESSURE: {
                    float pressure = event.values[0];
                    //pressure 是当前气压，单位是mbar，即hPa
                    viewBinding.pressureText.setText(pressure + "hPa");
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) { }
    };

    private void initData() {
        // With no POI model, the location fields keep their layout defaults.
        if (MyOApplication.getInstance().getPoiModel() != null) {
            String latitudeStr = PublicUtil.latLongitudeTransition(MyOApplication.getInstance().getPoiModel().getLatitude());
            String longitudeStr =  PublicUtil.latLongitudeTransition(MyOApplication.getInstance().getPoiModel().getLongitude());
            viewBinding.latitudeText.setText(latitudeStr);
            viewBinding.longitudeText.setText(longitudeStr);
            viewBinding.addressText.setText(MyOApplication.getInstance().getPoiModel().getAddress());
            // Double.MIN_VALUE and 0 are both treated as no altitude; for example, an altitude of
            // 0 leaves altitudeLayout at its layout visibility.
            if (MyOApplication.getInstance().getPoiModel().getAltitude() != Double.MIN_VALUE && MyOApplication.getInstance().getPoiModel().getAltitude() != 0) {
                viewBinding.altitudeText.setText(MyOApplication.getInstance().getPoiModel().getAltitude()+ "米");
                viewBinding.altitudeLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initSensorManager() {
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // On a device without a barometer this sensor can be null, and no pressure events will
        // arrive.
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);//得到默认类型的气压传感器
        // SENSOR_DELAY_FASTEST delivers events as often as the hardware allows, and each one
        // rewrites the text.
        mSensorManager.registerListener(mSensorEventListener, mSensor, SensorManager.SENSOR_DELAY_FASTEST);
        List<Sensor> sensorList = mSensorManager.getSensorList(Sensor.TYPE_PRESSURE);
        // The title and unit labels are made visible only when at least one pressure sensor is
        // listed.
        if (sensorList != null && sensorList.size() > 0) {
            viewBinding.pressureTitle.setVisibility(View.VISIBLE);
            viewBinding.pressureUnit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean getImmersionBar() {
        return false;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.adLayout,this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard covers a destroy that happens before initSensorManager has run.
        if (mSensorManager != null) {
            try {
                mSensorManager.unregisterListener(mSensorEventListener, mSensor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
