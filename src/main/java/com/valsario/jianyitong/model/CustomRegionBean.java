/*
 * Lists regions on top of the BaseResultModel fields, each region an int id and its full name.
 */
package com.valsario.jianyitong.model;

import java.util.List;

public class CustomRegionBean extends BaseResultModel {

    /**
     * Has no initializer, unlike the list in CustomProjectBean, so getRegionList returns null when
     * the field is unset.
     */
    private List<RegionListBean> regionList;

    public List<RegionListBean> getRegionList() {
        return regionList;
    }

    public static class RegionListBean {

        private int regionId;
        private String regionFullName;

        public int getRegionId() {
            return regionId;
        }

        public String getRegionFullName() {
            return regionFullName;
        }
    }
}
