package com.drataTra.pl.bean;

import com.drataTra.pl.net.common.vo.CountryVO;

import java.util.List;

/** A grid row of countries. */
public class MoreCountryAdapterBean {
    public List<CountryVO> list;
}
