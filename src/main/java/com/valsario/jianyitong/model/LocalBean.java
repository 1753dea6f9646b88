/*
 * Carries a top-level distance value plus a list of per-device records, each holding a position as
 * latitude and longitude strings along with time, id and name fields. A consumer gets the list
 * from getHelmetVos and reads each record's coordinate strings, which must be parsed into numbers
 * before any map or distance use. Nothing here computes, checks or relates the top-level distance
 * to the per-record distance strings.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class LocalBean extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept as a primitive double, so it reads 0.0 when never set; unlike the string distance held
     * in each HelmetVosModel.
     */
    private double distance;
    /**
     * Null until set; callers iterating it must guard against both null and an empty list.
     */
    private List<HelmetVosModel> helmetVos;

    public double getDistance() {
        return distance;
    }

    public List<HelmetVosModel> getHelmetVos() {
        return helmetVos;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setHelmetVos(List<HelmetVosModel> helmetVos) {
        this.helmetVos = helmetVos;
    }

    /**
     * Non-static inner class, so every instance is tied to an enclosing LocalBean and, outside it,
     * must be created with outer.new HelmetVosModel().
     */
    public class HelmetVosModel {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String deviceTime;
        /**
         * Stored as text, not a number, so numeric comparison needs parsing first; compare the
         * double distance field on LocalBean.
         */
        private String distance;
        private String helmetId;
        private Object helmetNumber;
        private Object ifOnline;
        /**
         * Latitude and longitude are kept as strings; a malformed or null value surfaces only when
         * a caller parses it.
         */
        private String latitudeValue;
        private String longitudeValue;
        /**
         * Declared as Object, so the caller must check the runtime type before use.
         */
        private Object projectDepartmentName;
        private Object userName;

        public String getDeviceTime() {
            return deviceTime;
        }

        public String getDistance() {
            return distance;
        }

        public String getHelmetId() {
            return helmetId;
        }

        public Object getHelmetNumber() {
            return helmetNumber;
        }

        public Object getIfOnline() {
            return ifOnline;
        }

        public String getLatitudeValue() {
            return latitudeValue;
        }

        public String getLongitudeValue() {
            return longitudeValue;
        }

        public Object getProjectDepartmentName() {
            return projectDepartmentName;
        }

        public Object getUserName() {
            return userName;
        }

        public void setDeviceTime(String deviceTime) {
            this.deviceTime = deviceTime;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setHelmetId(String helmetId) {
            this.helmetId = helmetId;
        }

        public void setHelmetNumber(Object helmetNumber) {
            this.helmetNumber = helmetNumber;
        }

        public void setIfOnline(Object ifOnline) {
            this.ifOnline = ifOnline;
        }

        public void setLatitudeValue(String latitudeValue) {
            this.latitudeValue = latitudeValue;
        }

        public void setLongitudeValue(String longitudeValue) {
            this.longitudeValue = longitudeValue;
        }

        public void setProjectDepartmentName(Object projectDepartmentName) {
            this.projectDepartmentName = projectDepartmentName;
        }

        public void setUserName(Object userName) {
            this.userName = userName;
        }
    }
}
