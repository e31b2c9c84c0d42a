// Stand-in for the Baidu panorama SDK's engine manager: nothing to start, init always succeeds.
package com.baidu.lbsapi;

import android.content.Context;

public class BMapManager {
    public BMapManager(Context context) {
    }

    public boolean init(MKGeneralListener listener) {
        return true;
    }
}
