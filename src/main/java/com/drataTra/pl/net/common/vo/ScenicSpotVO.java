/*
 * Data for one street-view spot as the search returns it. It is Serializable, so it can be passed
 * whole, for example in an Intent extra.
 */
package com.drataTra.pl.net.common.vo;

import java.io.Serializable;

/**
 * A street-view spot: poster is a file name under the config's mapvr_image_url_prefix, url its page.
 */
public class ScenicSpotVO implements Serializable {
    /**
     * id, countryId and the boolean flags are primitives, so a field missing from the JSON reads
     * as 0 or false.
     */
    private long id;
    private String title;
    private String poster;
    private String url;
    private String tag;
    private boolean vip;
    private boolean international;
    private long countryId;
    private boolean userUpload;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only title, url and vip have setters; the other fields are filled when the object is parsed.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getPoster() {
        return poster;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTag() {
        return tag;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public boolean isInternational() {
        return international;
    }

    public long getCountryId() {
        return countryId;
    }

    public boolean isUserUpload() {
        return userUpload;
    }
}
