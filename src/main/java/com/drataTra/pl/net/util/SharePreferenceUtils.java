/*
 * Stores and reads simple values in one private preferences file. A value must be read with a
 * default of the same type it was put with: put(k, 5L) then get(k, 0L) works, but get(k, 0) calls
 * getInt on a long entry and throws ClassCastException.
 */
package com.drataTra.pl.net.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.drataTra.pl.net.NetApplication;

/**
 * One SharedPreferences file; the stored type follows the value (or the default on get).
 */
public class SharePreferenceUtils {
    private static final String FILE = "app_share";

    private static SharedPreferences sp() {
        // Falls back to the utilcode app context when NetApplication.onCreate has not stored one
        // yet.
        Context context = NetApplication.context != null ? NetApplication.context : Utils.getApp();
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        // Types other than the four boxed ones, such as Double, are stored as their toString text.
        // A null value stores a null string, which SharedPreferences treats as removing the key.
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, value == null ? null : value.toString());
        // apply writes to disk in the background, but a later get in this process already sees the
        // new value.
        editor.apply();
    }

    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = sp();
        if (defaultValue instanceof Boolean) return sp.getBoolean(key, (Boolean) defaultValue);
        if (defaultValue instanceof Long) return sp.getLong(key, (Long) defaultValue);
        if (defaultValue instanceof Integer) return sp.getInt(key, (Integer) defaultValue);
        if (defaultValue instanceof Float) return sp.getFloat(key, (Float) defaultValue);
        // Any other default, null included, reads a string; a default that is not a String throws
        // ClassCastException at this cast.
        return sp.getString(key, (String) defaultValue);
    }
}
