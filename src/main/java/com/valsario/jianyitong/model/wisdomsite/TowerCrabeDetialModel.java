/*
 * Holds one tower crane's detail as a tree of plain data holders rooted at the data field. The
 * root inner class carries count strings, a basic-data object, two lists of timed readings and a
 * list of per-day lifting totals, and the basic-data object nests a sensor snapshot and a person
 * record. Every class only stores and returns values through getter and setter pairs, with no
 * checks, conversion or defaults, so calls need no order and any field stays null until set.
 * Numbers, times and thresholds are all kept as strings, leaving parsing to callers.
 */
package com.valsario.jianyitong.model.wisdomsite;

import com.valsario.jianyitong.model.BaseResultModel;

import java.util.ArrayList;

public class TowerCrabeDetialModel extends BaseResultModel {
    /**
     * Root of the payload, reached through getData on the outer model. It is a non-static inner
     * class, so creating it with new needs an enclosing TowerCrabeDetialModel instance, and the
     * same holds for every other nested class in this model.
     */
    public class TowerCrabeDetialDataModel {
        /**
         * This count string and the ones below are kept exactly as given. A caller adding two of
         * them, for example "3" and "2", must parse each first and handle null or non-numeric
         * text, since string concatenation would give "32".
         */
        private String remind;
        /**
         * Typed with the TowerCraneMonitoringDataMapList declared in this file, not the same-named
         * class in TowerCrabeHomeModel, so a summary object from the home model cannot be assigned
         * here.
         */
        private TowerCraneMonitoringDataMapList towerCraneBasicDataVO;
        private String illegal; //违规
        private String alarms; //告警
        private String warning; // 预警
        /**
         * Shares its element type with nowLoadDataVOList, so both lists carry deviceTime, height,
         * load, radius and windSpeed readings; it is null until setDailyLoadDataVOList runs.
         */
        private ArrayList<DailyLoadDataVOList> dailyLoadDataVOList;

        public String getAlarms() {
            return alarms;
        }

        /**
         * Returns the stored list itself rather than a copy, so adding or removing entries through
         * the result changes this model; the other list getters behave the same way.
         */
        public ArrayList<DailyLoadDataVOList> getDailyLoadDataVOList() {
            return dailyLoadDataVOList;
        }

        public String getIllegal() {
            return illegal;
        }

        public ArrayList<DailyLoadDataVOList> getNowLoadDataVOList() {
            return nowLoadDataVOList;
        }

        public String getRemind() {
            return remind;
        }

        /**
         * totalAlarm is a separate field from alarms; neither setter updates the other, so the two
         * can disagree.
         */
        public String getTotalAlarm() {
            return totalAlarm;
        }

        public String getTotalLiftingNum() {
            return totalLiftingNum;
        }

        public TowerCraneMonitoringDataMapList getTowerCraneBasicDataVO() {
            return towerCraneBasicDataVO;
        }

        /**
         * Unlike the two load lists, entries here hold per-day lifting and overload counts keyed
         * by deviceTime.
         */
        public ArrayList<LiftingDataOfRecentVOList> getTowerCraneDataOfRecent() {
            return towerCraneDataOfRecent;
        }

        public String getWarning() {
            return warning;
        }

        public void setAlarms(String alarms) {
            this.alarms = alarms;
        }

        public void setDailyLoadDataVOList(ArrayList<DailyLoadDataVOList> dailyLoadDataVOList) {
            this.dailyLoadDataVOList = dailyLoadDataVOList;
        }

        public void setIllegal(String illegal) {
            this.illegal = illegal;
        }

        public void setNowLoadDataVOList(ArrayList<DailyLoadDataVOList> nowLoadDataVOList) {
            this.nowLoadDataVOList = nowLoadDataVOList;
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

        public void setTowerCraneBasicDataVO(TowerCraneMonitoringDataMapList towerCraneBasicDataVO) {
            this.towerCraneBasicDataVO = towerCraneBasicDataVO;
        }

        public void setTowerCraneDataOfRecent(ArrayList<LiftingDataOfRecentVOList> towerCraneDataOfRecent) {
            this.towerCraneDataOfRecent = towerCraneDataOfRecent;
        }

        public void setWarning(String warning) {
            this.warning = warning;
        }

        private ArrayList<DailyLoadDataVOList> nowLoadDataVOList;
        private String totalAlarm;
        private String totalLiftingNum;
        private ArrayList<LiftingDataOfRecentVOList> towerCraneDataOfRecent;
    }

