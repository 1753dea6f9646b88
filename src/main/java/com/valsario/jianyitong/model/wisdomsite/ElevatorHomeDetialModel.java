/*
 * Holds the detail payload for one elevator as a tree of plain value objects. The outer result
 * carries one data object, which groups summary counters and thresholds, one monitoring snapshot
 * with its own nested measurement object, a user-info object and three lists of time-stamped
 * readings. Every type is a getter/setter pair per field with no logic, so values come back
 * exactly as they were set, and unset reference fields stay null. All nested types are non-static
 * inner classes, so creating any of them in code needs an existing ElevatorHomeDetialModel
 * instance, as in outer.new DailyLoadDataVOList().
 */
package com.valsario.jianyitong.model.wisdomsite;

import com.valsario.jianyitong.model.BaseResultModel;

import java.util.ArrayList;

public class ElevatorHomeDetialModel extends BaseResultModel {
    /**
     * The only payload beyond what BaseResultModel holds. It is null until setData is called, so
     * callers must check it before reading any nested value.
     */
    private TowerCrabeDetialDataModel data;

    public TowerCrabeDetialDataModel getData() {
        return data;
    }

    public void setData(TowerCrabeDetialDataModel data) {
        this.data = data;
    }

    /**
     * Groups the summary for one elevator. Counters, counts and status figures are kept as
     * Strings, so any arithmetic or comparison on them needs parsing first. Nothing here converts,
     * validates or defaults them.
     */
    public class TowerCrabeDetialDataModel{
        private String alarms;
        /**
         * Latest monitoring snapshot. Its type is the TowerCraneMonitoringDataMapList class below,
         * which nests a TowerCraneMonitoringDataVO1 in turn, so reading a nested measurement takes
         * two null checks after getData.
         */
        private ElevatorHomeDetialModel.TowerCraneMonitoringDataMapList elevatorMonitoringDataVO;
        /**
         * User information, typed from CamerabasicDataModel rather than from this file.
         */
        private CamerabasicDataModel.UserInfoVOModel userInfoVO;
        /**
         * heightThreshold, loadThreshold and userNumberThreshold are limits stored as text.
         * Comparing a reading against one of them means parsing both sides and coping with null or
         * non-numeric text, because nothing here does it.
         */
        private String heightThreshold;
        private String illegal;
        private String loadThreshold;
        private String remind;
        private String totalAlarm;
        /**
         * totalLiftingNum and totalAlarm are standalone text values. They are not derived from the
         * lists below, and nothing here keeps them consistent with the number of entries.
         */
        private String totalLiftingNum;
        private String userNumberThreshold;
        private String warning;
        /**
         * The three lists are stored by reference: each getter hands back the same ArrayList that
         * was set, so a caller's changes to it show up here. Each list stays null, not empty,
         * until set.
         */
        private ArrayList<ElevatorRealTimeDataListBean> elevatorRealTimeDataList;
        private ArrayList<DailyLoadDataVOList> dailyLoadDataList;
        private ArrayList<LiftingDataOfRecentVOList> liftingDataOfRecentVOList;

        public String getAlarms() {
            return alarms;
        }

        public void setAlarms(String alarms) {
            this.alarms = alarms;
        }

        public ArrayList<ElevatorRealTimeDataListBean> getElevatorRealTimeDataList() {
            return elevatorRealTimeDataList;
        }

        public void setElevatorRealTimeDataList(ArrayList<ElevatorRealTimeDataListBean> elevatorRealTimeDataList) {
            this.elevatorRealTimeDataList = elevatorRealTimeDataList;
        }

        public CamerabasicDataModel.UserInfoVOModel getUserInfoVO() {
            return userInfoVO;
        }

        public void setUserInfoVO(CamerabasicDataModel.UserInfoVOModel userInfoVO) {
            this.userInfoVO = userInfoVO;
        }

        public ElevatorHomeDetialModel.TowerCraneMonitoringDataMapList getElevatorMonitoringDataVO() {
            return elevatorMonitoringDataVO;
        }

