// Stand-in for the Baidu panorama SDK's lookup result: no street panorama, no panorama id.
package com.baidu.lbsapi.model;

public class BaiduPanoData {
    public boolean hasStreetPano() {
        return false;
    }

    public String getPid() {
        return null;
    }
}
