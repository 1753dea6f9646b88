/*
 * Holds a user search result as a BaseResultModel: an untyped errorCode and a list of DataBean
 * users. Each user has an id, name, mobile number, department name and avatar URL. Accessors store
 * and return references as given, so users is null until set and edits to the returned list show
 * up in the bean.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class SearchRegisterUserBean extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Typed as Object, so it accepts whatever value is assigned, whether number, string or null.
     * Callers must check its runtime type before casting.
     */
    private Object errorCode;
    private List<DataBean> users;

    public Object getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    public List<DataBean> getUsers() {
        return users;
    }

    public void setUsers(List<DataBean> users) {
        this.users = users;
    }

    /**
     * Static nested user record. userId is an int that defaults to 0, and the other fields default
     * to null.
     */
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String avatarImgUrl;
        private String departmentName;
        private String mobile;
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
