/*
 * Models a response that holds one DataBean, which pairs a list of departments with a list of
 * users. The nested types are plain holders: setters replace fields and getters return them
 * unchanged. DepartmentsBean also carries a checked flag with its own getter and setter, kept
 * alongside the other fields. DepartmentsBean is the only nested type declared Serializable.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class EnterpriseDepartmentInfoBean extends BaseResultModel{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setData is called, so a caller that reads getData().getDepartments() must handle
     * a missing DataBean first.
     */
    private DataBean data;
    /**
     * Typed as Object, so whatever value is stored comes back with no conversion. Callers must
     * check its runtime type before using it.
     */
    private Object errorCode;

    public DataBean getData() {
        return data;
    }

    public Object getErrorCode() {
        return errorCode;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The two lists are set separately and either may be null on its own. A null list and an
         * empty list are distinct states here.
         */
        private List<DepartmentsBean> departments;
        private List<UsersBean> users;

        public List<DepartmentsBean> getDepartments() {
            return departments;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        public void setDepartments(List<DepartmentsBean> departments) {
            this.departments = departments;
        }

        public void setUsers(List<UsersBean> users) {
            this.users = users;
        }

        public static class UsersBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * avatarImgUrl and userId are declared Object, unlike the String fields below. They
             * may hold any type or null and need a type check before use.
             */
            private Object avatarImgUrl;
            private String departmentName;
            private String mobile;
            private Object userId;
            private String userName;

            public Object getAvatarImgUrl() {
                return avatarImgUrl;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public String getMobile() {
                return mobile;
            }

            public Object getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setAvatarImgUrl(Object avatarImgUrl) {
                this.avatarImgUrl = avatarImgUrl;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setUserId(Object userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
        public static class DepartmentsBean implements Serializable{
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * Both user-count fields are Object rather than a numeric type, so a count may arrive
             * in any form and must be checked before doing arithmetic.
             */
            private Object childDepartmentUserCount;
            private int departmentId;
            private String departmentName;
            private Object departmentUserCount;
            /**
             * ifMore and ifPosition are primitive booleans and default to false when never set.
             */
            private boolean ifMore;
            private boolean ifPosition;
            /**
             * checked defaults to false. setChecked changes it on this instance only, so each
             * department entry in a list keeps its own state.
             */
            private boolean checked;

            public Object getChildDepartmentUserCount() {
                return childDepartmentUserCount;
            }

            public int getDepartmentId() {
                return departmentId;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public Object getDepartmentUserCount() {
                return departmentUserCount;
            }

            public boolean isChecked() {
                return checked;
            }

            public boolean isIfMore() {
                return ifMore;
            }

            public boolean isIfPosition() {
                return ifPosition;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public void setChildDepartmentUserCount(Object childDepartmentUserCount) {
                this.childDepartmentUserCount = childDepartmentUserCount;
            }

            public void setDepartmentId(int departmentId) {
                this.departmentId = departmentId;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            public void setDepartmentUserCount(Object departmentUserCount) {
                this.departmentUserCount = departmentUserCount;
            }

            public void setIfMore(boolean ifMore) {
                this.ifMore = ifMore;
            }

            public void setIfPosition(boolean ifPosition) {
                this.ifPosition = ifPosition;
            }
        }
    }
}
