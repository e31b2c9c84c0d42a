package common.lib.app;

import com.drataTra.pl.net.CacheUtils;

/**
 * App-wide flags: the review state, and what the main screen shows, from the backend's config.
 */
public class AppConfig {
    /** Set at start from the stored "ISGiveHaoping". */
    public static boolean hasGivenReview;

    /** The tools panel of the main screen; shown unless the config says "show_panel" false. */
    public static boolean isShowPanel() {
        return Boolean.parseBoolean(CacheUtils.getConfig("show_panel", "true"));
    }

    /** The main screen's summary line from the config, empty when it gives none. */
    public static String getSummary() {
        return CacheUtils.getConfig("summary", "");
    }
}
