// Stand-in for the ad SDK wrapper: there is no ad service, so no ad is shown and a splash request reports onAdFailed.
package common.lib.app.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import common.lib.app.listener.AdListener;

public class AdControl {
    public void loadSplashAd(Activity activity, ViewGroup container, Object config, AdListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed("no ad"));
        }
    }

    public void showBannerAd(ViewGroup container, Activity activity) {
    }
}
