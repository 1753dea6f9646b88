/*
 * Holds the basic data for a single elevator. The result object carries one
 * ElevatorBasicDataVOBean directly, with no separate data wrapper as the other elevator results
 * use. The bean holds readings and thresholds as text, online and sensor flags as booleans and a
 * user-info object, each behind a plain getter/setter pair with no logic.
 */
package com.valsario.jianyitong.model.wisdomsite;

import com.valsario.jianyitong.model.BaseResultModel;

public class ElevatordataModel extends BaseResultModel {

    /**
     * Null until set, so callers must check it before reading any field of the bean.
     */
    private ElevatorBasicDataVOBean elevatorBasicDataVO;

    public ElevatorBasicDataVOBean getElevatorBasicDataVO() {
        return elevatorBasicDataVO;
    }

    public void setElevatorBasicDataVO(ElevatorBasicDataVOBean elevatorBasicDataVO) {
        this.elevatorBasicDataVO = elevatorBasicDataVO;
    }

    /**
     * Static nested class, so it can be created without an ElevatordataModel instance.
     */
    public static class ElevatorBasicDataVOBean {
        private String deviceTime;
        private String elevatorId;
        private String elevatorLoad;
        private String elevatorName;
        private String height;
        /**
         * Both booleans read false when never set, so an absent flag and a real false look the
         * same to callers.
         */
        private boolean ifOnline;
        private boolean ifSensorDriver;
        /**
         * The threshold and the elevatorLoad reading are both Strings. Comparing them needs
         * parsing that copes with null or non-numeric text, because nothing here converts them.
         */
        private String loadThreshold;
        private String runningStatus;
        private String speed;
        /**
         * User information typed from CamerabasicDataModel.
         */
        private CamerabasicDataModel.UserInfoVOModel userInfoVO;
        private String userNumber;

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

        public String getElevatorLoad() {
            return elevatorLoad;
        }

        public void setElevatorLoad(String elevatorLoad) {
            this.elevatorLoad = elevatorLoad;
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

        public CamerabasicDataModel.UserInfoVOModel getUserInfoVO() {
            return userInfoVO;
        }

        public void setUserInfoVO(CamerabasicDataModel.UserInfoVOModel userInfoVO) {
            this.userInfoVO = userInfoVO;
        }

        public String getUserNumber() {
            return userNumber;
        }

        public void setUserNumber(String userNumber) {
            this.userNumber = userNumber;
        }


    }
}
