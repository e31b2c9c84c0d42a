/*
 * Checks small helpers under Robolectric: list partitioning, a phone-number check, where a map
 * bean keeps its downloaded file, and the consent flag that PrivacyInitializer reads from shared
 * preferences.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.drataTra.pl.MyOApplication;
import com.drataTra.pl.bean.MapGroup;
import com.drataTra.pl.net.util.SharePreferenceUtils;

import common.lib.app.sdk.PrivacyInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CoreUtilTest {
    @Test
    public void partitionKeepsOrderAndRest() {
        // Five items in parts of two keep their order, with the single leftover as the last part;
        // an empty list gives no parts at all, not one empty part.
        List<List<Integer>> parts = ListPartitioner.partition(Arrays.asList(1, 2, 3, 4, 5), 2);
        assertEquals(Arrays.asList(Arrays.asList(1, 2), Arrays.asList(3, 4), Arrays.asList(5)), parts);
        assertTrue(ListPartitioner.partition(Arrays.<Integer>asList(), 20).isEmpty());
    }

    @Test
    public void phoneNumbers() {
        assertTrue(PhoneUtils.isPhoneNumber("13812345678"));
        // An 11-digit number whose second digit is 2 and a 10-digit number are both rejected, and
        // null returns false instead of throwing.
        assertFalse(PhoneUtils.isPhoneNumber("12812345678"));
        assertFalse(PhoneUtils.isPhoneNumber("1381234567"));
        assertFalse(PhoneUtils.isPhoneNumber(null));
    }

    @Test
    public void mapFileUnderAppFiles() throws Exception {
        MapGroup.MapSubGroup.MapListBean bean = new MapGroup.MapSubGroup.MapListBean();
        bean.setUrl("http://127.0.0.1:8080/files/hebei.jpg");
        // Here the file is named by the URL's last path segment under maps in the app's files dir;
        // host and port play no part.
        File file = bean.getLocalStorageFile();
        assertEquals(new File(MyOApplication.getInstance().getFilesDir(), "maps/hebei.jpg"), file);
        assertFalse(bean.isPdf());
        assertFalse(bean.isDownloaded());
        // isDownloaded follows the file's existence; the parent directory must exist or
        // createNewFile throws IOException.
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
        assertTrue(bean.isDownloaded());
        // An upper-case .PDF extension still counts as a PDF.
        bean.setUrl("http://127.0.0.1:8080/files/china.PDF");
        assertTrue(bean.isPdf());
    }

    @Test
    public void privacyFollowsStoredConsent() {
        // init copies the preference into a field once, so it must run again after the put before
        // the flag reads true.
        PrivacyInitializer.init(MyOApplication.getInstance());
        assertFalse(PrivacyInitializer.isPrivacyAgreed());
        SharePreferenceUtils.put("isReadPrivacy", true);
        PrivacyInitializer.init(MyOApplication.getInstance());
        assertTrue(PrivacyInitializer.isPrivacyAgreed());
    }
}
