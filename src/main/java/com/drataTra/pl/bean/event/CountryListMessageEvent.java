package com.drataTra.pl.bean.event;

import com.drataTra.pl.net.common.vo.CountryVO;

import java.util.List;

/**
 * Reply of StreetViewListAPI.getCountryList; list is null on failure.
 */
public class CountryListMessageEvent extends BaseMessageEvent {
    public List<CountryVO> list;
}