    /**
     * One timed reading with all five values as strings. Ordering rows by a plain string compare
     * of deviceTime only works when every value uses the same fixed-width format: "09:05" sorts
     * before "10:00", but "9:05" would sort after it.
     */
    public class DailyLoadDataVOList {
        private String deviceTime;
        private String height;

        public String getDeviceTime() {
            return deviceTime;
        }

        public String getHeight() {
            return height;
        }

        public String getLoad() {
            return load;
        }

        public String getRadius() {
            return radius;
        }

        public String getWindSpeed() {
            return windSpeed;
        }

        public void setDeviceTime(String deviceTime) {
            this.deviceTime = deviceTime;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setLoad(String load) {
            this.load = load;
        }

        public void setRadius(String radius) {
            this.radius = radius;
        }

        public void setWindSpeed(String windSpeed) {
            this.windSpeed = windSpeed;
        }

        private String load;
        private String radius;
        private String windSpeed;
    }

    /**
     * Element of the per-day list; liftingNumOfDay and overLoadNum are independent strings, and
     * nothing checks that the overload count stays within the lifting count.
     */
    public class LiftingDataOfRecentVOList {
        private String deviceTime;

        public String getDeviceTime() {
            return deviceTime;
        }

        public String getLiftingNumOfDay() {
            return liftingNumOfDay;
        }

        public String getOverLoadNum() {
            return overLoadNum;
        }

        public void setDeviceTime(String deviceTime) {
            this.deviceTime = deviceTime;
        }

        public void setLiftingNumOfDay(String liftingNumOfDay) {
            this.liftingNumOfDay = liftingNumOfDay;
        }

        public void setOverLoadNum(String overLoadNum) {
            this.overLoadNum = overLoadNum;
        }

        private String liftingNumOfDay;
        private String overLoadNum;
    }

    /**
     * Basic data for one crane: thresholds, live wind values, status flags and counts, plus a
     * nested sensor snapshot and a person record. It differs from the same-named class in
     * TowerCrabeHomeModel, which has fewer fields but reuses this file's UserInfoVOModel.
     */
    public class TowerCraneMonitoringDataMapList {
        private String alarmNum;
        private String deviceTime;
        /**
         * This class and TowerCraneMonitoringDataVO1 each carry their own heightThreshold; setting
         * one leaves the other untouched.
         */
        private String heightThreshold;
        /**
         * Primitive booleans default to false, so an object whose flags were never set reads as
         * offline and without a sensor driver rather than as unknown.
         */
        private boolean ifOnline;
        private boolean ifSensorDriver;
        private String liftingNum;
        private String loadThreshold;
        /**
         * No range check applies; the string is stored exactly as given.
         */
        private String momentalPercent;
        private String radiusThreshold;
        private String runningStatus;
        private String towerCraneId;

        public String getAlarmNum() {
            return alarmNum;
        }

        public String getDeviceTime() {
            return deviceTime;
        }

        public String getHeightThreshold() {
            return heightThreshold;
        }

        public String getLiftingNum() {
            return liftingNum;
        }

        public String getLoadThreshold() {
            return loadThreshold;
        }

        public String getMomentalPercent() {
            return momentalPercent;
        }

        public String getRadiusThreshold() {
            return radiusThreshold;
        }

