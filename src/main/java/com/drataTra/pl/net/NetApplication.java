package com.drataTra.pl.net;

import android.app.Application;
import android.content.Context;

import com.drataTra.pl.net.util.SharePreferenceUtils;

/**
 * Base application of the net layer: keeps the context for the net classes and gives the server address.
 */
public class NetApplication extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    /** The backend address, one setting ("server_url"), default this machine's loopback. */
    public static String getBaseUrl() {
        String url = (String) SharePreferenceUtils.get("server_url", "http://127.0.0.1:8080/");
        return url.endsWith("/") ? url : url + "/";
    }
}
