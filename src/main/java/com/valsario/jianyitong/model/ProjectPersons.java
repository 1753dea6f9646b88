/*
 * Holds people grouped by company and job. It has one role type for the whole result plus a list
 * of groups, each naming a company and a job and listing its users. The users are
 * UserResult.Person entries, not the Person nested in ProjectPersonResult, so the two types do not
 * mix without conversion.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class ProjectPersons extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored and returned as given. Nothing here checks its range.
     */
    private int companyRoleType;
    /**
     * Null until set. The list is kept by reference.
     */
    private List<PersonGroup> usersGroup;

    public int getCompanyRoleType() {
        return companyRoleType;
    }

    public void setCompanyRoleType(int companyRoleType) {
        this.companyRoleType = companyRoleType;
    }

    public List<PersonGroup> getUsersGroup() {
        return usersGroup;
    }

    public void setUsersGroup(List<PersonGroup> usersGroup) {
        this.usersGroup = usersGroup;
    }

    public static class PersonGroup {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int companyId;
        private String companyName;
        private int companyStatus;
        private int jobId;
        private String jobName;
        /**
         * May be null. The reference is stored and returned as given, not copied, so changes
         * through either side are shared.
         */
        private List<UserResult.Person> users;

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public int getCompanyStatus() {
            return companyStatus;
        }

        public void setCompanyStatus(int companyStatus) {
            this.companyStatus = companyStatus;
        }

        public int getJobId() {
            return jobId;
        }

        public void setJobId(int jobId) {
            this.jobId = jobId;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public List<UserResult.Person> getUsers() {
            return users;
        }

        public void setUsers(List<UserResult.Person> users) {
            this.users = users;
        }

    }
}
