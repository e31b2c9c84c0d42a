/*
 * Request body for the spot search, filled through setters and passed whole to the search call.
 */
package com.drataTra.pl.net.common.dto;

/**
 * Spot search: null filters (and countryId 0) match all; pageIndex is zero-based.
 */
public class SearchScenicSpotDto {
    private String keyword;
    private String tag;
    /**
     * Boxed types let a filter stay null, so it is not applied; pageIndex and pageSize are always
     * sent.
     */
    private Boolean international;
    private Long countryId;
    private Boolean userUpload;
    private int pageIndex;
    /**
     * Twenty results per page unless setPageSize changes it.
     */
    private int pageSize = 20;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setInternational(Boolean international) {
        this.international = international;
    }

    public void setCountryId(Long countryId) {
        this.countryId = countryId;
    }

    public void setUserUpload(Boolean userUpload) {
        this.userUpload = userUpload;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
