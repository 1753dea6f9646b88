/*
 * Models a result holding a list of GovernmentDepartmentsBean entries. Each entry groups a
 * CompanyBean, a ProjectDepartmentBean, a separate user count and a list of ProjectJobUserVos
 * records. Every class is a plain holder whose getters return exactly what the setters stored,
 * with no checks, copies or derived values. Keeping the count, the list and the ids consistent is
 * therefore up to whoever fills them. None of the nested classes implements Serializable, unlike
 * those in GovernmentDataBean.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

//大屏政府监管-途经选择顶级任职下的人员选择
public class GovernmentSelectTopJobListBean extends BaseResultModel {
    /**
     * Robust hot-patch hook, declared again in each nested class. None of the methods here read or
     * assign it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until set, because no empty default list is created, so iterate only after a null
     * check.
     */
    private List<GovernmentDepartmentsBean> governmentDepartments;

    public List<GovernmentDepartmentsBean> getGovernmentDepartments() {
        return governmentDepartments;
    }

    /**
     * Keeps the caller's list reference, so later edits the caller makes to that list appear here
     * too.
     */
    public void setGovernmentDepartments(List<GovernmentDepartmentsBean> governmentDepartments) {
        this.governmentDepartments = governmentDepartments;
    }

    /**
     * Static nested class, so it can be constructed on its own and holds no reference back to the
     * outer bean.
     */
    public static class GovernmentDepartmentsBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private CompanyBean company;
        /**
         * Stored independently of projectJobUserVos; nothing derives it from the list size or
         * keeps the two equal. For example, a value of 5 stays 5 even if the list holds 3 entries.
         */
        private int companyProjectUsersNum;
        private ProjectDepartmentBean projectDepartment;
        /**
         * The element type is the nested ProjectJobUserVos class below, and each element is one
         * user record.
         */
        private List<ProjectJobUserVos> projectJobUserVos;


        public CompanyBean getCompany() {
            return company;
        }

        public int getCompanyProjectUsersNum() {
            return companyProjectUsersNum;
        }

        /**
         * Returns null if setProjectDepartment was never called, so callers must check before
         * reading department fields.
         */
        public ProjectDepartmentBean getProjectDepartment() {
            return projectDepartment;
        }

        /**
         * Returns the stored list reference itself, so changes made through it are seen by every
         * holder of this bean.
         */
        public List<ProjectJobUserVos> getProjectJobUserVos() {
            return projectJobUserVos;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        public void setCompanyProjectUsersNum(int companyProjectUsersNum) {
            this.companyProjectUsersNum = companyProjectUsersNum;
        }

        public void setProjectDepartment(ProjectDepartmentBean projectDepartment) {
            this.projectDepartment = projectDepartment;
        }

        public void setProjectJobUserVos(List<ProjectJobUserVos> projectJobUserVos) {
            this.projectJobUserVos = projectJobUserVos;
        }


        /**
         * A different class from GovernmentDataBean's CompanyBean despite the same simple name.
         * Most text fields here are typed Object instead of String, so values can't be copied
         * across without conversion.
         */
        public static class CompanyBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private int companyId;
            /**
             * Object-typed fields accept any value. Code reading them must check the runtime type
             * before casting, since a failed cast throws ClassCastException.
             */
            private Object companyCode;
            private Object parentCompanyId;
            /**
             * One of the few String fields in this class, so it can be shown without a cast.
             */
            private String companyName;
            private Object logoUrl;
            private Object companyDescription;
            private Object regionFullName;
            private Object contactUser;
            private Object contactMobile;
            private Object contactEmail;
            /**
             * The int and long fields default to 0 and ifRegionLocal to false when never set. An
             * absent value therefore reads the same as a real zero or false.
             */
            private int companyStatus;
            /**
             * Kept as a raw long; no unit or time zone is applied by this class.
             */
            private long createTime;
            private Object address;
            private Object companyTreeCode;
            private int companyType;
            private int creditScore;
            private Object realContactMobile;
            private Object realContactUser;
            private Object legalRepresentative;
            private Object registrationOrganization;
            private Object registrationDate;
            private Object operationEndDate;
            private Object registeredCapital;
            private Object establishmentDate;
            private Object operationBeginDate;
            private Object operationScope;
            private int regionId;
            private Object regionName;
            private Object officialSiteUrl;
            /**
             * Read through isIfRegionLocal, following the isX pattern for boolean getters.
             */
            private boolean ifRegionLocal;

            public int getCompanyId() {
                return companyId;
            }

            public Object getCompanyCode() {
                return companyCode;
            }

            public Object getParentCompanyId() {
                return parentCompanyId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public Object getLogoUrl() {
                return logoUrl;
            }

            public Object getCompanyDescription() {
                return companyDescription;
            }

            public Object getRegionFullName() {
                return regionFullName;
            }

            public Object getContactUser() {
                return contactUser;
            }

            public Object getContactMobile() {
                return contactMobile;
            }

            public Object getContactEmail() {
                return contactEmail;
            }

            public int getCompanyStatus() {
                return companyStatus;
            }

            public long getCreateTime() {
                return createTime;
            }

            public Object getAddress() {
                return address;
            }

            public Object getCompanyTreeCode() {
                return companyTreeCode;
            }

            public int getCompanyType() {
                return companyType;
            }

            public int getCreditScore() {
                return creditScore;
            }

            public Object getRealContactMobile() {
                return realContactMobile;
            }

            public Object getRealContactUser() {
                return realContactUser;
            }

            public Object getLegalRepresentative() {
                return legalRepresentative;
            }

            public Object getRegistrationOrganization() {
                return registrationOrganization;
            }

            public Object getRegistrationDate() {
                return registrationDate;
            }

            public Object getOperationEndDate() {
                return operationEndDate;
            }

            public Object getRegisteredCapital() {
                return registeredCapital;
            }

            public Object getEstablishmentDate() {
                return establishmentDate;
            }

            public Object getOperationBeginDate() {
                return operationBeginDate;
            }

            public Object getOperationScope() {
                return operationScope;
            }

            public int getRegionId() {
                return regionId;
            }

            public Object getRegionName() {
                return regionName;
            }

            public Object getOfficialSiteUrl() {
                return officialSiteUrl;
            }

            public boolean isIfRegionLocal() {
                return ifRegionLocal;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            /**
             * Setters taking Object accept any type, including null, with no conversion. A later
             * getter returns whatever type was set.
             */
            public void setCompanyCode(Object companyCode) {
                this.companyCode = companyCode;
            }

            public void setParentCompanyId(Object parentCompanyId) {
                this.parentCompanyId = parentCompanyId;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setLogoUrl(Object logoUrl) {
                this.logoUrl = logoUrl;
            }

            public void setCompanyDescription(Object companyDescription) {
                this.companyDescription = companyDescription;
            }

            public void setRegionFullName(Object regionFullName) {
                this.regionFullName = regionFullName;
            }

            public void setContactUser(Object contactUser) {
                this.contactUser = contactUser;
            }

            public void setContactMobile(Object contactMobile) {
                this.contactMobile = contactMobile;
            }

            public void setContactEmail(Object contactEmail) {
                this.contactEmail = contactEmail;
            }

            public void setCompanyStatus(int companyStatus) {
                this.companyStatus = companyStatus;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setAddress(Object address) {
                this.address = address;
            }

            public void setCompanyTreeCode(Object companyTreeCode) {
                this.companyTreeCode = companyTreeCode;
            }

            public void setCompanyType(int companyType) {
                this.companyType = companyType;
            }

            public void setCreditScore(int creditScore) {
                this.creditScore = creditScore;
            }

            public void setRealContactMobile(Object realContactMobile) {
                this.realContactMobile = realContactMobile;
            }

            public void setRealContactUser(Object realContactUser) {
                this.realContactUser = realContactUser;
            }

            public void setLegalRepresentative(Object legalRepresentative) {
                this.legalRepresentative = legalRepresentative;
            }

            public void setRegistrationOrganization(Object registrationOrganization) {
                this.registrationOrganization = registrationOrganization;
            }

            public void setRegistrationDate(Object registrationDate) {
                this.registrationDate = registrationDate;
            }

            public void setOperationEndDate(Object operationEndDate) {
                this.operationEndDate = operationEndDate;
            }

            public void setRegisteredCapital(Object registeredCapital) {
                this.registeredCapital = registeredCapital;
            }

            public void setEstablishmentDate(Object establishmentDate) {
                this.establishmentDate = establishmentDate;
            }

            public void setOperationBeginDate(Object operationBeginDate) {
                this.operationBeginDate = operationBeginDate;
            }

            public void setOperationScope(Object operationScope) {
                this.operationScope = operationScope;
            }

            public void setRegionId(int regionId) {
                this.regionId = regionId;
            }

            public void setRegionName(Object regionName) {
                this.regionName = regionName;
            }

            public void setOfficialSiteUrl(Object officialSiteUrl) {
                this.officialSiteUrl = officialSiteUrl;
            }

            public void setIfRegionLocal(boolean ifRegionLocal) {
                this.ifRegionLocal = ifRegionLocal;
            }
        }

        /**
         * Project department record whose ids are ints, except the parent id, which is an Object
         * and can therefore be null.
         */
        public static class ProjectDepartmentBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private int projectDepartmentId;
            private int projectId;
            private int companyId;
            private String projectDepartmentName;
            /**
             * The only id typed Object here, so comparing it with projectDepartmentId needs a type
             * check and conversion first.
             */
            private Object parentProjectDepartmentId;
            /**
             * The three booleans default to false and are set independently. The class doesn't
             * prevent, for example, ifRoot and ifJob both being true.
             */
            private boolean ifProjectDepartmentAvailable;
            private boolean ifRoot;
            private boolean ifJob;

            public int getProjectDepartmentId() {
                return projectDepartmentId;
            }

            public int getProjectId() {
                return projectId;
            }

            public int getCompanyId() {
                return companyId;
            }

            public String getProjectDepartmentName() {
                return projectDepartmentName;
            }

            public Object getParentProjectDepartmentId() {
                return parentProjectDepartmentId;
            }

            public boolean isIfProjectDepartmentAvailable() {
                return ifProjectDepartmentAvailable;
            }

            public boolean isIfRoot() {
                return ifRoot;
            }

            public boolean isIfJob() {
                return ifJob;
            }

            public void setProjectDepartmentId(int projectDepartmentId) {
                this.projectDepartmentId = projectDepartmentId;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            /**
             * This companyId is independent of the parent entry's CompanyBean.companyId, and no
             * code here checks that they match.
             */
            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public void setProjectDepartmentName(String projectDepartmentName) {
                this.projectDepartmentName = projectDepartmentName;
            }

            public void setParentProjectDepartmentId(Object parentProjectDepartmentId) {
                this.parentProjectDepartmentId = parentProjectDepartmentId;
            }

            public void setIfProjectDepartmentAvailable(boolean ifProjectDepartmentAvailable) {
                this.ifProjectDepartmentAvailable = ifProjectDepartmentAvailable;
            }

            public void setIfRoot(boolean ifRoot) {
                this.ifRoot = ifRoot;
            }

            public void setIfJob(boolean ifJob) {
                this.ifJob = ifJob;
            }
        }

        /**
         * Each instance is a single user record inside a GovernmentDepartmentsBean's
         * projectJobUserVos list.
         */
        public static class ProjectJobUserVos {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * userId and jobId are ints, so they read as 0 when never set.
             */
            private int userId;
            private int jobId;
            private String userName;
            private String mobile;
            /**
             * departmentName and departmentId are Object, unlike the String and int fields around
             * them. Both may be null and need a type check before use.
             */
            private Object departmentName;
            private String jobName;
            /**
             * Stored as a plain String; this class neither checks nor loads it.
             */
            private String avatarUrl;
            private Object departmentId;

            public int getUserId() {
                return userId;
            }

            public int getJobId() {
                return jobId;
            }

            public String getUserName() {
                return userName;
            }

            public String getMobile() {
                return mobile;
            }

            public Object getDepartmentName() {
                return departmentName;
            }

            public String getJobName() {
                return jobName;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public Object getDepartmentId() {
                return departmentId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setJobId(int jobId) {
                this.jobId = jobId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setDepartmentName(Object departmentName) {
                this.departmentName = departmentName;
            }

            public void setJobName(String jobName) {
                this.jobName = jobName;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            /**
             * Stores any object, with no link to departmentName, so setting one does not update
             * the other.
             */
            public void setDepartmentId(Object departmentId) {
                this.departmentId = departmentId;
            }

        }

    }
}
