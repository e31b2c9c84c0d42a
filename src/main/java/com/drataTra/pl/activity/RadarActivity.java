/*
 * Shows the stored location and a live compass heading. initView writes the location text once,
 * from the application's PoiModel. It creates the OrientationSensor with this activity as
 * listener. The sensor runs only between onResume and onPause, and each reading turns the compass
 * and rewrites the heading text.
 */
package com.drataTra.pl.activity;

import android.os.Bundle;

import app.util.OrientationSensor;

import com.cshwzh.wxqjdt.R;
import com.drataTra.pl.BaseActivity;
import com.drataTra.pl.MyOApplication;
import com.drataTra.pl.bean.PoiModel;
import com.drataTra.pl.net.util.PublicUtil;
import com.mapapp.pl.databinding.ActivityRadarBinding;

/**
 * GPS radar: the stored location and the heading from the orientation sensor.
 */
public class RadarActivity extends BaseActivity<ActivityRadarBinding> implements OrientationSensor.OrientationListener {

    private OrientationSensor orientationSensor;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_radar;
    }

    @Override
    public void initView() {
        setTitle(R.string.screens_radar);
        PoiModel poi = MyOApplication.getInstance().getPoiModel();
        // A null model or one with both coordinates exactly 0 counts as no fix; (0, 12.5) is still
        // shown. The address line is added only when the address is non-null.
        if (poi != null && (poi.getLatitude() != 0 || poi.getLongitude() != 0)) {
            viewBinding.location.setText("纬度 " + PublicUtil.latLongitudeTransition(poi.getLatitude())
                    + "\n经度 " + PublicUtil.latLongitudeTransition(poi.getLongitude())
                    + (poi.getAddress() == null ? "" : "\n" + poi.getAddress()));
        } else {
            viewBinding.location.setText("暂无定位");
        }
        orientationSensor = new OrientationSensor(this);
        orientationSensor.setOnOrientationListener(this);
        // Paints a 0° heading before the sensor's first reading arrives.
        onOrientationChanged(0);
    }

    @Override
    public void onOrientationChanged(float angle) {
        viewBinding.compass.setDegree(angle);
        // Rounds to whole degrees; 359.6 shows as 360.
        viewBinding.heading.setText("方向 " + Math.round(angle) + "°");
    }

    @Override
    public void onResume() {
        super.onResume();
        orientationSensor.start();
    }

    @Override
    public void onPause() {
        // Stopping before super.onPause keeps readings from arriving while the screen is hidden.
        orientationSensor.stop();
        super.onPause();
    }
}
