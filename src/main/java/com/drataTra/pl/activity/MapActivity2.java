/*
 * Shows a Baidu map centred on the app's stored location with a marker. The style dialog switches
 * between the normal and satellite layers and toggles traffic. The chosen style and switch are
 * kept in fields and passed to each new StyleMenuDialog, so it opens with the current choice.
 * MapView needs the activity's lifecycle calls forwarded, which the overrides below do.
 */
package com.drataTra.pl.activity;

import android.os.Bundle;

import app.ui.dialog.StyleMenuDialog;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.cshwzh.wxqjdt.R;
import com.drataTra.pl.BaseActivity;
import com.drataTra.pl.MyOApplication;
import com.drataTra.pl.bean.PoiModel;
import com.mapapp.pl.databinding.ActivityMain2Binding;

/**
 * Full map with the location marker and the style menu (map type and traffic switch).
 */
public class MapActivity2 extends BaseActivity<ActivityMain2Binding> implements StyleMenuDialog.StyleSelectListener {

    private BaiduMap baiduMap;
    /** Last chosen style (1 normal, 2 3D, 3 satellite) and traffic switch (1 on), kept for the next opening. */
    private int algorithmType = 1;
    private int switchState = 0;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which has already bound the layout and called initView.
        viewBinding.mapView.onCreate(this, savedInstanceState);
    }

    @Override
    public void initView() {
        // Each tap builds a new dialog seeded with the current values; this activity receives the
        // choice through onSelect.
        viewBinding.style.setOnClickListener(v -> new StyleMenuDialog(this, this, algorithmType, switchState).show());
        baiduMap = viewBinding.mapView.getMap();
        // Starts on the normal map, matching the initial algorithmType of 1.
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        PoiModel poi = MyOApplication.getInstance().getPoiModel();
        // A missing location, or one at exactly (0, 0), is treated as unknown: no marker is added
        // and the map keeps its default view.
        if (poi != null && (poi.getLatitude() != 0 || poi.getLongitude() != 0)) {
            LatLng ll = new LatLng(poi.getLatitude(), poi.getLongitude());
            baiduMap.addOverlay(new MarkerOptions().position(ll)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_marker)));
            // Animates to the marker at zoom 15.
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                    new MapStatus.Builder().target(ll).zoom(15.0f).build()));
        }
    }

    /**
     * style -1 means only the switch changed. Styles map as MOneActivity.setMapType maps its
     * layers: 1 and 2 (3D) show the normal map, 3 the satellite map.
     */
    @Override
    public void onSelect(int style, int switchState) {
        if (style != -1) {
            algorithmType = style;
            // For example, style 2 (3D) sets the normal map type but is still stored as 2 and
            // passed to the next dialog.
            baiduMap.setMapType(style == 3 ? BaiduMap.MAP_TYPE_SATELLITE : BaiduMap.MAP_TYPE_NORMAL);
        }
        this.switchState = switchState;
        // The traffic layer follows the switch on every call, including calls with style -1.
        baiduMap.setTrafficEnabled(switchState == 1);
    }

    @Override
    public void onResume() {
        // The MapView is resumed, paused and destroyed before the activity's matching super call.
        viewBinding.mapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        viewBinding.mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        viewBinding.mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView store its own state in the same bundle.
        viewBinding.mapView.onSaveInstanceState(outState);
    }
}
