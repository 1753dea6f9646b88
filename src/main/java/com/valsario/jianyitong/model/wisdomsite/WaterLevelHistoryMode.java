/*
 * Holds a paged history of water level readings: a page descriptor, the level's display name and a
 * list of readings. Each reading has its device and creation times, the level value,
 * electricPercentage and rssi as text, plus integer ids.
 */
package com.valsario.jianyitong.model.wisdomsite;

import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

public class WaterLevelHistoryMode extends BaseResultModel {

    private BasePageBean page;
    private List<WaterLevelHistoryDataListBean> waterLevelHistoryDataList;
    /**
     * One name for the whole list, not one per reading.
     */
    private String waterLevelName;

    public BasePageBean getPage() {
        return page;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    public List<WaterLevelHistoryDataListBean> getWaterLevelHistoryDataList() {
        return waterLevelHistoryDataList;
    }

    public void setWaterLevelHistoryDataList(List<WaterLevelHistoryDataListBean> waterLevelHistoryDataList) {
        this.waterLevelHistoryDataList = waterLevelHistoryDataList;
    }

    public String getWaterLevelName() {
        return waterLevelName;
    }

    public void setWaterLevelName(String waterLevelName) {
        this.waterLevelName = waterLevelName;
    }

    /**
     * Static, so readings can be built without an outer model. The int ids default to 0 when not
     * set, which cannot be told apart from a real id of 0; the String fields default to null.
     */
    public static class WaterLevelHistoryDataListBean {

        private String createTime;
        private int dataId;
        private String deviceTime;
        private String electricPercentage;
        private int projectId;
        private String rssi;
        private int waterLevelId;
        /**
         * Numeric readings are kept as text, so plotting or comparing them needs parsing; for
         * example, Float.parseFloat turns "1.25" into 1.25f. It throws NullPointerException on
         * null and NumberFormatException on malformed text.
         */
        private String waterLevelValue;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getDataId() {
            return dataId;
        }

        public void setDataId(int dataId) {
            this.dataId = dataId;
        }

        public String getDeviceTime() {
            return deviceTime;
        }

        public void setDeviceTime(String deviceTime) {
            this.deviceTime = deviceTime;
        }

        public String getElectricPercentage() {
            return electricPercentage;
        }

        public void setElectricPercentage(String electricPercentage) {
            this.electricPercentage = electricPercentage;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public String getRssi() {
            return rssi;
        }

        public void setRssi(String rssi) {
            this.rssi = rssi;
        }

        public int getWaterLevelId() {
            return waterLevelId;
        }

        public void setWaterLevelId(int waterLevelId) {
            this.waterLevelId = waterLevelId;
        }

        public String getWaterLevelValue() {
            return waterLevelValue;
        }

        public void setWaterLevelValue(String waterLevelValue) {
            this.waterLevelValue = waterLevelValue;
        }
    }
}
