/*
 * Holds the elevator overview result: one data object with site-wide counters as text and a list
 * of per-elevator entries. Each entry carries typed ints for alarms, id and lifting count, an
 * online flag and a user-info object. Both types are plain getter/setter holders with no logic.
 * The data class is a non-static inner class that needs an outer instance, while the entry class
 * is static and can be created on its own.
 */
package com.valsario.jianyitong.model.wisdomsite;

import com.valsario.jianyitong.model.BaseResultModel;

import java.util.ArrayList;
import java.util.List;

public class ElevatorHomeModel extends BaseResultModel {

    /**
     * Null until setData is called, so readers must check it first.
     */
    private ElevatorHomeDataModel data;

    public ElevatorHomeDataModel getData() {
        return data;
    }

    public void setData(ElevatorHomeDataModel data) {
        this.data = data;
    }

    public class ElevatorHomeDataModel {
        private String illegal;
        private String remind;
        private String totalAlarm;
        private String totalLiftingNum;
        private String warning;
        /**
         * Held as an ArrayList but exposed through getElevatorMonitoringDataList as a List. Both
         * refer to the same object, which is null until set.
         */
        private ArrayList<ElevatorMonitoringDataListBean> elevatorMonitoringDataList;

        /**
         * Returns the stored list itself under the List type, without a copy. Callers that need
         * ArrayList-specific methods must cast.
         */
        public List<ElevatorMonitoringDataListBean> getElevatorMonitoringDataList() {
            return elevatorMonitoringDataList;
        }

        public void setElevatorMonitoringDataList(ArrayList<ElevatorMonitoringDataListBean> elevatorMonitoringDataList) {
            this.elevatorMonitoringDataList = elevatorMonitoringDataList;
        }

        public String getIllegal() {
            return illegal;
        }

        public void setIllegal(String illegal) {
            this.illegal = illegal;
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

        public String getWarning() {
            return warning;
        }

        public void setWarning(String warning) {
            this.warning = warning;
        }
    }

    public static class ElevatorMonitoringDataListBean {
        /**
         * alarmNum, elevatorId and liftingNum are ints, so they read 0 when never set, unlike the
         * text counters in the data class.
         */
        private int alarmNum;
        private String deviceTime;
        private int elevatorId;
        private String elevatorName;
        private boolean ifOnline;
        private int liftingNum;
        private String loadPercentage;
        private String runningStatus;
        /**
         * User information typed from TowerCrabeDetialModel, a different class from the
         * CamerabasicDataModel type used by the other elevator models.
         */
        private TowerCrabeDetialModel.UserInfoVOModel userInfoVO;

        public int getAlarmNum() {
            return alarmNum;
        }

        public void setAlarmNum(int alarmNum) {
            this.alarmNum = alarmNum;
        }

        /**
         * Declared to return Object although the field is a String. Callers get the String
         * statically typed as Object and must cast or call toString to use it as text; a null
         * field comes back as null.
         */
        public Object getDeviceTime() {
            return deviceTime;
        }

        public void setDeviceTime(String deviceTime) {
            this.deviceTime = deviceTime;
        }

        public int getElevatorId() {
            return elevatorId;
        }

        public void setElevatorId(int elevatorId) {
            this.elevatorId = elevatorId;
        }

        public String getElevatorName() {
            return elevatorName;
        }

        public void setElevatorName(String elevatorName) {
            this.elevatorName = elevatorName;
        }

        public boolean isIfOnline() {
            return ifOnline;
        }

        public void setIfOnline(boolean ifOnline) {
            this.ifOnline = ifOnline;
        }

        public int getLiftingNum() {
            return liftingNum;
        }

        public void setLiftingNum(int liftingNum) {
            this.liftingNum = liftingNum;
        }

        /**
         * Same pattern as getDeviceTime: the String field comes back typed as Object, so text use
         * needs a cast.
         */
        public Object getLoadPercentage() {
            return loadPercentage;
        }

        public void setLoadPercentage(String loadPercentage) {
            this.loadPercentage = loadPercentage;
        }

        public String getRunningStatus() {
            return runningStatus;
        }

        public void setRunningStatus(String runningStatus) {
            this.runningStatus = runningStatus;
        }

        public TowerCrabeDetialModel.UserInfoVOModel getUserInfoVO() {
            return userInfoVO;
        }

        public void setUserInfoVO(TowerCrabeDetialModel.UserInfoVOModel userInfoVO) {
            this.userInfoVO = userInfoVO;
        }


    }
}
