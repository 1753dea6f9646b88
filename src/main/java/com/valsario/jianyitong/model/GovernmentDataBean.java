/*
 * Holds a list of GovernmentsAndUsersBean entries, each pairing one CompanyBean with a list of
 * project job users. The three classes only store and return values through plain getters and
 * setters, and nothing is validated, copied or computed. A reader therefore gets back exactly the
 * references that were set. The outer class extends BaseResultModel, so these fields sit beside
 * whatever that base class declares. All three classes implement Serializable, so a whole instance
 * can pass through Java serialization as one object graph.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

//大屏政府数据
public class GovernmentDataBean extends BaseResultModel implements Serializable {
    /**
     * Static hook of the Robust hot-patch library. Nothing in this class reads or assigns it, and
     * as a static field it is never part of a serialized instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until setGovernmentsAndUsers is called, because no default list is created.
     * Callers must handle null as well as an empty list.
     */
    private List<GovernmentsAndUsersBean> governmentsAndUsers;

    /**
     * Returns the live list, not a copy, so adding or removing entries through the result changes
     * this bean.
     */
    public List<GovernmentsAndUsersBean> getGovernmentsAndUsers() {
        return governmentsAndUsers;
    }

    /**
     * Stores the caller's list reference directly, and passing null is accepted. Later changes the
     * caller makes to that list show through this bean.
     */
    public void setGovernmentsAndUsers(List<GovernmentsAndUsersBean> governmentsAndUsers) {
        this.governmentsAndUsers = governmentsAndUsers;
    }

    /**
     * Static nested class, so instances are created without an enclosing GovernmentDataBean. Each
     * instance holds one CompanyBean and one list.
     */
    public static class GovernmentsAndUsersBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private CompanyBean company;
        /**
         * The element type is Object, so callers must check and cast each element. Java
         * serialization of this bean throws NotSerializableException if any element is not itself
         * Serializable.
         */
        private List<Object> projectJobUserVos;

        public CompanyBean getCompany() {
            return company;
        }

        public List<Object> getProjectJobUserVos() {
            return projectJobUserVos;
        }

        /**
         * Accepts null, after which getCompany returns null, so readers of the company fields must
         * null-check first.
         */
        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        public void setProjectJobUserVos(List<Object> projectJobUserVos) {
            this.projectJobUserVos = projectJobUserVos;
        }

        /**
         * A different CompanyBean with the same simple name exists in
         * GovernmentSelectTopJobListBean. Imports must name the intended outer class, because the
         * two types cannot be assigned to each other.
         */
        public static class CompanyBean implements Serializable{
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * Primitive int, so an unset id reads as 0 rather than null, and callers can't tell a
             * missing id from a real 0.
             */
            private int companyId;
            private String companyCode;
            /**
             * Typed String here although companyId is an int, so comparing a parent id with a
             * company id needs a conversion first.
             */
            private String parentCompanyId;
            private String companyName;
            private String logoUrl;
            private String companyDescription;
            private String regionFullName;
            private String contactUser;
            private String contactMobile;
            private String contactEmail;
            /**
             * companyStatus, companyType and creditScore are raw ints with no range check. Any
             * value the setter receives is kept, including negatives.
             */
            private int companyStatus;
            /**
             * Held as a long, unlike the date fields below, which are Strings. No format or unit
             * is applied by this class.
             */
            private long createTime;
            private String address;
            private String companyTreeCode;
            private int companyType;
            private int creditScore;
            private String realContactMobile;
            private String realContactUser;
            private String legalRepresentative;
            private String registrationOrganization;
            /**
             * The date fields here are plain Strings stored as given, so any parsing or format
             * checking has to happen in the caller.
             */
            private String registrationDate;
            private String operationEndDate;
            private String registeredCapital;
            private String establishmentDate;
            private String operationBeginDate;
            private String operationScope;
            private int regionId;
            private String regionName;
            private String officialSiteUrl;
            /**
             * Defaults to false when never set. Its getter follows the isX pattern for booleans as
             * isIfRegionLocal.
             */
            private boolean ifRegionLocal;

            public int getCompanyId() {
                return companyId;
            }

            public String getCompanyCode() {
                return companyCode;
            }

            public String getParentCompanyId() {
                return parentCompanyId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getCompanyDescription() {
                return companyDescription;
            }

            public String getRegionFullName() {
                return regionFullName;
            }

            public String getContactUser() {
                return contactUser;
            }

            public String getContactMobile() {
                return contactMobile;
            }

            public String getContactEmail() {
                return contactEmail;
            }

            public int getCompanyStatus() {
                return companyStatus;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getAddress() {
                return address;
            }

            public String getCompanyTreeCode() {
                return companyTreeCode;
            }

            public int getCompanyType() {
                return companyType;
            }

            public int getCreditScore() {
                return creditScore;
            }

            public String getRealContactMobile() {
                return realContactMobile;
            }

            public String getRealContactUser() {
                return realContactUser;
            }

            public String getLegalRepresentative() {
                return legalRepresentative;
            }

            public String getRegistrationOrganization() {
                return registrationOrganization;
            }

            public String getRegistrationDate() {
                return registrationDate;
            }

            public String getOperationEndDate() {
                return operationEndDate;
            }

            public String getRegisteredCapital() {
                return registeredCapital;
            }

            public String getEstablishmentDate() {
                return establishmentDate;
            }

            public String getOperationBeginDate() {
                return operationBeginDate;
            }

            public String getOperationScope() {
                return operationScope;
            }

            public int getRegionId() {
                return regionId;
            }

            public String getRegionName() {
                return regionName;
            }

            public String getOfficialSiteUrl() {
                return officialSiteUrl;
            }

            public boolean isIfRegionLocal() {
                return ifRegionLocal;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public void setCompanyCode(String companyCode) {
                this.companyCode = companyCode;
            }

            public void setParentCompanyId(String parentCompanyId) {
                this.parentCompanyId = parentCompanyId;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public void setCompanyDescription(String companyDescription) {
                this.companyDescription = companyDescription;
            }

            public void setRegionFullName(String regionFullName) {
                this.regionFullName = regionFullName;
            }

            public void setContactUser(String contactUser) {
                this.contactUser = contactUser;
            }

            public void setContactMobile(String contactMobile) {
                this.contactMobile = contactMobile;
            }

            public void setContactEmail(String contactEmail) {
                this.contactEmail = contactEmail;
            }

            public void setCompanyStatus(int companyStatus) {
                this.companyStatus = companyStatus;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setCompanyTreeCode(String companyTreeCode) {
                this.companyTreeCode = companyTreeCode;
            }

            public void setCompanyType(int companyType) {
                this.companyType = companyType;
            }

            public void setCreditScore(int creditScore) {
                this.creditScore = creditScore;
            }

            public void setRealContactMobile(String realContactMobile) {
                this.realContactMobile = realContactMobile;
            }

            public void setRealContactUser(String realContactUser) {
                this.realContactUser = realContactUser;
            }

            public void setLegalRepresentative(String legalRepresentative) {
                this.legalRepresentative = legalRepresentative;
            }

            public void setRegistrationOrganization(String registrationOrganization) {
                this.registrationOrganization = registrationOrganization;
            }

            public void setRegistrationDate(String registrationDate) {
                this.registrationDate = registrationDate;
            }

            public void setOperationEndDate(String operationEndDate) {
                this.operationEndDate = operationEndDate;
            }

            public void setRegisteredCapital(String registeredCapital) {
                this.registeredCapital = registeredCapital;
            }

            public void setEstablishmentDate(String establishmentDate) {
                this.establishmentDate = establishmentDate;
            }

            public void setOperationBeginDate(String operationBeginDate) {
                this.operationBeginDate = operationBeginDate;
            }

            public void setOperationScope(String operationScope) {
                this.operationScope = operationScope;
            }

            public void setRegionId(int regionId) {
                this.regionId = regionId;
            }

            public void setRegionName(String regionName) {
                this.regionName = regionName;
            }

            public void setOfficialSiteUrl(String officialSiteUrl) {
                this.officialSiteUrl = officialSiteUrl;
            }

            public void setIfRegionLocal(boolean ifRegionLocal) {
                this.ifRegionLocal = ifRegionLocal;
            }
        }
    }
}
