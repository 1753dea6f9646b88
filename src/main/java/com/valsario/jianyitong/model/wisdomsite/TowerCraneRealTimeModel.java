/*
 * Holds a tower crane real-time result: one detail object carrying string thresholds for height,
 * load, radius and wind speed, alongside lists of per-reading records. The outer model owns a
 * single detail instance in data, and each detail owns its reading lists. Nothing here computes or
 * validates, so every value comes back as the exact text it was set with. Both nested classes are
 * inner (not static) classes, so creating one directly takes an enclosing instance, such as
 * outer.new TowerCraneRealTimeDataDetial().
 */
package com.valsario.jianyitong.model.wisdomsite;

import com.valsario.jianyitong.model.BaseResultModel;

import java.util.ArrayList;

public class TowerCraneRealTimeModel extends BaseResultModel {

    /**
     * Public as well as behind a getter and setter, so code can bypass the accessors; it stays
     * null until set.
     */
    public TowerCraneRealTimeDataDetial data;

    public TowerCraneRealTimeDataDetial getData() {
        return data;
    }

    public void setData(TowerCraneRealTimeDataDetial data) {
        this.data = data;
    }

    /**
     * Pairs limit values with the readings they apply to. A caller comparing a reading against a
     * threshold must parse both strings itself; for example, a load of "3.2" against a
     * loadThreshold of "4" is only a pair of texts here.
     */
    public class TowerCraneRealTimeDataDetial {

        private ArrayList<TowerCraneRealTimeDataList> elevatorRealTimeDataList;
        /**
         * The four threshold fields are package-private, unlike the private list fields, so code
         * in the same package can read them without the getters.
         */
        String heightThreshold;
        String loadThreshold;
        String radiusThreshold;
        private ArrayList<TowerCraneRealTimeDataList> towerCraneRealTimeDataList;
        String windSpeedThreshold;

        public String getHeightThreshold() {
            return heightThreshold;
        }

        public void setHeightThreshold(String heightThreshold) {
            this.heightThreshold = heightThreshold;
        }

        public String getLoadThreshold() {
            return loadThreshold;
        }

        public void setLoadThreshold(String loadThreshold) {
            this.loadThreshold = loadThreshold;
        }

        public String getRadiusThreshold() {
            return radiusThreshold;
        }

        public void setRadiusThreshold(String radiusThreshold) {
            this.radiusThreshold = radiusThreshold;
        }

        public ArrayList<TowerCraneRealTimeDataList> getTowerCraneRealTimeDataList() {
            return towerCraneRealTimeDataList;
        }

        public void setTowerCraneRealTimeDataList(ArrayList<TowerCraneRealTimeDataList> towerCraneRealTimeDataList) {
            this.towerCraneRealTimeDataList = towerCraneRealTimeDataList;
        }

        public String getWindSpeedThreshold() {
            return windSpeedThreshold;
        }

        public void setWindSpeedThreshold(String windSpeedThreshold) {
            this.windSpeedThreshold = windSpeedThreshold;
        }
    }

    /**
     * One timestamped sample; every measurement is a String and is null when not set.
     */
    public class TowerCraneRealTimeDataList {

        private String deviceTime;
        private String height;
        private String load;
        private String radius;
        private String runningStatus;
        private String speed;
        private String windSpeed;

        public String getDeviceTime() {
            return deviceTime;
        }

        public void setDeviceTime(String deviceTime) {
            this.deviceTime = deviceTime;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getLoad() {
            return load;
        }

        public void setLoad(String load) {
            this.load = load;
        }

        public String getRadius() {
            return radius;
        }

        public void setRadius(String radius) {
            this.radius = radius;
        }

        public String getRunningStatus() {
            return runningStatus;
        }

        public void setRunningStatus(String runningStatus) {
            this.runningStatus = runningStatus;
        }

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public String getWindSpeed() {
            return windSpeed;
        }

        public void setWindSpeed(String windSpeed) {
            this.windSpeed = windSpeed;
        }

    }
}
