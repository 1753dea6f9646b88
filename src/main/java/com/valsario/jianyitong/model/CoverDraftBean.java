/*
 * Wraps one supervision log draft record, reached through getData, on top of BaseResultModel. The
 * nested record keeps log and project ids, status, dates and weather. Plain accessors read and
 * write each field with no checks or conversions.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

public class CoverDraftBean extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This field is null until set, so callers must check it before reading any draft field.
     */
    private CoverDraftDataBean data;

    /**
     * Returns the stored record itself, so setters called on it change this bean's data.
     */
    public CoverDraftDataBean getData() {
        return data;
    }

    public void setData(CoverDraftDataBean data) {
        this.data = data;
    }

    /**
     * The class is static nested, so a record can be built and filled without any enclosing
     * CoverDraftBean.
     */
    public static class CoverDraftDataBean {

        public static ChangeQuickRedirect changeQuickRedirect;
        private String amWeather;
        /**
         * available, logStatus and projectType are plain ints whose codes are not interpreted
         * anywhere in this class. When unset they read as 0, which cannot be told apart from a
         * real 0.
         */
        private int available;
        /**
         * Several fields are typed Object rather than a concrete type, so whatever value is stored
         * comes back untyped. A reader must test it with instanceof and cast it, and must allow
         * for null.
         */
        private Object checkUserId;
        /**
         * Times and dates are longs with no unit checked here. createTime, logDate and updateTime
         * default to 0 when never set.
         */
        private long createTime;
        private int createUserId;
        /**
         * highTemperature and lowTemperature are also Object, so no numeric comparison between
         * them works without a cast first.
         */
        private Object highTemperature;
        private long logDate;
        private Object logNumber;
        private int logStatus;
        private Object lowTemperature;
        private String pmWeather;
        private int projectId;
        private int projectType;
        private Object refProjectFileId;
        private int supervisionLogId;
        private Object supervisionOrganization;
        private long updateTime;
        /**
         * weather sits beside amWeather and pmWeather as a separate Object field, and setting one
         * does not change the others.
         */
        private Object weather;

        public String getAmWeather() {
            return amWeather;
        }

        public int getAvailable() {
            return available;
        }

        public Object getCheckUserId() {
            return checkUserId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public Object getHighTemperature() {
            return highTemperature;
        }

        public long getLogDate() {
            return logDate;
        }

        public Object getLogNumber() {
            return logNumber;
        }

        public int getLogStatus() {
            return logStatus;
        }

        public Object getLowTemperature() {
            return lowTemperature;
        }

        public String getPmWeather() {
            return pmWeather;
        }

        public int getProjectId() {
            return projectId;
        }

        public int getProjectType() {
            return projectType;
        }

        public Object getRefProjectFileId() {
            return refProjectFileId;
        }

        public int getSupervisionLogId() {
            return supervisionLogId;
        }

        public Object getSupervisionOrganization() {
            return supervisionOrganization;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public Object getWeather() {
            return weather;
        }

        public void setAmWeather(String amWeather) {
            this.amWeather = amWeather;
        }

        public void setAvailable(int available) {
            this.available = available;
        }

        public void setCheckUserId(Object checkUserId) {
            this.checkUserId = checkUserId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public void setHighTemperature(Object highTemperature) {
            this.highTemperature = highTemperature;
        }

        public void setLogDate(long logDate) {
            this.logDate = logDate;
        }

        public void setLogNumber(Object logNumber) {
            this.logNumber = logNumber;
        }

        public void setLogStatus(int logStatus) {
            this.logStatus = logStatus;
        }

        public void setLowTemperature(Object lowTemperature) {
            this.lowTemperature = lowTemperature;
        }

        public void setPmWeather(String pmWeather) {
            this.pmWeather = pmWeather;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setProjectType(int projectType) {
            this.projectType = projectType;
        }

        public void setRefProjectFileId(Object refProjectFileId) {
            this.refProjectFileId = refProjectFileId;
        }

        public void setSupervisionLogId(int supervisionLogId) {
            this.supervisionLogId = supervisionLogId;
        }

        public void setSupervisionOrganization(Object supervisionOrganization) {
            this.supervisionOrganization = supervisionOrganization;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setWeather(Object weather) {
            this.weather = weather;
        }
    }


}
