/*
 * Carries picture data in two forms: adminPicList, whose AdminPic entries each hold an id, name,
 * link, URL, type and sort value, and imgArray, a list of string lists. The two collections are
 * separate fields, so nothing keeps imgArray in step with adminPicList. Accessors store and return
 * the lists themselves, without copying.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class BannarResultModel extends BaseResultModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * adminPicList is public as well as having accessors, so code can read or replace it directly
     * without calling setAdminPicList.
     */
    public List<AdminPic> adminPicList;

    public List<List<String>> getImgArray() {
        return imgArray;
    }

    public void setImgArray(List<List<String>> imgArray) {
        this.imgArray = imgArray;
    }

    /**
     * A list of lists in which each inner List<String> is its own group. Neither level is
     * null-checked, so either may be null when read.
     */
    private List<List<String>> imgArray;

    public List<AdminPic> getAdminPicList() {
        return adminPicList;
    }

    public void setAdminPicList(List<AdminPic> adminPicList) {
        this.adminPicList = adminPicList;
    }

    public static class AdminPic {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * createTime and picStatus are typed Object, so callers must check the runtime type before
         * casting, and they read null if never set.
         */
        private Object createTime;
        private int id;
        private String picLink;
        private String picName;
        private Object picStatus;
        private int picType;
        private String picUrl;
        /**
         * sort is a plain int. Nothing here orders adminPicList by it, so the list keeps the order
         * in which it was set.
         */
        private int sort;

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPicLink() {
            return picLink;
        }

        public void setPicLink(String picLink) {
            this.picLink = picLink;
        }

        public String getPicName() {
            return picName;
        }

        public void setPicName(String picName) {
            this.picName = picName;
        }

        public Object getPicStatus() {
            return picStatus;
        }

        public void setPicStatus(Object picStatus) {
            this.picStatus = picStatus;
        }

        public int getPicType() {
            return picType;
        }

        public void setPicType(int picType) {
            this.picType = picType;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }
}
