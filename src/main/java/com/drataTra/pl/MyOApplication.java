/*
 * Application subclass that publishes itself through a static instance in onCreate and installs
 * MultiDex when the base context is attached. At startup it also sets up utility, cache, analytics
 * and privacy libraries. Baidu location and map setup is a separate step, initBaiduSdk, for
 * callers to invoke, and getPoiModel hands out one shared PoiModel.
 */
package com.drataTra.pl;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import common.lib.app.sdk.PrivacyInitializer;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.Utils;
import com.drataTra.pl.bean.PoiModel;
import com.drataTra.pl.net.CacheUtils;
import com.drataTra.pl.net.NetApplication;
import com.drataTra.pl.net.util.PublicUtil;
import com.drataTra.pl.net.util.SharePreferenceUtils;
import com.umeng.commonsdk.UMConfigure;

public class MyOApplication extends NetApplication {

    // 调用sdk 需要context
    public static MyOApplication instance;
    public PoiModel poiModel;

    /**
     * Returns null until onCreate has assigned instance.
     */
    public static MyOApplication getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public PoiModel getPoiModel() {
        // Created on the first call and then kept, so every caller of this method shares the same
        // PoiModel.
        if (poiModel == null) {
            poiModel = new PoiModel();
        }
        return poiModel;
    }

    public void initBaiduSdk() {
        // 同意隐私协议后初始化百度定位和地图 SDK，传入 ApplicationContext
        try {
            LocationClient.setAgreePrivacy(true);
            SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
            SDKInitializer.initialize(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback retries initialization with the application object itself, and the
            // coordinate type below is set on either path.
            SDKInitializer.initialize(this);
        }

        // 使用 BD09LL 坐标类型
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        //Utils 工具类初始化
        Utils.init(this);
        //缓存工具类初始化
        CacheUtils.init(this);
        //用户尚未同意隐私协议时只做友盟预初始化
        boolean isReadPrivacy = (boolean) SharePreferenceUtils.get("isReadPrivacy", false);
        if (!isReadPrivacy) {
            UMConfigure.preInit(this, PublicUtil.metadata(this, "UMENG_APPKEY"), PublicUtil.metadata(this, "UMENG_CHANNEL"));
        }
        // Runs whether or not the user has agreed to the privacy terms.
        PrivacyInitializer.init(this);

        //setting vm policy
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // A VmPolicy built with no detect calls replaces the current VM policy with one that
        // enables no checks.
        StrictMode.setVmPolicy(builder.build());


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure(); //7.0适配
        }
    }
}