        public void setElevatorMonitoringDataVO(ElevatorHomeDetialModel.TowerCraneMonitoringDataMapList elevatorMonitoringDataVO) {
            this.elevatorMonitoringDataVO = elevatorMonitoringDataVO;
        }

        public String getHeightThreshold() {
            return heightThreshold;
        }

        public void setHeightThreshold(String heightThreshold) {
            this.heightThreshold = heightThreshold;
        }

        public String getIllegal() {
            return illegal;
        }

        public void setIllegal(String illegal) {
            this.illegal = illegal;
        }

        public String getLoadThreshold() {
            return loadThreshold;
        }

        public void setLoadThreshold(String loadThreshold) {
            this.loadThreshold = loadThreshold;
        }

        public String getRemind() {
            return remind;
        }

        public void setRemind(String remind) {
            this.remind = remind;
        }

        public String getTotalAlarm() {
            return totalAlarm;
        }

        public void setTotalAlarm(String totalAlarm) {
            this.totalAlarm = totalAlarm;
        }

        public String getTotalLiftingNum() {
            return totalLiftingNum;
        }

        public void setTotalLiftingNum(String totalLiftingNum) {
            this.totalLiftingNum = totalLiftingNum;
        }

        public String getUserNumberThreshold() {
            return userNumberThreshold;
        }

        public void setUserNumberThreshold(String userNumberThreshold) {
            this.userNumberThreshold = userNumberThreshold;
        }

        public String getWarning() {
            return warning;
        }

        public void setWarning(String warning) {
            this.warning = warning;
        }

        public ArrayList<DailyLoadDataVOList> getDailyLoadDataList() {
            return dailyLoadDataList;
        }

        public void setDailyLoadDataList(ArrayList<DailyLoadDataVOList> dailyLoadDataList) {
            this.dailyLoadDataList = dailyLoadDataList;
        }

        public ArrayList<LiftingDataOfRecentVOList> getLiftingDataOfRecentVOList() {
            return liftingDataOfRecentVOList;
        }

        public void setLiftingDataOfRecentVOList(ArrayList<LiftingDataOfRecentVOList> liftingDataOfRecentVOList) {
            this.liftingDataOfRecentVOList = liftingDataOfRecentVOList;
        }


    }

    /**
     * One entry of liftingDataOfRecentVOList. It pairs a device time with a running lifting count,
     * a per-day lifting count and an overload count, all held as text.
     */
    public class LiftingDataOfRecentVOList{
        private String deviceTime;
        private String liftingNum;
        private String liftingNumOfDay;
        private String overLoadNum;

        public String getDeviceTime() {
            return deviceTime;
        }

        public void setDeviceTime(String deviceTime) {
            this.deviceTime = deviceTime;
        }

        public String getLiftingNum() {
            return liftingNum;
        }

        public void setLiftingNum(String liftingNum) {
            this.liftingNum = liftingNum;
        }

        public String getLiftingNumOfDay() {
            return liftingNumOfDay;
        }

        public void setLiftingNumOfDay(String liftingNumOfDay) {
            this.liftingNumOfDay = liftingNumOfDay;
        }

        public String getOverLoadNum() {
            return overLoadNum;
        }

        public void setOverLoadNum(String overLoadNum) {
            this.overLoadNum = overLoadNum;
        }
    }

    /**
     * One entry of dailyLoadDataList, pairing a device time with height and load readings as text.
     * No unit or time format is fixed here.
     */
    public class DailyLoadDataVOList{
        private String deviceTime;
        private String height;
        private String load;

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
    }

    /**
     * Snapshot of one device's state. Unlike the other types in this file, it mixes text fields
     * with a primitive double and two booleans, which read 0.0 and false when never set. An unset
     * value therefore can't be told apart from a real zero or false.
     */
    public class TowerCraneMonitoringDataMapList{
        private String alarmNum;
        private String deviceTime;
        private String elevatorId;
        private String elevatorName;
        private String height;
        private String liftingNum;
        private String load;
        private String loadThreshold;
        private String runningStatus;
        private String speed;
        /**
         * Nested measurement object. It is null unless set separately from the rest of this
         * snapshot.
         */
        private TowerCraneMonitoringDataVO1 towerCraneMonitoringDataVO1;
        private String userNumber;
        private String windLevel;
        /**
         * The only numeric field in the snapshot. It is not computed here from the text load and
         * loadThreshold, so the three can disagree if set independently.
         */
        private double loadPercentage;
        private boolean ifOnline;
        private boolean ifSensorDriver;

