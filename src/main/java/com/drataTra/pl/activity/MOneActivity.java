/*
 * Runs the home screen: a map centred on the device's location, a two-column grid of scenic-spot
 * cards loaded by two searches, and buttons that open other screens, some behind a
 * location-permission request or a paid-feature check. After the map finishes loading,
 * verifyPermissions either starts location right away or asks for permission first, and a grant
 * leads to initMapSdk. initMapSdk builds the location client, whose callback goes to showLocation.
 * That method stores the fix in the shared POI model, moves the camera, adds a marker and asks for
 * panorama info on a background thread, which posts its result through EventBus. The pause and
 * resume hooks stop and restart the client and orientation sensor alongside the map view.
 */
package com.drataTra.pl.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ZoomControls;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.dialog.TipsDialog;
import app.util.ListPartitioner;
import app.util.OrientationSensor;
import app.util.PermissionChecker;
import app.util.PermissionConstants;
import common.lib.app.AppConfig;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.LogUtils;
import com.cshwzh.wxqjdt.R;
import com.gyf.immersionbar.ImmersionBar;
import com.drataTra.pl.BaseActivity;
import com.drataTra.pl.MyOApplication;
import com.drataTra.pl.adapter.DataListAdapter;
import com.drataTra.pl.adapter.LiveListAdapter;
import com.drataTra.pl.bean.event.BaseMessageEvent;
import com.drataTra.pl.bean.event.PanoramaEvent;
import com.mapapp.pl.databinding.ActivityMainBinding;
import com.drataTra.pl.net.AppExecutors;
import com.drataTra.pl.net.CacheUtils;
import com.drataTra.pl.net.NRequestManager;
import com.drataTra.pl.net.common.dto.SearchScenicSpotDto;
import com.drataTra.pl.net.common.vo.ScenicSpotVO;
import com.drataTra.pl.net.constants.FeatureEnum;
import com.drataTra.pl.net.util.PublicUtil;
import com.drataTra.pl.net.util.SharePreferenceUtils;
import com.drataTra.pl.wiget.PermissionUtil;
import com.mylhyl.circledialog.CircleDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives map-load, click and orientation callbacks itself; onMapLoaded is where the permission
 * and location flow begins.
 */
public class MOneActivity extends BaseActivity<ActivityMainBinding> implements BaiduMap.OnMapLoadedCallback, View.OnClickListener, OrientationSensor.OrientationListener {
    /**
     * Passed both to RxPermissions in requestPermission and to PermissionUtil before several
     * screens open, so each path asks for the same coarse and fine pair.
     */
    public static final String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    private LiveListAdapter adapter;
    /**
     * Together with isFirstLocation this decides whether showLocation handles a fix. Both start
     * true and are only cleared after a fix with usable coordinates, so that handling happens at
     * most once for each activity instance.
     */
    private boolean isRequest = true;
    private boolean isFirstLocation = true;
    private CardView cardViewHb;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * is always more than 1500 ms after it.
     */
    public long time;
    private PanoramaRequest panoramaRequest;
    private BaiduMap baiduMap;

    /**
     * Created lazily in initEngineManager, which onCreate calls before anything else.
     */
    private BMapManager mBMapManager = null;

    private OrientationSensor myOrientationListener;
    private LocationClient mLocClient;