        public String getRunningStatus() {
            return runningStatus;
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

        public UserInfoVOModel getUserInfoVO() {
            return userInfoVO;
        }

        public String getWindLevel() {
            return windLevel;
        }

        public String getWindSpeed() {
            return windSpeed;
        }

        public String getWindSpeedThreshold() {
            return windSpeedThreshold;
        }

        /**
         * Boolean getters use the is prefix here, while the home model's same-named class offers
         * both getIfOnline and isIfOnline for its flag.
         */
        public boolean isIfOnline() {
            return ifOnline;
        }

        public boolean isIfSensorDriver() {
            return ifSensorDriver;
        }

        public void setAlarmNum(String alarmNum) {
            this.alarmNum = alarmNum;
        }

        public void setDeviceTime(String deviceTime) {
            this.deviceTime = deviceTime;
        }

        public void setHeightThreshold(String heightThreshold) {
            this.heightThreshold = heightThreshold;
        }

        public void setIfOnline(boolean ifOnline) {
            this.ifOnline = ifOnline;
        }

        public void setIfSensorDriver(boolean ifSensorDriver) {
            this.ifSensorDriver = ifSensorDriver;
        }

        public void setLiftingNum(String liftingNum) {
            this.liftingNum = liftingNum;
        }

        public void setLoadThreshold(String loadThreshold) {
            this.loadThreshold = loadThreshold;
        }

        public void setMomentalPercent(String momentalPercent) {
            this.momentalPercent = momentalPercent;
        }

        public void setRadiusThreshold(String radiusThreshold) {
            this.radiusThreshold = radiusThreshold;
        }

        public void setRunningStatus(String runningStatus) {
            this.runningStatus = runningStatus;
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

        public void setUserInfoVO(UserInfoVOModel userInfoVO) {
            this.userInfoVO = userInfoVO;
        }

        public void setWindLevel(String windLevel) {
            this.windLevel = windLevel;
        }

        public void setWindSpeed(String windSpeed) {
            this.windSpeed = windSpeed;
        }

        public void setWindSpeedThreshold(String windSpeedThreshold) {
            this.windSpeedThreshold = windSpeedThreshold;
        }

        private String towerCraneName;
        private UserInfoVOModel userInfoVO;
        private String windLevel;
        private String windSpeed;
        private String windSpeedThreshold;
        /**
         * Nested sensor snapshot, null until set, so callers reading its load or radius must check
         * it first.
         */
        private TowerCraneMonitoringDataVO1 towerCraneMonitoringDataVO1;
    }

    /**
     * Sensor snapshot for the crane: dimensions, position and load as strings. The home model's
     * class of the same name lacks gyration and heightThreshold, so code moving values between the
     * two must drop or fill those fields.
     */
    public class TowerCraneMonitoringDataVO1 {
        private String armLength;
        private String gyration;
        private String height;
        private String heightThreshold;

        public String getArmLength() {
            return armLength;
        }

        public String getGyration() {
            return gyration;
        }

        public String getHeight() {
            return height;
        }

        public String getHeightThreshold() {
            return heightThreshold;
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

        public void setGyration(String gyration) {
            this.gyration = gyration;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setHeightThreshold(String heightThreshold) {
            this.heightThreshold = heightThreshold;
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

        private String load;//载重
        private String oblique;//倾斜度
        private String radius;//幅度
        private String rotationAngle;
        private String towerHeight;
    }

    /**
     * Person record linked to the crane. TowerCrabeHomeModel refers to this class directly, so
     * changing its fields also changes what the home model's userInfoVO holds.
     */
    public class UserInfoVOModel {

        public String getAge() {
            return age;
        }

        public String getIdentityCard() {
            return identityCard;
        }

        public String getIdentityName() {
            return identityName;
        }

        public String getImg() {
            return img;
        }

        public String getMobile() {
            return mobile;
        }

        public String getSex() {
            return sex;
        }

        public String getUserId() {
            return userId;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setIdentityCard(String identityCard) {
            this.identityCard = identityCard;
        }

        public void setIdentityName(String identityName) {
            this.identityName = identityName;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * age is a string like the other fields, so comparing ages needs parsing first: as strings
         * "9" sorts after "10", while as numbers it comes before.
         */
        private String age;
        private String identityCard;
        private String identityName;
        private String img;
        private String mobile;
        private String sex;
        private String userId;
    }

    /**
     * Returns null until setData runs, so callers walking into data's nested objects must check
     * each level.
     */
    public TowerCrabeDetialDataModel getData() {
        return data;
    }

    public void setData(TowerCrabeDetialDataModel data) {
        this.data = data;
    }

    private TowerCrabeDetialDataModel data;
}
