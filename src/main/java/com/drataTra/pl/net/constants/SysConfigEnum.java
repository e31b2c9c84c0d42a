/*
 * Maps each config option to the string key it is stored under in the backend's config.
 */
package com.drataTra.pl.net.constants;

/**
 * Keys of the backend's config.
 */
public enum SysConfigEnum {
    NEED_PAY("need_pay"),
    FLAG_FREE("flag_free"),
    NEED_LOC_PERMISSION("need_loc_permission"),
    NEED_VERIFICATION_CODE("need_verification_code"),
    MAPVR_IMAGE_URL_PREFIX("mapvr_image_url_prefix"),
    MAPVR_CHINA_ID("mapvr_china_id");

    /**
     * Look-ups must use key, not name(), because the two differ in case.
     */
    public final String key;

    SysConfigEnum(String key) {
        this.key = key;
    }
}
