// Stand-in for the Baidu panorama SDK's lookup: there is no panorama service, so no place has a street panorama.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;

import com.baidu.lbsapi.model.BaiduPanoData;

public class PanoramaRequest {
    private static final PanoramaRequest INSTANCE = new PanoramaRequest();

    public static PanoramaRequest getInstance(Context context) {
        return INSTANCE;
    }

    public BaiduPanoData getPanoramaInfoByLatLon(double longitude, double latitude) {
        return new BaiduPanoData();
    }
}
