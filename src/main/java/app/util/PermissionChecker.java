package app.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

public class PermissionChecker {
    public static void showToast(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    /**
     * Whether a permission request can be made now: the request adds a fragment, which is only
     * allowed while the activity is alive and its state not yet saved.
     */
    public static boolean checkFragmentPermission(Activity activity, FragmentManager fragmentManager) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed()
                && fragmentManager != null && !fragmentManager.isStateSaved() && !fragmentManager.isDestroyed();
    }
}
