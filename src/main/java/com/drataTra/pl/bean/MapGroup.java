/*
 * Holds the regional map catalogue as filled from JSON by name: groups hold sub-groups, and
 * sub-groups hold MapListBean entries. A MapListBean ties its url to a file under the app's files
 * directory in maps/. Whether a map is downloaded, and whether it is a PDF, are both worked out
 * from that file's path and existence, not from stored flags.
 */
package com.drataTra.pl.bean;

import android.net.Uri;

import com.drataTra.pl.MyOApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** A group of regional maps: {"title", "subGroupList": [{"title", "mapList": [{"title", "url"}]}]}. */
public class MapGroup {
    private String title;
    /**
     * A JSON object without the key keeps this empty list. An explicit null replaces it with null.
     */
    private List<MapSubGroup> subGroupList = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public List<MapSubGroup> getSubGroupList() {
        return subGroupList;
    }

    public static class MapSubGroup {
        private String title;
        private List<MapListBean> mapList = new ArrayList<>();

        public String getTitle() {
            return title;
        }

        public List<MapListBean> getMapList() {
            return mapList;
        }

        /** One map image (or PDF) at url, kept under the app's files in maps/ once downloaded. */
        public static class MapListBean {
            private String title;
            private String url;
            private String groupName;
            private String parentId;
            private String parentGroupName;
            private String groupId;
            private int orderInGroup;
            private int mapType;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public void setParentGroupName(String parentGroupName) {
                this.parentGroupName = parentGroupName;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public void setOrderInGroup(int orderInGroup) {
                this.orderInGroup = orderInGroup;
            }

            public void setMapType(int mapType) {
                this.mapType = mapType;
            }

            public File getLocalStorageFile() {
                // The file name is the url's last path segment; a url ending in /x/beijing.jpg
                // gives maps/beijing.jpg. Two urls with the same last segment therefore share one
                // file.
                String name = url == null ? null : Uri.parse(url).getLastPathSegment();
                // With no segment, or a null url, the name is the decimal hashCode of the url
                // string ("null" for a null url).
                if (name == null || name.isEmpty()) name = String.valueOf(String.valueOf(url).hashCode());
                return new File(new File(MyOApplication.getInstance().getFilesDir(), "maps"), name);
            }

            public boolean isDownloaded() {
                // Any existing file counts, whatever its size.
                return getLocalStorageFile().exists();
            }

            public boolean isPdf() {
                // Decided by the file name only, ignoring case, so MAP.PDF counts. Locale.ROOT
                // keeps the lowercasing free of the device's language rules.
                return getLocalStorageFile().getName().toLowerCase(Locale.ROOT).endsWith(".pdf");
            }
        }
    }
}
