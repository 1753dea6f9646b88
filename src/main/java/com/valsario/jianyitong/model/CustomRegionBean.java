package com.valsario.jianyitong.model;

import java.util.List;

public class CustomRegionBean extends BaseResultModel {

    private List<RegionListBean> regionList;

    public List<RegionListBean> getRegionList() {
        return regionList;
    }

    public static class RegionListBean {
    }
}
