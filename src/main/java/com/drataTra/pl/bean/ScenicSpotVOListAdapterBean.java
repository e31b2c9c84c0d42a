package com.drataTra.pl.bean;

import com.drataTra.pl.net.common.vo.ScenicSpotVO;

import java.util.List;

/** A grid row of spots. */
public class ScenicSpotVOListAdapterBean {
    public List<ScenicSpotVO> list;
}
