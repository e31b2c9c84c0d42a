package com.drataTra.pl.bean;

import java.util.ArrayList;
import java.util.List;

/** The regional map catalogue (asset chinaMap.txt): {"groupList": [MapGroup...]}. */
public class LoadMData {
    private List<MapGroup> groupList = new ArrayList<>();

    public List<MapGroup> getGroupList() {
        return groupList;
    }
}
