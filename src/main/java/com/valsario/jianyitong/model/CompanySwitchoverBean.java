/*
 * Holds a list of DataBean entries that each link a user to a company. Each entry carries a record
 * id, the company and user ids, a project department, a flag marking the current entry, and the
 * company's name, logo URL, mobile, email and type. Both toString methods first ask PatchProxy
 * whether a patch replaces them, then print their own fields; the outer text nests the entries.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class CompanySwitchoverBean extends BaseResultModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until setData is called. The getter returns that same list reference.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // isSupport and accessDispatch share this constant, which differs from the one used by
        // DataBean.toString.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1970, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1970, null,
                    String.class);
        }
        return "CompanySwitchoverBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {

        public static ChangeQuickRedirect changeQuickRedirect;
        private int id;
        private int companyId;
        private int userId;
        /**
         * The department id and name are reachable only through getJobId, getJobName, setJobId and
         * setJobName. No accessor on this class carries the projectDepartment name.
         */
        private int projectDepartmentId;
        private String projectDepartmentName;
        /**
         * Each entry carries its own flag, and nothing here ensures that exactly one entry in the
         * list is marked current. A caller looking for the current company must scan the list and
         * decide what to do when none, or several, are marked.
         */
        private boolean ifCurrent;
        private String companyName;
        private String logoUrl;
        private String mobile;
        private String email;
        /**
         * companyType
         * 公司类型
         */
        private int companyType;

        public int getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getCompanyType() {
            return companyType;
        }

        public String getEmail() {
            return email;
        }

        public int getId() {
            return id;
        }

        /**
         * Returns projectDepartmentId, which is 0 when it was never set.
         */
        public int getJobId() {
            return projectDepartmentId;
        }

        public String getJobName() {
            return projectDepartmentName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getMobile() {
            return mobile;
        }

        public int getUserId() {
            return userId;
        }

        public boolean isIfCurrent() {
            return ifCurrent;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCompanyType(int companyType) {
            this.companyType = companyType;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIfCurrent(boolean ifCurrent) {
            this.ifCurrent = ifCurrent;
        }

        public void setJobId(int projectDepartmentId) {
            this.projectDepartmentId = projectDepartmentId;
        }

        public void setJobName(String projectDepartmentName) {
            this.projectDepartmentName = projectDepartmentName;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1971, null, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1971, null,
                        String.class);
            }
            // The department fields are printed under the labels jobId and jobName, matching the
            // accessors rather than the field names. companyType is wrapped in quotes like the
            // string fields, and null strings print as 'null'.
            return "SimpleFileApproval{" +
                    "id=" + id +
                    ", companyId=" + companyId +
                    ", userId=" + userId +
                    ", jobId=" + projectDepartmentId +
                    ", jobName='" + projectDepartmentName + '\'' +
                    ", ifCurrent=" + ifCurrent +
                    ", companyName='" + companyName + '\'' +
                    ", logoUrl='" + logoUrl + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", email='" + email + '\'' +
                    ", companyType='" + companyType + '\'' +
                    '}';
        }
    }
}
