/*
 * Carries a list of job entries stored under the field name projectDepartments. Each entry is a
 * flat record with the same fields as the department record in
 * ProjectPersonnelSelcteDepartmentBean. Everything is a plain getter and setter pair, so no value
 * is derived, checked or defaulted beyond the language defaults.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class ProjectPersonnelSelcteJobBean extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Version id used if instances go through Java serialization. It differs from the department
     * bean's id.
     */
    private static final long serialVersionUID = 2457218622211921942L;
    /**
     * Holds ProjectJobBean items despite its name, and its accessors keep the same name. Null
     * until set.
     */
    private List<ProjectJobBean> projectDepartments;

    public List<ProjectJobBean> getProjectDepartments() {
        return projectDepartments;
    }

    public void setProjectDepartments(List<ProjectJobBean> projectDepartments) {
        this.projectDepartments = projectDepartments;
    }

    /**
     * Flat job record. ids are 0 and both flags false until their setters run.
     */
    public static class ProjectJobBean {
        /**
         * 支持静&动态补丁
         *
         */
          public static ChangeQuickRedirect changeQuickRedirect;
          private int companyId;
            private boolean ifJob;
            /**
             * Typed Object, so its runtime type depends on what was set. Check it before casting.
             */
            private Object ifProjectDepartmentAvailable;
            private boolean ifRoot;
            /**
             * Refers to another record's projectDepartmentId. Nothing here looks it up.
             */
            private int parentProjectDepartmentId;
            private int projectDepartmentId;
            private String projectDepartmentName;
            /**
             * A long, unlike the int ids above.
             */
            private long projectId;

            public int getCompanyId() {
                return companyId;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public boolean isIfJob() {
                return ifJob;
            }

            public void setIfJob(boolean ifJob) {
                this.ifJob = ifJob;
            }

            public Object getIfProjectDepartmentAvailable() {
                return ifProjectDepartmentAvailable;
            }

            public void setIfProjectDepartmentAvailable(Object ifProjectDepartmentAvailable) {
                this.ifProjectDepartmentAvailable = ifProjectDepartmentAvailable;
            }

            public boolean isIfRoot() {
                return ifRoot;
            }

            public void setIfRoot(boolean ifRoot) {
                this.ifRoot = ifRoot;
            }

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

            public long getProjectId() {
                return projectId;
            }

            public void setProjectId(long projectId) {
                this.projectId = projectId;
            }
    }
}
