package com.drataTra.pl.bean;

import com.drataTra.pl.net.common.vo.ScenicSpotVO;

import java.util.List;

/** A banner row: spots scrolled sideways. */
public class BannerScenicSpotVOListAdapterBean {
    public List<ScenicSpotVO> list;
}
