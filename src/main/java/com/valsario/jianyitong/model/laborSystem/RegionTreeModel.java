/*
 * Holds a list of regions, each an int id and a name, both settable.
 */
package com.valsario.jianyitong.model.laborSystem;

import java.util.List;

import com.valsario.jianyitong.model.BaseResultModel;

public class RegionTreeModel extends BaseResultModel {

    private List<RegionDataList> regionDataList;

    public List<RegionDataList> getRegionDataList() {
        return regionDataList;
    }

    /**
     * A non-static inner class, so creating one with new needs an enclosing RegionTreeModel, as in
     * model.new RegionDataList().
     */
    public class RegionDataList {

        private int regionId;
        private String regionName;

        public void setRegionId(int regionId) {
            this.regionId = regionId;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public int getRegionId() {
            return regionId;
        }

        public String getRegionName() {
            return regionName;
        }
    }
}
