/*
 * Describes the members of one company's government-side structure, as a BaseResultModel holding
 * one GovernmentBean. That bean pairs a DepartmentBean with a list of UsersBean members. The
 * DepartmentBean gives the department's own id, its parent's id, the company, the project, a name
 * and three flags. Each layer only stores and returns the references it is given, so government,
 * department and users stay null until set. A caller walking getGovernment().getDepartment() or
 * getUsers() must therefore check each step for null.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

/**
 * 描述: 政务版-整个某公司下的成员
 */
public class SelectGovernmentUsersByCompanyBean extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public GovernmentBean getGovernment() {
        return government;
    }

    public void setGovernment(GovernmentBean government) {
        this.government = government;
    }

    private GovernmentBean government;

    /**
     * Static nested, so this type and its nested types can be built on their own without an
     * enclosing result object.
     */
    public static class GovernmentBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        public DepartmentBean getDepartment() {
            return department;
        }

        public void setDepartment(DepartmentBean department) {
            this.department = department;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        public void setUsers(List<UsersBean> users) {
            this.users = users;
        }

        private DepartmentBean department;
        /**
         * Members listed alongside the department. Each UsersBean also has its own untyped
         * projectDepartment field.
         */
        private List<UsersBean> users;

        /**
         * Implements Serializable, unlike the beans that enclose it, so a single member can be
         * written with an ObjectOutputStream on its own. Its projectDepartment field is an Object,
         * so the value held there also decides whether writing succeeds.
         */
        public static class UsersBean implements Serializable{
            public static ChangeQuickRedirect changeQuickRedirect;

            public String getAvatarImgUrl() {
                return avatarImgUrl;
            }

            public void setAvatarImgUrl(String avatarImgUrl) {
                this.avatarImgUrl = avatarImgUrl;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            /**
             * Untyped, so it holds whatever value was set. Callers must check its runtime type
             * before casting.
             */
            public Object getProjectDepartment() {
                return projectDepartment;
            }

            public void setProjectDepartment(Object projectDepartment) {
                this.projectDepartment = projectDepartment;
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

            private String avatarImgUrl;
            private String mobile;
            private Object projectDepartment;
            private int userId;
            private String userName;
        }

        /**
         * One project department: its own id, its parent's id, the owning company and project, a
         * name and three boolean flags.
         */
        public static class DepartmentBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            public int getCompanyId() {
                return companyId;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            /**
             * Boolean getter named with get instead of is, unlike isIfRoot and isIfJob. JavaBean
             * naming treats both forms as a readable boolean property.
             */
            public boolean getIfProjectDepartmentAvailable() {
                return ifProjectDepartmentAvailable;
            }

            public void setIfProjectDepartmentAvailable(boolean ifProjectDepartmentAvailable) {
                this.ifProjectDepartmentAvailable = ifProjectDepartmentAvailable;
            }

            public boolean isIfRoot() {
                return ifRoot;
            }

            public void setIfRoot(boolean ifRoot) {
                this.ifRoot = ifRoot;
            }

            /**
             * Plain int, so an unset parent id reads as 0, the same as an explicit 0.
             */
            public int getParentProjectDepartmentId() {
                return parentProjectDepartmentId;
            }

            public void setParentProjectDepartmentId(int parentProjectDepartmentId) {
                this.parentProjectDepartmentId = parentProjectDepartmentId;
            }

            public int getProjectDepartmentId() {
                return projectDepartmentId;
            }

            public void setProjectDepartmentId(int projectDepartmentId) {
                this.projectDepartmentId = projectDepartmentId;
            }

            public String getProjectDepartmentName() {
                return projectDepartmentName;
            }

            public void setProjectDepartmentName(String projectDepartmentName) {
                this.projectDepartmentName = projectDepartmentName;
            }

            public int getProjectId() {
                return projectId;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public boolean isIfJob() {
                return ifJob;
            }

            public void setIfJob(boolean ifJob) {
                this.ifJob = ifJob;
            }

            /**
             * All int and boolean fields default to 0 and false when never set. Only
             * projectDepartmentName can be null.
             */
            private int companyId;
            private boolean ifProjectDepartmentAvailable;
            private boolean ifRoot;
            private int parentProjectDepartmentId;
            private int projectDepartmentId;
            private String projectDepartmentName;
            private int projectId;

            private boolean ifJob;
        }
    }
}
