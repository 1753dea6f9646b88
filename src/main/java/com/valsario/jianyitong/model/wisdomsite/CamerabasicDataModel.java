/*
 * Holds one snapshot of a tower crane's state inside the result envelope inherited from
 * BaseResultModel. The outer class carries exactly one TowerCraneBasicDataVOBean, which holds the
 * crane readings and a nested UserInfoVOModel for the person tied to that crane. Nothing here
 * computes or validates anything. Every reading stays as the text it arrived as, so units travel
 * inside the value and a caller who wants a number must strip them first. No call order is
 * required, and any field never set reads back as null, false or 0.
 */
package com.valsario.jianyitong.model.wisdomsite;

import com.valsario.jianyitong.model.BaseResultModel;

public class CamerabasicDataModel extends BaseResultModel{

    /**
     * This is the only payload of the result, and it stays null until set, so callers should check
     * it before reading any crane value.
     */
    private TowerCraneBasicDataVOBean towerCraneBasicDataVO;

    public TowerCraneBasicDataVOBean getTowerCraneBasicDataVO() {
        return towerCraneBasicDataVO;
    }

    public void setTowerCraneBasicDataVO(TowerCraneBasicDataVOBean towerCraneBasicDataVO) {
        this.towerCraneBasicDataVO = towerCraneBasicDataVO;
    }


    /**
     * Static, so it can be created without an outer CamerabasicDataModel; its field names match
     * the keys listed in the sample below one to one.
     */
    public static class TowerCraneBasicDataVOBean {
        /**
         * armLength : 无
         * deviceTime : ##-##-## ##:##:##
         * gyration : ##°
         * height : ###m
         * ifOnline : true
         * ifSensorDriver : false
         * loadThreshold : ####kg
         * oblique : ##°
         * radius : ###m
         * rotationAngle : ##°
         * towerCraneId : 2
         * towerCraneLoad : ####kg
         * towerCraneName : 塔吊备件车间
         * towerHeight : ###m
         * userInfoVO : {"age":"33","img":"upload/","sex":"男","userId":"2"}
         * windLevel : 无
         * windSpeed : ##m/s
         */

        private String armLength;//臂长
        private String deviceTime;//设备时间
        private String gyration;//回转/转速
        private String height;//高度
        /**
         * Both flags are primitives, so if the source leaves either key out it stays false rather
         * than null, and a missing value reads the same as an explicit false.
         */
        private boolean ifOnline;//设备是否在线
        private boolean ifSensorDriver;//司机是否看着摄像头(监控)
        private String loadThreshold;//载重限制
        private String oblique;//倾斜角
        private String radius;//半径
        private String rotationAngle;//回转角
        /**
         * Primitive int, so an absent id reads as 0; the sample shows it as a number while every
         * other reading is text.
         */
        private int towerCraneId;//电子ID
        private String towerCraneLoad;//实际载重
        private String towerCraneName;
        private String towerHeight;//最大高度
        /**
         * Typed as the non-static inner class below, so building one by hand needs an enclosing
         * instance, as in model.new UserInfoVOModel().
         */
        private UserInfoVOModel userInfoVO;//用户信息
        private String windLevel;//风级
        private String windSpeed;//风速

        public String getArmLength() {
            return armLength;
        }

        public void setArmLength(String armLength) {
            this.armLength = armLength;
        }

        public String getDeviceTime() {
            return deviceTime;
        }

        public void setDeviceTime(String deviceTime) {
            this.deviceTime = deviceTime;
        }

        public String getGyration() {
            return gyration;
        }

        public void setGyration(String gyration) {
            this.gyration = gyration;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        /**
         * Boolean getters add the is prefix to the field name, so the property is ifOnline and the
         * accessor reads isIfOnline.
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

        public String getLoadThreshold() {
            return loadThreshold;
        }

        public void setLoadThreshold(String loadThreshold) {
            this.loadThreshold = loadThreshold;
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

        public int getTowerCraneId() {
            return towerCraneId;
        }

        public void setTowerCraneId(int towerCraneId) {
            this.towerCraneId = towerCraneId;
        }

        /**
         * Returns the actual load text as stored; comparing it with getLoadThreshold means parsing
         * both values, since each may end with a unit such as kg.
         */
        public String getTowerCraneLoad() {
            return towerCraneLoad;
        }

        public void setTowerCraneLoad(String towerCraneLoad) {
            this.towerCraneLoad = towerCraneLoad;
        }

        public String getTowerCraneName() {
            return towerCraneName;
        }

        public void setTowerCraneName(String towerCraneName) {
            this.towerCraneName = towerCraneName;
        }

        public String getTowerHeight() {
            return towerHeight;
        }

        public void setTowerHeight(String towerHeight) {
            this.towerHeight = towerHeight;
        }

        public UserInfoVOModel getUserInfoVO() {
            return userInfoVO;
        }

        public void setUserInfoVO(UserInfoVOModel userInfoVO) {
            this.userInfoVO = userInfoVO;
        }

        public String getWindLevel() {
            return windLevel;
        }

        public void setWindLevel(String windLevel) {
            this.windLevel = windLevel;
        }

        public String getWindSpeed() {
            return windSpeed;
        }

        public void setWindSpeed(String windSpeed) {
            this.windSpeed = windSpeed;
        }
    }

    /**
     * Person details attached to the crane reading; as a non-static inner class, each instance is
     * bound to an enclosing CamerabasicDataModel.
     */
    public class UserInfoVOModel{
        /**
         * age : 33
         * img : upload/
         * sex : 男
         * userId : 2
         */

        private String age;
        /**
         * These three keys are absent from the sample above, so they stay null when the source
         * omits them; age and userId are held as text even though the sample values are numeric.
         */
        private String identityCard;
        private String identityName;
        private String img;
        private String mobile;
        private String sex;
        private String userId;

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getIdentityCard() {
            return identityCard;
        }

        public void setIdentityCard(String identityCard) {
            this.identityCard = identityCard;
        }

        public String getIdentityName() {
            return identityName;
        }

        public void setIdentityName(String identityName) {
            this.identityName = identityName;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

}
