// Stand-in for the app's billing/payment SDK (not to be had): every purchase answers unpaid.
// Only a test's own call to setPaidForTest may change that; the app never calls it.
package com.lib.billing;

import android.os.Handler;
import android.os.Looper;

public final class Billing {
    private static boolean paid;

    public interface Callback {
        void onResult(boolean paid, String message);
    }

    public static void setPaidForTest(boolean value) {
        paid = value;
    }

    /** Answers on the main thread. */
    public static void purchase(String planId, Callback callback) {
        boolean result = paid;
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onResult(result, result ? "支付成功" : "未支付：支付服务不可用"));
    }
}
