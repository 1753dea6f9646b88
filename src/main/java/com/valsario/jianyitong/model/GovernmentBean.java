/*
 * Holds a list of department entries inside a BaseResultModel result. Each entry ties one company
 * to one project department, a member count, and a list of users with their jobs. The nested
 * classes are static, so unlike the inner classes in the sibling models they can be built without
 * an enclosing instance. Data moves only by setters storing references and getters returning them;
 * no method copies, validates or derives anything. Object fields stay null when absent, while
 * primitive fields read 0 or false.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class GovernmentBean extends BaseResultModel implements Serializable {

    /**
     * Static, so it is shared by all instances and is not written when a GovernmentBean is
     * Java-serialized.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setGovernmentDepartments runs. The setter keeps the caller's own list, so later
     * changes to that list show through the getter.
     */
    private List<GovernmentDepartmentsBean> governmentDepartments;

    public List<GovernmentDepartmentsBean> getGovernmentDepartments() {
        return governmentDepartments;
    }

    public void setGovernmentDepartments(List<GovernmentDepartmentsBean> governmentDepartments) {
        this.governmentDepartments = governmentDepartments;
    }

    /**
     * Static nested class, created as new GovernmentBean.GovernmentDepartmentsBean() with no link
     * back to a GovernmentBean instance.
     */
    public static class GovernmentDepartmentsBean implements Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;

        private CompanyBean company;
        /**
         * A primitive int, so it reads 0 both when the count is zero and when it was never set.
         * Nothing here keeps it equal to the size of projectJobUserVos; the two are stored
         * independently.
         */
        private int companyProjectUsersNum;
        private ProjectDepartmentBean projectDepartment;
        /**
         * Null until set, and may hold any number of entries, including none.
         */
        private List<ProjectJobUserVosBean> projectJobUserVos;

        /**
         * Returns the stored reference, which is null until setCompany runs, so a chain like
         * getCompany().getCompanyName() needs a null check first.
         */
        public CompanyBean getCompany() {
            return company;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        public int getCompanyProjectUsersNum() {
            return companyProjectUsersNum;
        }

        public void setCompanyProjectUsersNum(int companyProjectUsersNum) {
            this.companyProjectUsersNum = companyProjectUsersNum;
        }

        /**
         * Null until setProjectDepartment runs; check before reading its ids.
         */
        public ProjectDepartmentBean getProjectDepartment() {
            return projectDepartment;
        }

        public void setProjectDepartment(ProjectDepartmentBean projectDepartment) {
            this.projectDepartment = projectDepartment;
        }

        public List<ProjectJobUserVosBean> getProjectJobUserVos() {
            return projectJobUserVos;
        }

        public void setProjectJobUserVos(List<ProjectJobUserVosBean> projectJobUserVos) {
            this.projectJobUserVos = projectJobUserVos;
        }

        /**
         * Nested inside GovernmentDepartmentsBean, so code outside refers to it as
         * GovernmentBean.GovernmentDepartmentsBean.CompanyBean.
         */
        public static class CompanyBean implements Serializable {

            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * Most fields here are typed Object. They keep whatever value was stored, often null,
             * so test the type before casting and guard against null before calling toString.
             */
            private Object address;
            private Object companyCode;
            private Object companyDescription;
            /**
             * companyId, companyStatus, companyType, creditScore and regionId are all int and read
             * 0 when unset, so 0 cannot mark a missing value.
             */
            private int companyId;
            private String companyName;
            private int companyStatus;
            private Object companyTreeCode;
            private int companyType;
            private Object contactEmail;
            private Object contactMobile;
            private Object contactUser;
            /**
             * A long that reads 0 when unset; no code here interprets its unit or converts it.
             */
            private long createTime;
            private int creditScore;
            private Object establishmentDate;
            /**
             * A primitive boolean exposed through isIfRegionLocal; it reads false when never set,
             * the same as an explicit false.
             */
            private boolean ifRegionLocal;
            private Object legalRepresentative;
            private Object logoUrl;
            private Object officialSiteUrl;
            private Object operationBeginDate;
            private Object operationEndDate;
            private Object operationScope;
            /**
             * Typed Object while companyId is an int, so matching a parent to another company's id
             * needs a type check or conversion first.
             */
            private Object parentCompanyId;
            private Object realContactMobile;
            private Object realContactUser;
            private Object regionFullName;
            private int regionId;
            private Object regionName;
            private Object registeredCapital;
            private Object registrationDate;
            private Object registrationOrganization;

            /**
             * Returns the stored Object unchanged; if it holds a String, a cast is needed before
             * string methods can be used.
             */
            public Object getAddress() {
                return address;
            }

            public void setAddress(Object address) {
                this.address = address;
            }

            public Object getCompanyCode() {
                return companyCode;
            }

            public void setCompanyCode(Object companyCode) {
                this.companyCode = companyCode;
            }

            public Object getCompanyDescription() {
                return companyDescription;
            }

            public void setCompanyDescription(Object companyDescription) {
                this.companyDescription = companyDescription;
            }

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

            public Object getCompanyTreeCode() {
                return companyTreeCode;
            }

            public void setCompanyTreeCode(Object companyTreeCode) {
                this.companyTreeCode = companyTreeCode;
            }

            public int getCompanyType() {
                return companyType;
            }

            public void setCompanyType(int companyType) {
                this.companyType = companyType;
            }

            public Object getContactEmail() {
                return contactEmail;
            }

            public void setContactEmail(Object contactEmail) {
                this.contactEmail = contactEmail;
            }

            public Object getContactMobile() {
                return contactMobile;
            }

            public void setContactMobile(Object contactMobile) {
                this.contactMobile = contactMobile;
            }

            public Object getContactUser() {
                return contactUser;
            }

            public void setContactUser(Object contactUser) {
                this.contactUser = contactUser;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public int getCreditScore() {
                return creditScore;
            }

            public void setCreditScore(int creditScore) {
                this.creditScore = creditScore;
            }

            public Object getEstablishmentDate() {
                return establishmentDate;
            }

            public void setEstablishmentDate(Object establishmentDate) {
                this.establishmentDate = establishmentDate;
            }

            public boolean isIfRegionLocal() {
                return ifRegionLocal;
            }

            public void setIfRegionLocal(boolean ifRegionLocal) {
                this.ifRegionLocal = ifRegionLocal;
            }

            public Object getLegalRepresentative() {
                return legalRepresentative;
            }

            public void setLegalRepresentative(Object legalRepresentative) {
                this.legalRepresentative = legalRepresentative;
            }

            public Object getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(Object logoUrl) {
                this.logoUrl = logoUrl;
            }

            public Object getOfficialSiteUrl() {
                return officialSiteUrl;
            }

            public void setOfficialSiteUrl(Object officialSiteUrl) {
                this.officialSiteUrl = officialSiteUrl;
            }

            public Object getOperationBeginDate() {
                return operationBeginDate;
            }

            public void setOperationBeginDate(Object operationBeginDate) {
                this.operationBeginDate = operationBeginDate;
            }

            public Object getOperationEndDate() {
                return operationEndDate;
            }

            public void setOperationEndDate(Object operationEndDate) {
                this.operationEndDate = operationEndDate;
            }

            public Object getOperationScope() {
                return operationScope;
            }

            public void setOperationScope(Object operationScope) {
                this.operationScope = operationScope;
            }

            public Object getParentCompanyId() {
                return parentCompanyId;
            }

            public void setParentCompanyId(Object parentCompanyId) {
                this.parentCompanyId = parentCompanyId;
            }

            public Object getRealContactMobile() {
                return realContactMobile;
            }

            public void setRealContactMobile(Object realContactMobile) {
                this.realContactMobile = realContactMobile;
            }

            public Object getRealContactUser() {
                return realContactUser;
            }

            public void setRealContactUser(Object realContactUser) {
                this.realContactUser = realContactUser;
            }

            public Object getRegionFullName() {
                return regionFullName;
            }

            public void setRegionFullName(Object regionFullName) {
                this.regionFullName = regionFullName;
            }

            public int getRegionId() {
                return regionId;
            }

            public void setRegionId(int regionId) {
                this.regionId = regionId;
            }

            public Object getRegionName() {
                return regionName;
            }

            public void setRegionName(Object regionName) {
                this.regionName = regionName;
            }

            public Object getRegisteredCapital() {
                return registeredCapital;
            }

            public void setRegisteredCapital(Object registeredCapital) {
                this.registeredCapital = registeredCapital;
            }

            public Object getRegistrationDate() {
                return registrationDate;
            }

            public void setRegistrationDate(Object registrationDate) {
                this.registrationDate = registrationDate;
            }

            public Object getRegistrationOrganization() {
                return registrationOrganization;
            }

            public void setRegistrationOrganization(Object registrationOrganization) {
                this.registrationOrganization = registrationOrganization;
            }
        }

        /**
         * Refers to its company, its project and its parent department only through int ids;
         * nothing here resolves those ids to objects.
         */
        public static class ProjectDepartmentBean implements Serializable {

            public static ChangeQuickRedirect changeQuickRedirect;

            private int companyId;
            private boolean ifJob;
            /**
             * Its getter is named getIfProjectDepartmentAvailable rather than starting with "is",
             * unlike isIfJob and isIfRoot beside it, so searches for an is-form accessor won't
             * find it.
             */
            private boolean ifProjectDepartmentAvailable;
            private boolean ifRoot;
            /**
             * An int that reads 0 when never set, the same as an explicit 0. ifRoot is stored
             * separately, and no code here keeps the two consistent.
             */
            private int parentProjectDepartmentId;
            private int projectDepartmentId;
            private String projectDepartmentName;
            private int projectId;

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

            /**
             * Returns the primitive flag directly, so it reads false when unset.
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
        }

        /**
         * Pairs one user with one job. Nothing here stops the same userId from appearing in
         * several entries with different jobId values.
         */
        public static class ProjectJobUserVosBean implements Serializable {

            public static ChangeQuickRedirect changeQuickRedirect;

            private String avatarUrl;
            /**
             * departmentId and departmentName are Object and may be null, while jobId and userId
             * are int and read 0 when missing.
             */
            private Object departmentId;
            private Object departmentName;
            private int jobId;
            private String jobName;
            /**
             * Stored and returned exactly as given; no formatting or validation is done here.
             */
            private String mobile;
            private int userId;
            private String userName;

            /**
             * Returns the stored String as is, which is null when no value was set.
             */
            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public Object getDepartmentId() {
                return departmentId;
            }

            public void setDepartmentId(Object departmentId) {
                this.departmentId = departmentId;
            }

            public Object getDepartmentName() {
                return departmentName;
            }

            public void setDepartmentName(Object departmentName) {
                this.departmentName = departmentName;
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
}
