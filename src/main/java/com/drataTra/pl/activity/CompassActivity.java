/*
 * Shows a compass heading together with the device's latitude and longitude. Accelerometer and
 * magnetometer events are smoothed into mGravity and mGeomagnetic and combined into a rotation
 * matrix. That matrix yields an azimuth in [0, 360) that drives the compass view and, unless the
 * view is locked, a degree and eight-point direction label. initView creates and starts the
 * location client and then checks permissions. onResume registers the sensors and restarts the
 * client, and onPause undoes both. The first valid fix is written to the screen, stored as a
 * "location_permission" flag, and stops the client.
 */
package com.drataTra.pl.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.ui.dialog.TipsDialog;
import com.tbruyelle.rxpermissions3.RxPermissions;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.cshwzh.wxqjdt.R;
import com.gyf.immersionbar.ImmersionBar;
import com.drataTra.pl.BaseActivity;
import com.mapapp.pl.databinding.ActivityCompassBinding;
import com.drataTra.pl.net.util.PublicUtil;
import com.drataTra.pl.net.util.SharePreferenceUtils;

/**
 * 指南针
 */

public class CompassActivity extends BaseActivity<ActivityCompassBinding> {
    /***
     * 定位相关
     */
    private LocationClient mLocClient;
    /**
     * The same two permissions are requested together from the permission dialog and checked one
     * by one in verifyPermissions.
     */
    private static final String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    private final int REQUEST_GAP_CODE = 2002;

    private SensorManager mSensorManager;

    private float lastDegree;
    /**
     * Offset added to each computed azimuth before wrapping; with its default of 0 the displayed
     * heading is the raw sensor azimuth.
     */
    private float azimuthFix;
    private float azimuth;

    /**
     * Last barometer reading kept by the listener; 0 means no reading has been stored yet.
     */
    private float lastAirPressure;

    /**
     * Filtered sensor vectors, starting at zero; until the filter warms up, getRotationMatrix can
     * return false and nothing is displayed.
     */
    private float[] mGravity = new float[3];
    private float[] mGeomagnetic = new float[3];
    /**
     * Both are 3x3 matrices stored as 9 floats and filled by getRotationMatrix; only
     * rotationMatrix is read afterwards.
     */
    private float[] rotationMatrix = new float[9];
    private float[] inclinationMatrix = new float[9];

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_compass;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    /**
     * One listener serves all three sensor types; each event updates only the state for its own
     * type, and every event that is not dropped then recomputes the heading from the latest
     * filtered vectors.
     */
    private final SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // A pressure reading whose rounded difference from the previous one is zero returns
            // early, which also skips the heading update for that event; otherwise the new value
            // replaces lastAirPressure.
            if (event.sensor.getType() == Sensor.TYPE_PRESSURE) {
                float currentPressure = event.values[0];
                if (lastAirPressure != 0) {
                    double diff = PublicUtil.round(lastAirPressure - currentPressure, 2);

                    if (Math.abs(diff) == 0) {
                        return;
                    }
                }

                lastAirPressure = currentPressure;

            }

            // 低通滤波平滑传感器数据
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {

                // Low-pass filter: new = 0.97 * old + 0.03 * sample, so a steady input converges
                // to its own value. For example, old 0 and sample 9.8 give about 0.294 after the
                // first event.
                mGravity[0] = mGravity[0] * 0.97f + event.values[0] * 0.029999971f;
                mGravity[1] = mGravity[1] * 0.97f + event.values[1] * 0.029999971f;
                mGravity[2] = mGravity[2] * 0.97f + event.values[2] * 0.029999971f;
            }
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {

                mGeomagnetic[0] = mGeomagnetic[0] * 0.97f + event.values[0] * 0.029999971f;
                mGeomagnetic[1] = mGeomagnetic[1] * 0.97f + event.values[1] * 0.029999971f;
                mGeomagnetic[2] = mGeomagnetic[2] * 0.97f + event.values[2] * 0.029999971f;
            }

            // Runs after every event type, pressure included, using whatever filtered vectors are
            // current.
            boolean success = SensorManager.getRotationMatrix(rotationMatrix,
                    inclinationMatrix, mGravity, mGeomagnetic);

