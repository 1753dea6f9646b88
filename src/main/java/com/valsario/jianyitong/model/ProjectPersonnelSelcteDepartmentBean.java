/*
 * Carries a list of project-department entries, each wrapping one department record with two
 * flags, child and checked. The outer class, the wrapper and the record are plain holders with
 * getter and setter pairs. Nothing here links records through parentProjectDepartmentId or sets
 * the flags itself, so whoever fills the list must supply both.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class ProjectPersonnelSelcteDepartmentBean extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed version id, used if instances go through Java serialization, so the stream form stays
     * compatible while the fields are unchanged.
     */
    private static final long serialVersionUID = -3833386660932059867L;
    /**
     * Null until set. The list reference is stored and returned as given.
     */
    private List<ProjectDepartmentsBean> projectDepartments;

    public List<ProjectDepartmentsBean> getProjectDepartments() {
        return projectDepartments;
    }

    public void setProjectDepartments(List<ProjectDepartmentsBean> projectDepartments) {
        this.projectDepartments = projectDepartments;
    }

    /**
     * Wrapper around one department record. child and checked default to false until set.
     */
    public static class ProjectDepartmentsBean implements Serializable {
        /**
         * 支持静&动态补丁
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * This type's own version id, separate from the outer class's.
         */
        private static final long serialVersionUID = -8744697178466157351L;
        /**
         * May be null. The getter returns it without any check.
         */
        private ProjectDepartmentBean projectDepartment;
        private boolean child;
        private boolean checked;


        public ProjectDepartmentBean getProjectDepartment() {
            return projectDepartment;
        }

        public void setProjectDepartment(ProjectDepartmentBean projectDepartment) {
            this.projectDepartment = projectDepartment;
        }

        public boolean isChild() {
            return child;
        }

        public void setChild(boolean child) {
            this.child = child;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        /**
         * Flat department record. The department ids are ints, while projectId is a long.
         */
        public static class ProjectDepartmentBean {
            public static ChangeQuickRedirect changeQuickRedirect;
            private int companyId;
            /**
             * Defaults to false, as does ifRoot.
             */
            private boolean ifJob;
            /**
             * Typed Object, so its runtime type depends on what was set. Check it before casting.
             */
            private Object ifProjectDepartmentAvailable;
            private boolean ifRoot;
            /**
             * Meant to match another record's projectDepartmentId, but the code here only stores
             * it and never resolves it.
             */
            private int parentProjectDepartmentId;
            private int projectDepartmentId;
            private String projectDepartmentName;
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
}