    private int mType = 1;
    /**
     * Only the end of a gesture is acted on; the start and change callbacks are empty.
     */
    public BaiduMap.OnMapStatusChangeListener mapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            // Example: a pinch that ends at zoom 18 passes this check, while one ending at exactly
            // 17 does not.
            if (mapStatus.zoom > 17.0f) {
                try {
                    // The view is pulled back only when payment is required and the MAP_VR feature
                    // is not yet allowed. In that case the map animates back to zoom 15 and the
                    // VIP dialog is shown.
                    if (CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(15.0f));
                        showScaleVipDialog();
                    }
                } catch (NumberFormatException e) {
                }
            }
        }
    };

    /**
     * Opens MapActivity2 only after PermissionUtil reports consent, and only when
     * checkFragmentPermission returned true. The point argument is not read.
     */
    private void checkLocationPermissionAndOpenMap(LatLng point) {
        if (PermissionChecker.checkFragmentPermission(this, getSupportFragmentManager())) {
            PermissionUtil.requestFragmentPermission(this, PermissionConstants.LOCATION_REQUEST,
                    PERMISSIONS_LOCATION, new PermissionUtil.OnGrantedListener() {
                        @Override
                        public void onConsent() {
                            startActivity(new Intent(MOneActivity.this, MapActivity2.class));
                        }

                        @Override
                        public void onReject() {
                        }
                    });
        }
    }

    /**
     * RxPermissions calls this once for each requested permission. A denial whose rationale can
     * still be shown sets the "only" flag that verifyPermissions reads later; a denial without a
     * rationale changes nothing.
     */
    private void onPermissionResult(Permission permission) throws Throwable {
        if (permission.granted) {
            initMapSdk();
        } else if (permission.shouldShowRequestPermissionRationale) {
            // Once this flag is stored, verifyPermissions shows its own dialog before asking again
            // instead of requesting straight away.
            SharePreferenceUtils.put("only", true);
        }
    }

    /**
     * Sets up a single grid adapter and starts two searches, one tagged "baidu" with international
     * false and one tagged "google" with international true, each for at most 40 items. Both
     * callbacks feed their results into that same adapter.
     */
    private void requestData() {
        final DataListAdapter dataAdapter = new DataListAdapter(new DataListAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(final ScenicSpotVO bean) {
                // Only a VIP item is blocked, and only while payment is needed and MAP_VR is not
                // allowed; anything else opens WebActivity for the item.
                if (bean.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                    showVipDialog();
                } else {
                    WebActivity.startMe(MOneActivity.this, bean);
                }
            }
        });
        // Two columns. setResultList swaps in a vertical LinearLayoutManager and a different
        // adapter when it runs.
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        viewBinding.recyclerView.setAdapter(dataAdapter);
        SearchScenicSpotDto searchDto = new SearchScenicSpotDto();
        searchDto.setUserUpload(false);
        searchDto.setKeyword("");
        searchDto.setTag("baidu");
        searchDto.setInternational(false);
        searchDto.setPageSize(40);
        // The callback may arrive on a worker thread, so the adapter is touched only inside
        // runOnUiThread.
        NRequestManager.getStreetListNew(searchDto, new NRequestManager.MainDataCallBack() {
            @Override
            public void callBackData(List<ScenicSpotVO> resultData, ScenicSpotVO headerData) {
                runOnUiThread(() -> {
                    // Example: 40 results go through ListPartitioner.partition with a size of 20,
                    // while 20 or fewer go to the adapter unchanged. A null or empty list leaves
                    // the adapter as it was, and the header is set only when one came back.
                    if (resultData != null && !resultData.isEmpty() && resultData.size() > 20) {
                        if (headerData != null) {
                            dataAdapter.setItems(ListPartitioner.partition(resultData, 20));
                            dataAdapter.setHeader(headerData);
                        } else {
                            dataAdapter.setItems(ListPartitioner.partition(resultData, 20));
                        }
                    } else if (resultData != null && !resultData.isEmpty()) {
                        if (headerData != null) {
                            dataAdapter.setItems(resultData);
                            dataAdapter.setHeader(headerData);
                        } else {
                            dataAdapter.setItems(resultData);
                        }
                    }
                });
            }
        });
        SearchScenicSpotDto searchGoogleDto = new SearchScenicSpotDto();
        searchGoogleDto.setUserUpload(false);
        searchGoogleDto.setKeyword("");
        searchGoogleDto.setInternational(true);
        // Country id 0 is sent together with international set to true. This request differs from
        // the first only in these fields and the tag.
        searchGoogleDto.setCountryId(0L);
        searchGoogleDto.setTag("google");
        searchGoogleDto.setPageSize(40);
        // Like the first request, this callback switches to the UI thread before touching the
        // adapter.
        NRequestManager.getStreetListNew(searchGoogleDto, new NRequestManager.MainDataCallBack() {
            @Override
            public void callBackData(List<ScenicSpotVO> resultData, ScenicSpotVO headerData) {
                runOnUiThread(() -> {
                    if (resultData != null && !resultData.isEmpty() && resultData.size() > 20) {
                        if (headerData != null) {
                            dataAdapter.setItems(ListPartitioner.partition(resultData, 20));
                            dataAdapter.setHeader(headerData);
                        } else {
                            dataAdapter.setItems(ListPartitioner.partition(resultData, 20));
                        }
                    } else if (resultData != null && !resultData.isEmpty()) {
                        if (headerData != null) {
                            dataAdapter.setItems(resultData);
                            dataAdapter.setHeader(headerData);
                        } else {
                            dataAdapter.setItems(resultData);
                        }
                    }
                });
            }
        });
    }

    /**
     * Runs the panorama lookup on the network executor, then posts a PanoramaEvent whose success
     * flag and pid come from the result. The longitude is passed before the latitude, matching
     * getPanoramaInfoByLatLon.
     */
    private void requestPanorama(double longitude, double latitude) {
        AppExecutors.runNetworkIO(new Runnable() {

            @Override
            public void run() {
                try {
                    BaiduPanoData baiduPanoData = panoramaRequest.getPanoramaInfoByLatLon(longitude, latitude);
                    if (baiduPanoData.hasStreetPano()) {
                        LogUtils.d("有街景 = " + baiduPanoData.toString());
                    } else {
                        LogUtils.d("无街景");
                    }
                    BaseMessageEvent messageEvent = new PanoramaEvent();
                    messageEvent.success = baiduPanoData.hasStreetPano();
                    messageEvent.result = baiduPanoData.getPid();
                    EventBus.getDefault().post(messageEvent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * With ThreadMode.MAIN, EventBus delivers the event posted from the network thread on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void panoramaEvent(PanoramaEvent messageEvent) {
    }


    private void requestPermission() {
        // requestEach emits one Permission for each of the two entries. If both are granted,
        // onPermissionResult calls initMapSdk twice, and initMapSdk stops any earlier client
        // before making a new one.
        new RxPermissions(this)
                .requestEach(PERMISSIONS_LOCATION)
                .subscribe(permission -> onPermissionResult(permission));
    }

    /**
     * Click handler for the "authorize" button in the dialog from verifyPermissions; it simply
     * asks for the permissions again.
     */
    private boolean onAuthorizeClick(View v) {
        requestPermission();
        return true;
    }


    /**
     * Returns early on null or empty input, so the RecyclerView keeps its current layout and
     * adapter.
     */
    private void setResultList(List<ScenicSpotVO> result) {
        if (result == null || result.isEmpty()) {
            return;
        }
        adapter.setItems(result);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);// 布局管理器。
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);// 设置 recyclerview 布局方式为纵向布局
        viewBinding.recyclerView.setLayoutManager(linearLayoutManager);
        viewBinding.recyclerView.setHasFixedSize(true);
        viewBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());// 设置Item增加、移除动画
        viewBinding.recyclerView.setNestedScrollingEnabled(false);
        viewBinding.recyclerView.setAdapter(adapter);
    }

    /**
     * Handles a fix only while isFirstLocation or isRequest is still set. The client is stopped
     * whenever the method gets past the coordinate check, including after fixes that it ignores.
     */
    private void showLocation(BDLocation location) {
        if (location == null) return;
        if (isFirstLocation || isRequest) {
            // A latitude or longitude of 0 or Double.MIN_VALUE counts as no fix. The method
            // returns before stopping the client, so the 10000 ms scan span set in initMapSdk
            // delivers another attempt.
            if (location.getLatitude() == 0 || location.getLongitude() == 0 || location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE) {
                Toast.makeText(MOneActivity.this, "无法获取到位置信息，请检查定位权限或GPS定位是否打开", Toast.LENGTH_SHORT).show();
                // Records whether the last attempt gave a usable position; this is set to true
                // just below on success.
                SharePreferenceUtils.put("location_permission", false);
                return;
            }
            SharePreferenceUtils.put("location_permission", true);
            // Writes into the POI model held by the application object, so other code that reads
            // it sees this fix as "my location".
            MyOApplication.getInstance().getPoiModel().setLongitude(location.getLongitude());
            MyOApplication.getInstance().getPoiModel().setLatitude(location.getLatitude());
            MyOApplication.getInstance().getPoiModel().setName("我的位置");
            MyOApplication.getInstance().getPoiModel().setCity(location.getCity());
            // Altitude is copied only when it is neither 0 nor Double.MIN_VALUE, so a missing
            // altitude leaves any earlier value in the model.
            if (location.getAltitude() != 0 && location.getAltitude() != Double.MIN_VALUE) {
                MyOApplication.getInstance().getPoiModel().setAltitude(location.getAltitude());
            }
            MyOApplication.getInstance().getPoiModel().setAddress(location.getAddrStr());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(location.getLatitude(), location.getLongitude()));
            // Zoom is set only for the first fix; otherwise the builder sets only the target, and
            // the update does not set a zoom level.
            if (isFirstLocation) {
                builder.zoom(15.0f);
                isFirstLocation = false;
            }
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_marker);
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(ll)
                    .icon(bitmapDescriptor);
            // Since this block runs at most once for each instance, a single marker is added, at
            // the first usable position.
            this.baiduMap.addOverlay(markerOptions);
            this.baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            // Clearing this flag, together with isFirstLocation above, makes later fixes skip
            // straight to stopping the client.
            isRequest = false;
            this.requestPanorama(location.getLongitude(), location.getLatitude());
        }
        // onResume restarts a client that is not running, so each resume can lead to one more
        // callback, which stops it again here.
        mLocClient.stop();
    }

    /**
     * Reuses an existing manager but calls init every time. The callback passed in is empty, and a
     * false return only shows a long toast.
     */
    public void initEngineManager(Context context) {
        if (mBMapManager == null) {
            mBMapManager = new BMapManager(context);
        }
        if (!mBMapManager.init(errorCode -> {
        })) {
            Toast.makeText(MyOApplication.getInstance().
                    getApplicationContext(), "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * This can run more than once: after the map loads, from the init button and on request code
     * 111. Each run stops the client before, then builds a new LocationClient into mLocClient and
     * registers a new listener.
     */
    public void initMapSdk() {
        // Analytics setup reads its key and channel from the manifest metadata through
        // PublicUtil.metadata. Because it sits here, it runs each time location is started.
        UMConfigure.init(this, PublicUtil.metadata(this, "UMENG_APPKEY"), PublicUtil.metadata(this, "UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // Stops the previous client, if any, before the field is replaced, so a running client is
        // not left behind once its reference is gone.
        if (mLocClient != null) mLocClient.stop();
        try {
            mLocClient = new LocationClient(this.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置定位模式为高精度
        option.setCoorType("bd09ll");
        //设置返回经纬度坐标类型为百度经纬度坐标
        option.setOpenGps(true);
        // The scan span is in milliseconds, so the SDK repeats the fix about every 10 seconds
        // until showLocation stops the client.
        option.setScanSpan(10000);
        option.setIsNeedAltitude(true);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setLocationNotify(true);
        option.setNeedDeviceDirect(true);
        MyLocationConfiguration myLocationConfiguration = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, null, Integer.MIN_VALUE, Integer.MIN_VALUE);
        baiduMap.setMyLocationConfiguration(myLocationConfiguration);
        // A new listener is registered on each new client, and every callback goes to
        // showLocation.
        mLocClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location == null) return;
                showLocation(location);
            }
        });
        // Options are applied before start so the first request already uses high accuracy and the
        // bd09ll coordinates.
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        if (getImmersionBar()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .transparentStatusBar()
                    .navigationBarColor(R.color.white)
                    .navigationBarDarkIcon(true)
                    .init();
        }
        // USE_TIME is written only when no value was stored (read as 0), so it keeps the time of
        // the first launch that reached this point.
        long startTime = (long) SharePreferenceUtils.get("USE_TIME", 0L);
        if (startTime == 0) {
            SharePreferenceUtils.put("USE_TIME", System.currentTimeMillis());
        }
        panoramaRequest = PanoramaRequest.getInstance(this);
        myOrientationListener = new OrientationSensor(this);
        myOrientationListener.setOnOrientationListener(this);
        // This card is looked up with findViewById rather than through viewBinding, but its clicks
        // go to onClick like the other views.
        cardViewHb = findViewById(R.id.cardHaiBas);
        cardViewHb.setOnClickListener(this);
        viewBinding.header.setOnClickListener(this);
        viewBinding.imageGuomei.setOnClickListener(this);
        viewBinding.imageGuowai.setOnClickListener(this);
        viewBinding.imageQY.setOnClickListener(this);
        viewBinding.cardSearch.setOnClickListener(this);
        viewBinding.fxzn.setOnClickListener(this);
        viewBinding.btInitMap.setOnClickListener(this);
        // INVISIBLE, not GONE, so the hidden panel still takes up its space in the layout.
        viewBinding.panelLayout.setVisibility(AppConfig.isShowPanel() ? LinearLayout.VISIBLE : LinearLayout.INVISIBLE);
        viewBinding.ivRadar.setOnClickListener(this);
        viewBinding.mapView.showZoomControls(false);
        // baiduMap is assigned here. The pause, resume and location methods use it without a null
        // check, so they depend on this having run.
        baiduMap = viewBinding.mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setOnMapStatusChangeListener(mapStatusChangeListener);
        baiduMap.setOnMapLoadedCallback(this);
        viewBinding.moreTvClick.setOnClickListener(this);
        viewBinding.imageVR.setOnClickListener(this);
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Same permission-then-MapActivity2 flow as checkLocationPermissionAndOpenMap,
                // written inline for a single tap.
                if (PermissionChecker.checkFragmentPermission(MOneActivity.this, getSupportFragmentManager())) {
                    PermissionUtil.requestFragmentPermission(MOneActivity.this, PermissionConstants.LOCATION_REQUEST,
                            PERMISSIONS_LOCATION, new PermissionUtil.OnGrantedListener() {
                                @Override
                                public void onConsent() {
                                    startActivity(new Intent(MOneActivity.this, MapActivity2.class));
                                }

                                @Override
                                public void onReject() {
                                }
                            });
                }
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
            }
        });
        // A double tap goes through checkLocationPermissionAndOpenMap, which does not use the
        // tapped point.
        baiduMap.setOnMapDoubleClickListener((latLng -> {
            checkLocationPermissionAndOpenMap(latLng);
        }));
        Calendar c = Calendar.getInstance();
        int y = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based
        int m = c.get(Calendar.MONTH) + 1;
        int d = c.get(Calendar.DAY_OF_MONTH);
        // Example: 5 March 2024 is shown with year 2024, month 3 and day 5; the month is shifted
        // because Calendar counts from 0.
        this.viewBinding.dateText.setText(y + "年" + m + "月" + d + "日");
        this.setTitle(PublicUtil.getAppName(this));
        this.viewBinding.cardViewktlp.setOnClickListener(this);
        // Keeps the layout's default text when AppConfig gives an empty or null summary.
        if (!TextUtils.isEmpty(AppConfig.getSummary())) {
            this.viewBinding.summaryText.setText(AppConfig.getSummary());
        }
        this.requestData(); //请求数据,生成卡片
        // The search card is visible only while payment is required and is GONE otherwise.
        this.viewBinding.cardSearch.setVisibility(CacheUtils.isNeedPay() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 111 restarts location with any result code, without checking permissions
        // here.
        if (requestCode == 111) {
            initMapSdk();
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a first press at t=10000 ms stores time and shows the toast. A second press at
        // 11000 ms (1000 ms later) exits, while one at 12000 ms (2000 ms later) shows the toast
        // again.
        if ((System.currentTimeMillis() - time) > 1500) {
            time = System.currentTimeMillis();
            Toast.makeText(this, "再按一次返回退出", Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btInitMap: //定位SDK授权定位
                // When CacheUtils reports that location permission is needed, the full
                // verifyPermissions flow runs; otherwise location starts directly.
                if (CacheUtils.isNeedLocPermission()) {
                    verifyPermissions();
                } else {
                    initMapSdk();
                }
                break;
            case R.id.moreTvClick:
            // Two views share a case and open the list on tab 2, the same tab as imageGuowai.
            case R.id.imgClickMore:
                MainTabListActivity.startIntent(this, 2);
                break;
            case R.id.imageGuomei:
                MainTabListActivity.startIntent(this, 1);
                break;
            case R.id.imageVR:
                MainTabListActivity.startIntent(this, 3);
                break;
            case R.id.imageGuowai:
                MainTabListActivity.startIntent(this, 2);
                break;
            case R.id.imageQY:
                startActivity(new Intent(this, QYDTActivity.class));
                break;
            case R.id.header:
                startActivity(new Intent(this, MineActivity.class));
                break;
            case R.id.cardSearch:
                MainSearchActivity.startIntent(this, 1);
                break;
            case R.id.cardViewktlp:
                // Each gated card follows the same order. First checkFragmentPermission must
                // return true, then PermissionUtil must report consent, and then, for some cards,
                // isFlagFree decides between opening the screen and showing the VIP dialog.
                if (PermissionChecker.checkFragmentPermission(this, getSupportFragmentManager())) {
                    PermissionUtil.requestFragmentPermission(this, PermissionConstants.LOCATION_REQUEST,
                            PERMISSIONS_LOCATION, new PermissionUtil.OnGrantedListener() {
                                @Override
                                public void onConsent() {
                                    if (CacheUtils.isFlagFree()) {
                                        startActivity(new Intent(MOneActivity.this, LPActivity.class));
                                    } else {
                                        showVipDialog();
                                    }
                                }

                                @Override
                                public void onReject() {
                                }
                            });
                }
                break;
            case R.id.cardHaiBas:
                // This card needs only the permission consent; no free-flag check comes before
                // PseActivity opens.
                if (PermissionChecker.checkFragmentPermission(this, getSupportFragmentManager())) {
                    PermissionUtil.requestFragmentPermission(this, PermissionConstants.LOCATION_REQUEST,
                            PERMISSIONS_LOCATION, new PermissionUtil.OnGrantedListener() {
                                @Override
                                public void onConsent() {
                                    startActivity(new Intent(MOneActivity.this, PseActivity.class));
                                }

                                @Override
                                public void onReject() {
                                }
                            });
                }
                break;
            case R.id.fxzn:
                if (PermissionChecker.checkFragmentPermission(this, getSupportFragmentManager())) {
                    PermissionUtil.requestFragmentPermission(this, PermissionConstants.LOCATION_REQUEST,
                            PERMISSIONS_LOCATION, new PermissionUtil.OnGrantedListener() {
                                @Override
                                public void onConsent() {
                                    if (CacheUtils.isFlagFree()) {
                                        startActivity(new Intent(MOneActivity.this, CompassActivity.class));
                                    } else {
                                        showVipDialog();
                                    }
                                }

                                @Override
                                public void onReject() {
                                }
                            });
                }
                break;
            case R.id.ivRadar:
                if (PermissionChecker.checkFragmentPermission(this, getSupportFragmentManager())) {
                    PermissionUtil.requestFragmentPermission(this, PermissionConstants.LOCATION_REQUEST,
                            PERMISSIONS_LOCATION, new PermissionUtil.OnGrantedListener() {
                                @Override
                                public void onConsent() {
                                    if (CacheUtils.isFlagFree()) {
                                        startActivity(new Intent(MOneActivity.this, RadarActivity.class));
                                    } else {
                                        showVipDialog();
                                    }
                                }

                                @Override
                                public void onReject() {
                                }
                            });
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The map engine is set up before super.onCreate. viewBinding is only used after
        // super.onCreate returns, so mapView.onCreate has to come after it.
        initEngineManager(getApplicationContext());
        super.onCreate(savedInstanceState);
        this.viewBinding.mapView.onCreate(this, savedInstanceState);
    }

    @Override
    public void onMapLoaded() {
        // Hides the map view's child at index 1, but only if it is an ImageView or ZoomControls,
        // so a different layout of children is left as it is.
        View child = this.viewBinding.mapView.getChildAt(1);
        if ((child != null) && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        // The permission check waits until the map has loaded, so initMapSdk can configure
        // baiduMap as soon as it runs.
        verifyPermissions();
    }

    @Override
    public void onOrientationChanged(float angle) {
    }

    @Override
    public void onPause() {
        this.viewBinding.mapView.onPause();
        // The client may still be null if location never started, hence the null check. It is
        // stopped only if running, and onResume mirrors this check.
        if (mLocClient != null && mLocClient.isStarted()) {
            mLocClient.stop();
        }
        // The map, location display and sensor are paused first, and super.onPause is called last.
        this.baiduMap.setMyLocationEnabled(false);
        myOrientationListener.stop();
        super.onPause();
    }

    @Override
    public void onResume() {
        this.viewBinding.mapView.onResume();
        // Restarts only a client that exists and is stopped; a client that was never created stays
        // null until initMapSdk runs.
        if (mLocClient != null && !mLocClient.isStarted()) {
            mLocClient.start();
        }
        this.baiduMap.setMyLocationEnabled(true);
        myOrientationListener.start();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.viewBinding.mapView.onSaveInstanceState(outState);
    }


    /**
     * Layer 2 shows the normal map with traffic and switches location display to FOLLOWING. Layer
     * 3 shows the satellite map without traffic, and any other value is passed through unchanged.
     * The FOLLOWING setting stays after leaving layer 2.
     */
    public void setMapType(int layerType) {
        if (layerType == 2) {
            baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
            baiduMap.setTrafficEnabled(true);
            baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.FOLLOWING, true, null));
        } else {
            if (layerType == 3) {
                layerType = BaiduMap.MAP_TYPE_SATELLITE;
            }
            baiduMap.setMapType(layerType);
            baiduMap.setTrafficEnabled(false);
        }
    }

    /**
     * Offers a jump to the app settings through goIntentSetting; the cancel button does nothing.
     */
    public void showPermissionDialog() {
        this.showAlertDialog("权限申请", "感谢使用，该功能需要获得位置权限，请设置应用允许获得位置权限，否则您可能无法正常使用该功能，谢谢您的支持。", "去设置", "暂不", new TipsDialog.TipsListener() {
            @Override
            public void onConfirm() {
                goIntentSetting();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public void verifyPermissions() {
        // Reads the flag that onPermissionResult sets after a denial that still allowed a
        // rationale.
        final boolean only = (boolean) SharePreferenceUtils.get("only", false);
        // Below Android M, permissions are granted at install, so location starts without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                initMapSdk();
            } else {
                // On the first request the system prompt appears directly; after a denial with
                // rationale, this dialog explains the need first, and its positive button asks
                // again.
                if (!only) {
                    requestPermission();
                } else {
                    final CircleDialog.Builder dialog = new CircleDialog.Builder();
                    dialog.setTitle("权限申请");
                    dialog.setWidth(0.8f);
                    dialog.configTitle(params -> params.j = true);
                    dialog.l(0.5f);
                    dialog.setText("请授予应用位置权限，否则您无法正常使用部分功能");
                    dialog.setNegative("暂不", null);
                    dialog.setPositive("授权", view -> onAuthorizeClick(view));
                    dialog.show(getSupportFragmentManager());
                }
            }
        } else {
            initMapSdk();
        }
    }

    public void zoomIn() {
        // Animates only while the current zoom is below the maximum. Example: at maxZoom 21 and
        // zoom 21, nothing happens.
        if (baiduMap.getMaxZoomLevel() > baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
        }
    }

    public void zoomOut() {
        // The same limit on the way out: at the minimum zoom, the call does nothing.
        if (baiduMap.getMinZoomLevel() < baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }
    }
}
