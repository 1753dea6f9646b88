/*
 * Holds one page of tower crane history: a page descriptor, the crane name and a list of timed
 * reading rows. Unlike the other models here, the row class is static, so rows can be created
 * without an enclosing model. Each row mixes int identifiers with string readings. Every member is
 * a plain stored value behind a getter and setter.
 */
package com.valsario.jianyitong.model.wisdomsite;

import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

public class TowerCraneHistoryMode extends BaseResultModel {

    /**
     * Nothing links page to the rows list; setting one leaves the other unchanged.
     */
    private BasePageBean page;
    private List<TowerCraneHistoryData> towerCraneHistoryDataList;

    /**
     * Returns the stored list itself, so callers that append rows alter this model; it is null
     * until set.
     */
    public List<TowerCraneHistoryData> getTowerCraneHistoryDataList() {
        return towerCraneHistoryDataList;
    }

    public void setTowerCraneHistoryDataList(List<TowerCraneHistoryData> towerCraneHistoryDataList) {
        this.towerCraneHistoryDataList = towerCraneHistoryDataList;
    }

    public String getTowerCraneName() {
        return towerCraneName;
    }

    public void setTowerCraneName(String towerCraneName) {
        this.towerCraneName = towerCraneName;
    }

    private String towerCraneName;

    public BasePageBean getPage() {
        return page;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    public static class TowerCraneHistoryData {

        /**
         * The int fields default to 0 when never set, so an id of 0 cannot be told apart from a
         * missing one.
         */
        private int dataId;
        private int towerCraneId;
        private String height;
        private String radius;
        private String windSpeed;
        private String load;
        private String windLevel;
        private String oblique;
        private String gyration;
        /**
         * Typed as Object, so it can hold any value; callers must check its runtime type before
         * casting, or a ClassCastException follows.
         */
        private Object driverUserId;
        /**
         * deviceTime and createTime are separate strings; nothing here relates them or orders
         * them.
         */
        private String deviceTime;
        private int projectId;
        private String createTime;

        public int getDataId() {
            return dataId;
        }

        public void setDataId(int dataId) {
            this.dataId = dataId;
        }

        public int getTowerCraneId() {
            return towerCraneId;
        }

        public void setTowerCraneId(int towerCraneId) {
            this.towerCraneId = towerCraneId;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getRadius() {
            return radius;
        }

        public void setRadius(String radius) {
            this.radius = radius;
        }

        public String getWindSpeed() {
            return windSpeed;
        }

        public void setWindSpeed(String windSpeed) {
            this.windSpeed = windSpeed;
        }

        public String getLoad() {
            return load;
        }

        public void setLoad(String load) {
            this.load = load;
        }

        public String getWindLevel() {
            return windLevel;
        }

        public void setWindLevel(String windLevel) {
            this.windLevel = windLevel;
        }

        public String getOblique() {
            return oblique;
        }

        public void setOblique(String oblique) {
            this.oblique = oblique;
        }

        public String getGyration() {
            return gyration;
        }

        public void setGyration(String gyration) {
            this.gyration = gyration;
        }

        public Object getDriverUserId() {
            return driverUserId;
        }

        public void setDriverUserId(Object driverUserId) {
            this.driverUserId = driverUserId;
        }

        public String getDeviceTime() {
            return deviceTime;
        }

        public void setDeviceTime(String deviceTime) {
            this.deviceTime = deviceTime;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
