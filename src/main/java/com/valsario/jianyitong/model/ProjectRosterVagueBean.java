/*
 * Holds a flat list of users, each with an id, name, mobile, avatar address and optional
 * department. Unlike the grouped roster in ProjectRosterBean, the users sit in one list with no
 * group or type field. Its ProjectDepartmentBean is a separate nested class with the same fields,
 * so the two department types cannot be used in each other's place. No class here overrides
 * toString, so code in this file never consults the static patch hooks.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class ProjectRosterVagueBean extends BaseResultModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until set, so callers must allow for null as well as an empty list.
     */
    private List<UsersBean> users;

    public List<UsersBean> getUsers() {
        return users;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    public static class UsersBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * userId reads 0 when unset, and the String fields read null.
         */
        private int userId;
        private String userName;
        private String mobile;
        private String avatarImgUrl;
        /**
         * Null when the user has no department set.
         */
        private ProjectDepartmentBean projectDepartment;

        public String getAvatarImgUrl() {
            return avatarImgUrl;
        }

        public String getMobile() {
            return mobile;
        }

        public ProjectDepartmentBean getProjectDepartment() {
            return projectDepartment;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setAvatarImgUrl(String avatarImgUrl) {
            this.avatarImgUrl = avatarImgUrl;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setProjectDepartment(ProjectDepartmentBean projectDepartment) {
            this.projectDepartment = projectDepartment;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Same fields as the roster's department class, but a distinct type. A change to one is
         * not reflected in the other.
         */
        public static class ProjectDepartmentBean {

            public static ChangeQuickRedirect changeQuickRedirect;

            private int projectDepartmentId;
            private int projectId;
            private String projectDepartmentName;
            /**
             * Parent department by id only, with no check or lookup. An unset value reads 0.
             */
            private int parentProjectDepartmentId;
            private int companyId;
            /**
             * The three flags are false when never set.
             */
            private boolean ifRoot;
            private boolean ifProjectDepartmentAvailable;
            private boolean ifJob;

            public int getCompanyId() {
                return companyId;
            }

            /**
             * The get prefix here differs from the is prefix of the other two flags, so keep the
             * names as they are.
             */
            public boolean getIfProjectDepartmentAvailable() {
                return ifProjectDepartmentAvailable;
            }

            public int getParentProjectDepartmentId() {
                return parentProjectDepartmentId;
            }

            public int getProjectDepartmentId() {
                return projectDepartmentId;
            }

            public String getProjectDepartmentName() {
                return projectDepartmentName;
            }

            public int getProjectId() {
                return projectId;
            }

            public boolean isIfJob() {
                return ifJob;
            }

            public boolean isIfRoot() {
                return ifRoot;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public void setIfJob(boolean ifJob) {
                this.ifJob = ifJob;
            }

            public void setIfProjectDepartmentAvailable(boolean ifProjectDepartmentAvailable) {
                this.ifProjectDepartmentAvailable = ifProjectDepartmentAvailable;
            }

            public void setIfRoot(boolean ifRoot) {
                this.ifRoot = ifRoot;
            }

            public void setParentProjectDepartmentId(int parentProjectDepartmentId) {
                this.parentProjectDepartmentId = parentProjectDepartmentId;
            }

            public void setProjectDepartmentId(int projectDepartmentId) {
                this.projectDepartmentId = projectDepartmentId;
            }

            public void setProjectDepartmentName(String projectDepartmentName) {
                this.projectDepartmentName = projectDepartmentName;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

        }

    }

}
