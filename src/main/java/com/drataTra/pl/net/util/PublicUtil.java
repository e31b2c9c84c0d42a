/*
 * Small static helpers: rounding decimals, writing degrees as degree-minute-second text, reading
 * manifest meta-data and asset files, and getting the app label. The two readers return null
 * instead of throwing when an item is missing or can't be read.
 */
package com.drataTra.pl.net.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class PublicUtil {

    public static double round(double value, int scale) {
        // new BigDecimal(double) keeps the exact binary value. So 2.675 at scale 2 gives 2.67, not
        // 2.68, because the stored double is slightly below 2.675.
        return new BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** Degrees to degree-minute-second, sign dropped: 39.9075 -> 39°54'27.0" */
    public static String latLongitudeTransition(double degrees) {
        // Works in tenths of an arc second, 36000 per degree, so rounding happens once and seconds
        // never show 60.0. For 39.9075 that is 1436670 tenths: 1436670/36000 = 39 degrees,
        // 1436670/600 % 60 = 54 minutes, and 1436670 % 600 / 10.0 = 27.0 seconds.
        long tenths = Math.round(Math.abs(degrees) * 36000);
        return String.format(Locale.US, "%d°%d'%.1f\"", tenths / 36000, tenths / 600 % 60, tenths % 600 / 10.0);
    }

    /** A manifest meta-data value as text, or null. */
    public static String metadata(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares none. Any value type is turned to text
            // with String.valueOf.
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String readAssets(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies 8 KB chunks until read reports the end of the stream. All the bytes are then
            // decoded as UTF-8 at once, so a multibyte character split across two chunks stays
            // whole.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, a missing asset included, yields null.
            return null;
        }
    }

    public static String getAppName(Context context) {
        // Returns the label from the application info, as the launcher would show it.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
