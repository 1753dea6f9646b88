/*
 * Holds the tower crane list view: a single data root with count strings and a list of per-crane
 * summaries. Each summary nests a sensor snapshot and a person record. The person record type is
 * borrowed from TowerCrabeDetialModel, so the two models share that class, while each keeps its
 * own smaller versions of the summary and snapshot classes. All members are plain stored values
 * behind getters and setters, with no checks or defaults beyond Java's own, and numbers are kept
 * as strings.
 */
package com.valsario.jianyitong.model.wisdomsite;

import com.valsario.jianyitong.model.BaseResultModel;

import java.util.ArrayList;

public class TowerCrabeHomeModel extends BaseResultModel {
    /**
     * Has the same count fields as the detail root except alarms, and it holds a list of crane
     * summaries instead of one basic-data object.
     */
    public class TowerCrabeHomeDataModel {
        private String illegal;
        private String remind;
        private String totalAlarm;
        private String totalLiftingNum;
        /**
         * The element type is the nested class below, not the detail model's class of the same
         * name; the getter hands back this list itself, so changes made through it stay in the
         * model.
         */
        private ArrayList<TowerCraneMonitoringDataMapList> towerCraneMonitoringDataMapList;
        private String warning;

        public String getIllegal() {
            return illegal;
        }

        public String getRemind() {
            return remind;
        }

        public String getTotalAlarm() {
            return totalAlarm;
        }

        public String getTotalLiftingNum() {
            return totalLiftingNum;
        }

        public ArrayList<TowerCraneMonitoringDataMapList> getTowerCraneMonitoringDataMapList() {
            return towerCraneMonitoringDataMapList;
        }

        public String getWarning() {
            return warning;
        }

        public void setIllegal(String illegal) {
            this.illegal = illegal;
        }

        public void setRemind(String remind) {
            this.remind = remind;
        }

        public void setTotalAlarm(String totalAlarm) {
            this.totalAlarm = totalAlarm;
        }

        public void setTotalLiftingNum(String totalLiftingNum) {
            this.totalLiftingNum = totalLiftingNum;
        }

        public void setTowerCraneMonitoringDataMapList(ArrayList<TowerCraneMonitoringDataMapList> towerCraneMonitoringDataMapList) {
            this.towerCraneMonitoringDataMapList = towerCraneMonitoringDataMapList;
        }

        public void setWarning(String warning) {
            this.warning = warning;
        }
    }

    /**
     * Trimmed per-crane summary: the only threshold is loadThreshold, and it has no wind speed and
     * no sensor-driver flag.
     */
    public class TowerCraneMonitoringDataMapList {
        private String alarmNum;
        private String deviceTime;
        /**
         * Defaults to false when never set, so a crane whose flag was not filled reads as offline.
         */
        private boolean ifOnline;

        public String getAlarmNum() {
            return alarmNum;
        }

        public String getDeviceTime() {
            return deviceTime;
        }

        /**
         * getIfOnline and isIfOnline both read ifOnline and always return the same value, so
         * renaming the field means updating both getters.
         */
        public boolean getIfOnline() {
            return ifOnline;
        }

        public String getLiftingNum() {
            return liftingNum;
        }

        public String getLoadThreshold() {
            return loadThreshold;
        }

        public String getTowerCraneId() {
            return towerCraneId;
        }

        public TowerCraneMonitoringDataVO1 getTowerCraneMonitoringDataVO1() {
            return towerCraneMonitoringDataVO1;
        }

        public String getTowerCraneName() {
            return towerCraneName;
        }

        /**
         * Typed with the detail model's person class. That class is a non-static inner class, so
         * building one with new needs an enclosing TowerCrabeDetialModel instance.
         */
        public TowerCrabeDetialModel.UserInfoVOModel getUserInfoVO() {
            return userInfoVO;
        }

        public String getWindLevel() {
            return windLevel;
        }

        public boolean isIfOnline() {
            return ifOnline;
        }

        public void setAlarmNum(String alarmNum) {
            this.alarmNum = alarmNum;
        }

        public void setDeviceTime(String deviceTime) {
            this.deviceTime = deviceTime;
        }

        public void setIfOnline(boolean ifOnline) {
            this.ifOnline = ifOnline;
        }

        public void setLiftingNum(String liftingNum) {
            this.liftingNum = liftingNum;
        }

        public void setLoadThreshold(String loadThreshold) {
            this.loadThreshold = loadThreshold;
        }

        public void setTowerCraneId(String towerCraneId) {
            this.towerCraneId = towerCraneId;
        }

        public void setTowerCraneMonitoringDataVO1(TowerCraneMonitoringDataVO1 towerCraneMonitoringDataVO1) {
            this.towerCraneMonitoringDataVO1 = towerCraneMonitoringDataVO1;
        }

        public void setTowerCraneName(String towerCraneName) {
            this.towerCraneName = towerCraneName;
        }

        public void setUserInfoVO(TowerCrabeDetialModel.UserInfoVOModel userInfoVO) {
            this.userInfoVO = userInfoVO;
        }

        public void setWindLevel(String windLevel) {
            this.windLevel = windLevel;
        }

        private String liftingNum;
        private String loadThreshold;
        private String towerCraneId;
        private TowerCraneMonitoringDataVO1 towerCraneMonitoringDataVO1;
        private String towerCraneName;
        private TowerCrabeDetialModel.UserInfoVOModel userInfoVO;
        private String windLevel;
    }

    /**
     * Smaller snapshot than the detail model's, with no gyration and no heightThreshold, so values
     * copied from that class carry over only for the seven fields held here.
     */
    public class TowerCraneMonitoringDataVO1 {
        public String getArmLength() {
            return armLength;
        }

        public String getHeight() {
            return height;
        }

        public String getLoad() {
            return load;
        }

        public String getOblique() {
            return oblique;
        }

        public String getRadius() {
            return radius;
        }

        public String getRotationAngle() {
            return rotationAngle;
        }

        public String getTowerHeight() {
            return towerHeight;
        }

        public void setArmLength(String armLength) {
            this.armLength = armLength;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setLoad(String load) {
            this.load = load;
        }

        public void setOblique(String oblique) {
            this.oblique = oblique;
        }

        public void setRadius(String radius) {
            this.radius = radius;
        }

        public void setRotationAngle(String rotationAngle) {
            this.rotationAngle = rotationAngle;
        }

        public void setTowerHeight(String towerHeight) {
            this.towerHeight = towerHeight;
        }

        private String armLength;
        private String height;
        private String load;
        private String oblique;
        private String radius;
        private String rotationAngle;
        private String towerHeight;
    }

    /**
     * Returns null until setData runs.
     */
    public TowerCrabeHomeDataModel getData() {
        return data;
    }

    public void setData(TowerCrabeHomeDataModel data) {
        this.data = data;
    }

    private TowerCrabeHomeDataModel data;
}