        public String getAlarmNum() {
            return alarmNum;
        }

        public void setAlarmNum(String alarmNum) {
            this.alarmNum = alarmNum;
        }

        public String getDeviceTime() {
            return deviceTime;
        }

        public void setDeviceTime(String deviceTime) {
            this.deviceTime = deviceTime;
        }

        public String getElevatorId() {
            return elevatorId;
        }

        public void setElevatorId(String elevatorId) {
            this.elevatorId = elevatorId;
        }

        public String getElevatorName() {
            return elevatorName;
        }

        public void setElevatorName(String elevatorName) {
            this.elevatorName = elevatorName;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getLiftingNum() {
            return liftingNum;
        }

        public void setLiftingNum(String liftingNum) {
            this.liftingNum = liftingNum;
        }

        public String getLoad() {
            return load;
        }

        public void setLoad(String load) {
            this.load = load;
        }

        public String getLoadThreshold() {
            return loadThreshold;
        }

        public void setLoadThreshold(String loadThreshold) {
            this.loadThreshold = loadThreshold;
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

        public TowerCraneMonitoringDataVO1 getTowerCraneMonitoringDataVO1() {
            return towerCraneMonitoringDataVO1;
        }

        public void setTowerCraneMonitoringDataVO1(TowerCraneMonitoringDataVO1 towerCraneMonitoringDataVO1) {
            this.towerCraneMonitoringDataVO1 = towerCraneMonitoringDataVO1;
        }

        public String getUserNumber() {
            return userNumber;
        }

        public void setUserNumber(String userNumber) {
            this.userNumber = userNumber;
        }

        public String getWindLevel() {
            return windLevel;
        }

        public void setWindLevel(String windLevel) {
            this.windLevel = windLevel;
        }

        public double getLoadPercentage() {
            return loadPercentage;
        }

        public void setLoadPercentage(double loadPercentage) {
            this.loadPercentage = loadPercentage;
        }

        /**
         * Boolean getters follow the isX naming rule, which gives isIfOnline for the ifOnline
         * field.
         */
        public boolean isIfOnline() {
            return ifOnline;
        }

        public void setIfOnline(boolean ifOnline) {
            this.ifOnline = ifOnline;
        }

        public boolean isIfSensorDriver() {
            return ifSensorDriver;
        }

        public void setIfSensorDriver(boolean ifSensorDriver) {
            this.ifSensorDriver = ifSensorDriver;
        }

    }

    /**
     * Extra measurement set, referenced only from TowerCraneMonitoringDataMapList. Every field is
     * text and null until set, and height and load here are separate from the snapshot's own
     * height and load.
     */
    public class TowerCraneMonitoringDataVO1{
        private String armLength;
        private String height;
        private String load;
        private String oblique;
        private String radius;
        private String rotationAngle;
        private String towerHeight;

        public String getArmLength() {
            return armLength;
        }

        public void setArmLength(String armLength) {
            this.armLength = armLength;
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

        public String getOblique() {
            return oblique;
        }

        public void setOblique(String oblique) {
            this.oblique = oblique;
        }

        public String getRadius() {
            return radius;
        }

        public void setRadius(String radius) {
            this.radius = radius;
        }

        public String getRotationAngle() {
            return rotationAngle;
        }

        public void setRotationAngle(String rotationAngle) {
            this.rotationAngle = rotationAngle;
        }

        public String getTowerHeight() {
            return towerHeight;
        }

        public void setTowerHeight(String towerHeight) {
            this.towerHeight = towerHeight;
        }
    }

    /**
     * One entry of elevatorRealTimeDataList. It holds a device time with readings for height,
     * load, radius, running status, speed and wind speed, all as text with no ordering imposed by
     * this class.
     */
    public class ElevatorRealTimeDataListBean{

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
