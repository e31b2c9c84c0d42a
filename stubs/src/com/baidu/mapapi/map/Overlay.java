// Stand-in for the Baidu map SDK's overlay: an entry in BaiduMap.getOverlays().
package com.baidu.mapapi.map;

public class Overlay {
}
