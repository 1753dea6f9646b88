package com.valsario.jianyitong.model.laborSystem;

import java.util.List;

import com.valsario.jianyitong.model.BaseResultModel;

public class RegionTreeModel extends BaseResultModel {

    private List<RegionDataList> regionDataList;

    public List<RegionDataList> getRegionDataList() {
        return regionDataList;
    }

    public class RegionDataList {
    }
}
