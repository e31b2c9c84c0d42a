package com.drataTra.pl.net;

import java.util.List;

/**
 * One page of results: pageIndex is zero-based, total counts all matches.
 */
public class PagedList<T> {
    public List<T> content;
    public int pageIndex;
    public int pageSize;
    public int total;

    public List<T> getContent() {
        return content;
    }

    public int getTotal() {
        return total;
    }
}
