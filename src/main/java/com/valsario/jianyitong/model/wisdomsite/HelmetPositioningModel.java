/*
 * Holds helmet positions: one coordinate pair on the result itself and a list of per-helmet
 * entries. Each entry carries identity, online state, distance and its own coordinates. Values
 * pass through plain getters and setters without conversion or checks.
 */
package com.valsario.jianyitong.model.wisdomsite;

import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

public class HelmetPositioningModel extends BaseResultModel {

    /**
     * The result-level coordinates are Strings, while each entry's coordinates are Double.
     * Combining them therefore needs parsing on the String side.
     */
    private String latitudeValue;
    private String longitudeValue;
    /**
     * Held as the List interface and stored by reference; it is null until set.
     */
    private List<HelmetVosBean> helmetVos;

    public String getLatitudeValue() {
        return latitudeValue;
    }

    public void setLatitudeValue(String latitudeValue) {
        this.latitudeValue = latitudeValue;
    }

    public String getLongitudeValue() {
        return longitudeValue;
    }

    public void setLongitudeValue(String longitudeValue) {
        this.longitudeValue = longitudeValue;
    }

    public List<HelmetVosBean> getHelmetVos() {
        return helmetVos;
    }

    public void setHelmetVos(List<HelmetVosBean> helmetVos) {
        this.helmetVos = helmetVos;
    }

    /**
     * Non-static inner class, so creating one in code needs a HelmetPositioningModel instance.
     */
    public class HelmetVosBean {

        private String deviceTime;
        /**
         * Typed as Object, so the stored value's runtime type decides how a caller must read it.
         */
        private Object distance;
        private String helmetId;
        private String helmetNumber;
        /**
         * Online state is an int here, not a boolean as in the elevator models. It reads 0 when
         * never set, and this class gives no meaning to its values.
         */
        private int ifOnline;
        /**
         * Boxed Double, so it is null when never set. Unboxing a null into a double would throw
         * NullPointerException, and the same holds for longitudeValue.
         */
        private Double latitudeValue;
        private Double longitudeValue;
        private String projectDepartmentName;
        private String userName;

        public String getDeviceTime() {
            return deviceTime;
        }

        public void setDeviceTime(String deviceTime) {
            this.deviceTime = deviceTime;
        }

        public Object getDistance() {
            return distance;
        }

        public void setDistance(Object distance) {
            this.distance = distance;
        }

        public String getHelmetId() {
            return helmetId;
        }

        public void setHelmetId(String helmetId) {
            this.helmetId = helmetId;
        }

        public String getHelmetNumber() {
            return helmetNumber;
        }

        public void setHelmetNumber(String helmetNumber) {
            this.helmetNumber = helmetNumber;
        }

        public int getIfOnline() {
            return ifOnline;
        }

        public void setIfOnline(int ifOnline) {
            this.ifOnline = ifOnline;
        }

        public Double getLatitudeValue() {
            return latitudeValue;
        }

        public void setLatitudeValue(Double latitudeValue) {
            this.latitudeValue = latitudeValue;
        }

        public Double getLongitudeValue() {
            return longitudeValue;
        }

        public void setLongitudeValue(Double longitudeValue) {
            this.longitudeValue = longitudeValue;
        }

        public String getProjectDepartmentName() {
            return projectDepartmentName;
        }

        public void setProjectDepartmentName(String projectDepartmentName) {
            this.projectDepartmentName = projectDepartmentName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
