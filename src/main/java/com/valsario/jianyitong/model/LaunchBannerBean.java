/*
 * Wraps a single nested picture record, systemPics, inside the shared result base type. Its only
 * strongly typed field is the picture URL string; every other field is declared as Object, so
 * whatever value is stored is handed back unchanged by its getter. A caller reads getSystemPics()
 * and then getPicUrl(), and must check both for null, because neither is given a default.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

public class LaunchBannerBean extends BaseResultModel {
    /**
     * Hot-patch redirect hook, static and so shared by every instance; this class itself never
     * reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays null until setSystemPics is called, so callers must check before dereferencing.
     */
    private SystemPicsBean systemPics;

    public SystemPicsBean getSystemPics() {
        return systemPics;
    }

    public void setSystemPics(SystemPicsBean systemPics) {
        this.systemPics = systemPics;
    }

    /**
     * Static nested class, so it can be created without an enclosing LaunchBannerBean instance.
     */
    public static class SystemPicsBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * These fields are typed Object, so a caller must check the runtime type or cast before
         * using any of them as a date, number or string.
         */
        private Object createTime;
        private Object endDate;
        private Object id;
        private Object ifFrequent;
        private Object picLink;
        private Object picName;
        private Object picStatus;
        private Object picType;
        /**
         * This is the only String-typed field here and the one whose type is fixed at compile
         * time.
         */
        private String picUrl;
        private Object sort;
        private Object startDate;

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getEndDate() {
            return endDate;
        }

        public void setEndDate(Object endDate) {
            this.endDate = endDate;
        }

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getIfFrequent() {
            return ifFrequent;
        }

        public void setIfFrequent(Object ifFrequent) {
            this.ifFrequent = ifFrequent;
        }

        public Object getPicLink() {
            return picLink;
        }

        public void setPicLink(Object picLink) {
            this.picLink = picLink;
        }

        public Object getPicName() {
            return picName;
        }

        public void setPicName(Object picName) {
            this.picName = picName;
        }

        public Object getPicStatus() {
            return picStatus;
        }

        public void setPicStatus(Object picStatus) {
            this.picStatus = picStatus;
        }

        public Object getPicType() {
            return picType;
        }

        public void setPicType(Object picType) {
            this.picType = picType;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public Object getSort() {
            return sort;
        }

        public void setSort(Object sort) {
            this.sort = sort;
        }

        public Object getStartDate() {
            return startDate;
        }

        public void setStartDate(Object startDate) {
            this.startDate = startDate;
        }
    }
}
