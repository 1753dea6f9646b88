/*
 * Holds organization data for selection as a BaseResultModel: one OrganizationsBean containing a
 * list of people, typed as AddPersonBean.Person, and a list of DepartmentsBean entries. Accessors
 * store and return the lists as given. Each list therefore stays null until set, and changes made
 * through a returned list show up in the bean.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

/**
 * 描述: 组织选择实体类
 */

public class SelectOrganizationBean extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public OrganizationsBean getOrganizations() {
        return Organizations;
    }

    public void setOrganizations(OrganizationsBean organizations) {
        Organizations = organizations;
    }

    /**
     * The field name starts with a capital letter while its accessors are getOrganizations and
     * setOrganizations, so anything that maps by field name uses Organizations.
     */
    private OrganizationsBean Organizations;

    /**
     * Static nested holder for people and departments at the same level; it and its department
     * entries implement Serializable.
     */
    public static class OrganizationsBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Reuses AddPersonBean.Person rather than a local type. People here therefore have that
         * class's fields, and any code handling AddPersonBean entries can take them.
         */
        public List<AddPersonBean.Person> getApiCompanyUserVos() {
            return apiCompanyUserVos;
        }

        public void setApiCompanyUserVos(List<AddPersonBean.Person> apiCompanyUserVos) {
            this.apiCompanyUserVos = apiCompanyUserVos;
        }

        public List<DepartmentsBean> getDepartments() {
            return departments;
        }

        public void setDepartments(List<DepartmentsBean> departments) {
            this.departments = departments;
        }

        private List<AddPersonBean.Person> apiCompanyUserVos;
        private List<DepartmentsBean> departments;

        /**
         * One company department: its id, its parent's id, the company id, a name and three
         * boolean flags. When not set, the ints default to 0, the booleans to false and the name
         * to null.
         */
        public static class DepartmentsBean implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;

            public int getCompanyDepartmentId() {
                return companyDepartmentId;
            }

            public void setCompanyDepartmentId(int companyDepartmentId) {
                this.companyDepartmentId = companyDepartmentId;
            }

            public String getCompanyDepartmentName() {
                return companyDepartmentName;
            }

            public void setCompanyDepartmentName(String companyDepartmentName) {
                this.companyDepartmentName = companyDepartmentName;
            }

            public int getCompanyId() {
                return companyId;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            /**
             * Boolean getter named with get rather than is, unlike isIfJob and isIfRoot beside it.
             * JavaBean naming accepts both forms.
             */
            public boolean getIfCompanyDepartmentAvailable() {
                return ifCompanyDepartmentAvailable;
            }

            public void setIfCompanyDepartmentAvailable(boolean ifCompanyDepartmentAvailable) {
                this.ifCompanyDepartmentAvailable = ifCompanyDepartmentAvailable;
            }

            public boolean isIfJob() {
                return ifJob;
            }

            public void setIfJob(boolean ifJob) {
                this.ifJob = ifJob;
            }

            public boolean isIfRoot() {
                return ifRoot;
            }

            public void setIfRoot(boolean ifRoot) {
                this.ifRoot = ifRoot;
            }

            public int getParentCompanyDepartmentId() {
                return parentCompanyDepartmentId;
            }

            public void setParentCompanyDepartmentId(int parentCompanyDepartmentId) {
                this.parentCompanyDepartmentId = parentCompanyDepartmentId;
            }

            private int companyDepartmentId;
            private String companyDepartmentName;
            private int companyId;
            private boolean ifCompanyDepartmentAvailable;
            private boolean ifJob;
            private boolean ifRoot;
            private int parentCompanyDepartmentId;

        }
    }
}
