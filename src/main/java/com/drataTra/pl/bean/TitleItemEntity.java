package com.drataTra.pl.bean;

/** A section title row; showMore shows its "more" link. */
public class TitleItemEntity {
    public String name;
    public boolean showMore;

    public TitleItemEntity(String name, boolean showMore) {
        this.name = name;
        this.showMore = showMore;
    }
}
