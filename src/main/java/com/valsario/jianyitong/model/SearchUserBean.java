/*
 * Holds a user search result as a BaseResultModel with the same DataBean shape as
 * SearchRegisterUserBean, except that the list is named data rather than users. Its DataBean is a
 * separate type, so entries of one cannot be placed in the other's list.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class SearchUserBean extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Untyped Object, so callers must inspect its runtime type. It stays null until setErrorCode
     * is called.
     */
    private Object errorCode;
    private List<DataBean> data;

    /**
     * Returns the stored list itself, so changes made through it are visible to this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public Object getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String avatarImgUrl;
        private String departmentName;
        private String mobile;
        /**
         * Plain int, so an id that was never set reads as 0 rather than null.
         */
        private int userId;
        private String userName;

        public String getAvatarImgUrl() {
            return avatarImgUrl;
        }

        public void setAvatarImgUrl(String avatarImgUrl) {
            this.avatarImgUrl = avatarImgUrl;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
