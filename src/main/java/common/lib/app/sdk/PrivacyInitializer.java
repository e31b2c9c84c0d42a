package common.lib.app.sdk;

import android.content.Context;

import com.drataTra.pl.net.util.SharePreferenceUtils;

/**
 * Gate for the SDKs that may run only after the user agreed to the privacy policy. init takes in
 * the stored consent ("isReadPrivacy"); isPrivacyAgreed answers from it.
 */
public class PrivacyInitializer {
    private static volatile boolean agreed;

    public static void init(Context context) {
        agreed = (boolean) SharePreferenceUtils.get("isReadPrivacy", false);
    }

    public static boolean isPrivacyAgreed() {
        return agreed;
    }
}
