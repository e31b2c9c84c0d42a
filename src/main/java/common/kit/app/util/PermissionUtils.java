package common.kit.app.util;

import android.os.Build;

public class PermissionUtils {
    /**
     * From Android 6 a permission refused for good (no rationale any more) can only be granted
     * on the app's settings page.
     */
    public static boolean isLocationSettingNeeded() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
