/*
 * Keeps the backend's config and the user as JSON strings in SharedPreferences, under two keys.
 * Every getter reads and parses the stored string again, so there is no copy in memory. The user
 * getter never returns null. Feature checks compare enum names against the user's stored list.
 */
package com.drataTra.pl.net;

import android.content.Context;

import com.drataTra.pl.net.common.vo.UserVO;
import com.drataTra.pl.net.constants.FeatureEnum;
import com.drataTra.pl.net.constants.SysConfigEnum;
import com.drataTra.pl.net.util.GsonUtil;
import com.drataTra.pl.net.util.SharePreferenceUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * The backend's config and the logged-in user, kept in SharedPreferences.
 */
public class CacheUtils {
    private static final String KEY_CONFIG = "net_config";
    private static final String KEY_USER = "net_user";

    public static void init(Context context) {
        // Keeps the application context rather than the one passed in, so no activity is held.
        NetApplication.context = context.getApplicationContext();
    }

    public static void saveConfig(Map<String, String> config) {
        // Replaces the whole stored map; keys missing from the new map are gone afterwards.
        SharePreferenceUtils.put(KEY_CONFIG, GsonUtil.toJson(config));
    }

    public static String getConfig(String key, String defaultValue) {
        // Nothing stored reads as an empty map; a null parse falls back to defaultValue.
        Map<String, String> config = GsonUtil.fromJson((String) SharePreferenceUtils.get(KEY_CONFIG, "{}"),
                new TypeToken<HashMap<String, String>>() {}.getType());
        String value = config == null ? null : config.get(key);
        return value == null ? defaultValue : value;
    }

    public static int getConfigInt(SysConfigEnum key) {
        // A missing key gives 0; a stored value that is not an integer makes parseInt throw.
        return Integer.parseInt(getConfig(key.key, "0"));
    }

    private static boolean getConfigBool(SysConfigEnum key, boolean defaultValue) {
        // Only "true", in any case, is true. A stored "1" gives false even where the default is
        // true.
        return Boolean.parseBoolean(getConfig(key.key, String.valueOf(defaultValue)));
    }

    /** Payment is needed unless the server says otherwise. */
    public static boolean isNeedPay() {
        return getConfigBool(SysConfigEnum.NEED_PAY, true);
    }

    public static boolean isFlagFree() {
        return getConfigBool(SysConfigEnum.FLAG_FREE, false);
    }

    public static boolean isNeedLocPermission() {
        return getConfigBool(SysConfigEnum.NEED_LOC_PERMISSION, true);
    }

    public static boolean isNeedVerificationCode() {
        return getConfigBool(SysConfigEnum.NEED_VERIFICATION_CODE, true);
    }

    public static void saveUser(UserVO user) {
        SharePreferenceUtils.put(KEY_USER, GsonUtil.toJson(user));
    }

    /** The stored user, or an empty one (null name) when nobody has logged in. */
    public static UserVO getUserPassword() {
        UserVO user = GsonUtil.fromJson((String) SharePreferenceUtils.get(KEY_USER, ""), UserVO.class);
        // When the parse gives null, a fresh UserVO is returned in its place.
        return user == null ? new UserVO() : user;
    }

    public static boolean isTokenValid() {
        UserVO user = getUserPassword();
        // expireTime is compared with the clock in milliseconds; a time equal to now is already
        // invalid.
        return user.getToken() != null && !user.getToken().isEmpty() && user.getExpireTime() > System.currentTimeMillis();
    }

    public static boolean canUse(FeatureEnum feature) {
        UserVO user = getUserPassword();
        // Compares enum names as strings; a null feature list means no features.
        return user.getFeatures() != null && user.getFeatures().contains(feature.name());
    }

    /** Called only after a purchase that the billing service reported paid. */
    public static void addFeature(FeatureEnum feature) {
        UserVO user = getUserPassword();
        // Adds the name only once, then writes the whole user back.
        if (!user.getFeatures().contains(feature.name())) user.getFeatures().add(feature.name());
        saveUser(user);
    }
}