            if (success) {
                float[] orientation = new float[3];
                SensorManager.getOrientation(rotationMatrix, orientation);
                // orientation[0] is the azimuth in radians in [-π, π], which gives -180..180
                // degrees; adding 360 and taking mod 360 maps it into [0, 360), so -90 becomes
                // 270.
                azimuth = (float) Math.toDegrees(orientation[0]);
                azimuth = (azimuth + azimuthFix + 360) % 360;
                viewBinding.compass.setDegree(azimuth);

                String dir = "";
                // The label is based on the value read back from the compass view, not on azimuth
                // directly.
                float progressDeg = viewBinding.compass.getDegree();

                // Eight 45° sectors are centred on each direction, and north wraps around 0 (≤22.5
                // or ≥337.5). A boundary value belongs to the earlier sector: 22.5 is 北, 67.5 is
                // 东北, and 100 is 东.
                if (22.5 >= progressDeg || progressDeg >= 337.5) {
                    dir = "北";
                } else if (22.5 < progressDeg && progressDeg <= 67.5) {
                    dir = "东北";
                } else if (67.5 < progressDeg && progressDeg <= 112.5) {
                    dir = "东";
                } else if (112.5 < progressDeg && progressDeg <= 157.5) {
                    dir = "东南";
                } else if (157.5 < progressDeg && progressDeg <= 202.5) {
                    dir = "南";
                } else if (202.5 < progressDeg && progressDeg <= 247.5) {
                    dir = "西南";
                } else if (247.5 < progressDeg && progressDeg <= 292.5) {
                    dir = "西";
                } else if (292.5 < progressDeg && progressDeg <= 337.5) {
                    dir = "西北";
                }
                // While locked, setDegree is still called above, but the texts keep their last
                // values.
                if (!viewBinding.compass.isLock()) {
                    viewBinding.degreeText.setText(Math.round(progressDeg) + "°");
                    viewBinding.directionText.setText(dir + " ");
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    private void initLocation() {
        initMapSdk();
    }

    @Override
    public void initView() {
        if (getImmersionBar()) {
            ImmersionBar.with(CompassActivity.this).statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).
                    statusBarColor(R.color.c_1f1f21).init();
        }
        viewBinding.lockButton.setOnClickListener((v) -> {
            toggleLock(v);
        });
        viewBinding.backButton.setOnClickListener((v) -> {
            finishOnClick(v);
        });
        viewBinding.horizontalButton.setOnClickListener((v) -> {
            openHorizontalPage(v);
        });

        // The location client is created and started before the permission check runs.
        initSensorManager();
        initLocation();
        verifyPermissions();
    }

    private void initSensorManager() {
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    /**
     * Flips the view's lock state; the sensor listener checks it on every update to decide whether
     * to refresh the texts.
     */
    private void toggleLock(View view) {
        viewBinding.compass.setLock(!viewBinding.compass.isLock());
    }

    private void finishOnClick(View view) {
        finish();
    }

    private void openHorizontalPage(View view) {
        Intent intent = new Intent(this, HorizontalActivity.class);
        startActivity(intent);
    }

    /**
     * Registers the single shared listener three times, once per sensor type, so unregisterSensor
     * can remove all of them with one call.
     */
    private void registerSensor() {
        if (mSensorManager != null) {
            Sensor mAccelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            // SENSOR_DELAY_GAME is faster than the barometer's normal rate. If a sensor is absent,
            // getDefaultSensor returns null and that registration returns false.
            mSensorManager.registerListener(mSensorEventListener, mAccelerometerSensor, SensorManager.SENSOR_DELAY_GAME);

            Sensor mMagneticFieldSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            mSensorManager.registerListener(mSensorEventListener, mMagneticFieldSensor, SensorManager.SENSOR_DELAY_GAME);

            Sensor barometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
            mSensorManager.registerListener(mSensorEventListener, barometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }

    }


    private void unregisterSensor() {
        if (mSensorManager != null) {
            // Unregistering by listener alone detaches it from every sensor it was registered for.
            mSensorManager.unregisterListener(mSensorEventListener);
        }
    }


    /**
     * 显示定位得到的经纬度
     */
    private void showLocation(BDLocation location) {
        if (location == null) {
            return;
        }

        double dLatitude = location.getLatitude();
        double dLongitude = location.getLongitude();


        // A fix counts as valid only when both coordinates are non-zero and neither equals
        // Double.MIN_VALUE. Each result overwrites "location_permission": true for a valid fix,
        // and false for an invalid one, which also returns without touching the texts.
        if (dLatitude != 0 && dLongitude != 0 && dLatitude != Double.MIN_VALUE && dLongitude != Double.MIN_VALUE) {
            SharePreferenceUtils.put("location_permission", true);
        } else {
            SharePreferenceUtils.put("location_permission", false);
            return;
        }

        String address = location.getAddrStr();

        if (TextUtils.isEmpty(address)) {

        }

        String latitudeStr;
        String longitudeStr;

        latitudeStr = PublicUtil.latLongitudeTransition(dLatitude);
        longitudeStr = PublicUtil.latLongitudeTransition(dLongitude);

        // Hemisphere labels come from the sign of each coordinate; exactly 0 would give an empty
        // label, but the validity check above already rejects 0.
        String latitudeName = getLatitudeName(dLatitude);
        String longitudeName = getLongitudeName(dLongitude);


        viewBinding.latitudeNameText.setText(latitudeName);
        viewBinding.latitudeText.setText(latitudeStr);

        viewBinding.longitudeNameText.setText(longitudeName);
        viewBinding.longitudeText.setText(longitudeStr);

        // Stops after the first valid fix so the 10-second scan stops updating the screen;
        // onResume starts the client again if it is not running.
        mLocClient.stop();

    }

    /**
     * 定位SDK监听函数
     */
    private BDAbstractLocationListener bdAbstractLocationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            showLocation(location);
        }
    };

    /**
     * 初始化定位管理者
     */
    public void initMapSdk() {

        // The client and its options are built only on the first call; later calls just start the
        // existing client.
        if (mLocClient == null) {
            try {
                mLocClient = new LocationClient(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            LocationClientOption locationClientOption = new LocationClientOption();
            locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
            locationClientOption.setCoorType("bd09ll"); // 返回的定位结果是百度经纬度
            locationClientOption.setOpenGps(true); // 使用 Gps
            // With a scan span of 10000 ms, fixes repeat every 10 seconds while the client runs.
            locationClientOption.setScanSpan(10000); // 定位间隔，单位为 ms
            locationClientOption.setIsNeedAltitude(true); // 设置定位结果包含海拔信息
            locationClientOption.setIsNeedAddress(true); // 设置返回定位结果包含地址信息
            locationClientOption.setIsNeedLocationDescribe(true); // 设置定位结果包含地址描述
            locationClientOption.setLocationNotify(true); // 设置 GPS 有效时按固定频率输出定位结果
            locationClientOption.setNeedDeviceDirect(true); // 设置定位结果包含手机机头的方向
            //设置locationClientOption
            mLocClient.registerLocationListener(bdAbstractLocationListener);
            mLocClient.setLocOption(locationClientOption);
        }

        mLocClient.start();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The listener is removed here, while stopping the client is handled in onPause.
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(bdAbstractLocationListener);
        }
    }


    @Override
    public void onPause() {
        super.onPause();

        // Sensors are released whenever the activity leaves the foreground and re-registered in
        // onResume.
        unregisterSensor();

        if (mLocClient != null) {
            if (mLocClient.isStarted()) {
                mLocClient.stop();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        registerSensor();

        if (mLocClient != null) {
            if (!mLocClient.isStarted()) {
                mLocClient.start();
            }
        }
        // A banner ad is requested again on every resume.
        adControl.showBannerAd(viewBinding.adLayout, this);
    }


    /**
     * Confirming launches the runtime request for both location permissions; cancelling does
     * nothing.
     */
    public void showPermissionDialog() {
        String title = "权限申请";
        String content = "请授予应用获取位置权限，否则您无法获取当前位置信息，谢谢您的支持。";
        showAlertDialog(title, content, "去授权", "暂不", new TipsDialog.TipsListener() {
            @Override
            public void onConfirm() {
                new RxPermissions(CompassActivity.this)
                        .request(PERMISSIONS_LOCATION)
                        .subscribe(aBoolean -> {
                        });
            }

            @Override
            public void onCancel() {
            }
        });

    }

    /**
     * 验证定位权限
     */
    public void verifyPermissions() {
        // 判断是否拥有权限
        boolean hasPermission = (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
        // A prompt is considered only when either permission is missing.
        if (!hasPermission) {

            // Epoch milliseconds of the last prompt. With the default of 0, the first visit always
            // prompts.
            long time = (long) SharePreferenceUtils.get("permissionTime", 0L);

            // 距上次提示超过一天才再次弹窗
            if (System.currentTimeMillis() - time > DateUtils.DAY_IN_MILLIS) {
                showPermissionDialog();
                // The timestamp is saved right after the dialog is shown, whatever the user
                // chooses, so the prompt appears at most once per day.
                SharePreferenceUtils.put("permissionTime", System.currentTimeMillis());
            }
        }
    }

    /**
     * Returns 北纬坐标 for positive latitudes, 南纬坐标 for negative ones, and an empty string for 0;
     * getLongitudeName applies the same rule to east and west.
     */
    private String getLatitudeName(double latitude) {

        String name = "";
        if (latitude > 0) {
            name = "北纬坐标";
        } else if (latitude < 0) {
            name = "南纬坐标";
        }
        return name;
    }

    private String getLongitudeName(double longitude) {
        String name = "";
        if (longitude > 0) {
            name = "东经坐标";
        } else if (longitude < 0) {
            name = "西经坐标";
        }
        return name;
    }
}
