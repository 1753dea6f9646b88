/*
 * Holds the result of a company lookup: a numeric code, an error message and a nested CompanyBean
 * with the company's identity, contact, region and counter fields. Unlike the sibling beans, it
 * declares its own code and errorMessage fields instead of extending BaseResultModel. Both the
 * outer class and CompanyBean implement Serializable, so an instance with a company set serializes
 * together with that nested object. getCompany returns null until setCompany has run, and every
 * getter returns the stored value unchanged.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class QueryCompanyFindBean implements Serializable{
    /**
     * Public static redirect slot read by the Robust PatchProxy calls.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts at 0. Any int is accepted, and this class attaches no meaning to particular values.
     */
    private int code;
    private CompanyBean company;
    /**
     * Stored as given; nothing here sets it from code or clears it.
     */
    private String errorMessage;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Plain company record whose setters store input unchanged. Its only logic is toString, which
     * can be redirected by the patch library.
     */
    public static class CompanyBean implements Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;

        private String companyCode;
        private String contactMobile;
        /**
         * Initialised to -1, unlike the other int fields, which start at 0. An instance whose id
         * was never set therefore reads -1.
         */
        private int companyId=-1;
        private String legalRepresentative;
        private String address;
        /**
         * Stored as a raw int; this class maps no type values to names.
         */
        private int companyType;
        private String contactEmail;
        private String companyName;
        private String regionFullName;
        private String contactUser;
        private int userCount;
        private int achievementProjectCount;
        private int qualificationCount;
        /**
         * The three counts and the score start at 0, and their setters accept any int, negatives
         * included.
         */
        private int creditScore;

        public String getCompanyCode() {
            return companyCode;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public String getLegalRepresentative() {
            return legalRepresentative;
        }

        public void setLegalRepresentative(String legalRepresentative) {
            this.legalRepresentative = legalRepresentative;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getCompanyType() {
            return companyType;
        }

        public void setCompanyType(int companyType) {
            this.companyType = companyType;
        }

        public String getContactEmail() {
            return contactEmail;
        }

        public void setContactEmail(String contactEmail) {
            this.contactEmail = contactEmail;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getRegionFullName() {
            return regionFullName;
        }

        public void setRegionFullName(String regionFullName) {
            this.regionFullName = regionFullName;
        }

        public String getContactUser() {
            return contactUser;
        }

        public void setContactUser(String contactUser) {
            this.contactUser = contactUser;
        }

        public int getUserCount() {
            return userCount;
        }

        public void setUserCount(int userCount) {
            this.userCount = userCount;
        }

        public int getAchievementProjectCount() {
            return achievementProjectCount;
        }

        public void setAchievementProjectCount(int achievementProjectCount) {
            this.achievementProjectCount = achievementProjectCount;
        }

        public int getQualificationCount() {
            return qualificationCount;
        }

        public void setQualificationCount(int qualificationCount) {
            this.qualificationCount = qualificationCount;
        }

        public int getCreditScore() {
            return creditScore;
        }

        public void setCreditScore(int creditScore) {
            this.creditScore = creditScore;
        }

        /**
         * Builds one line of text listing all fourteen fields in declaration order.
         */
        @Override
        public String toString() {
            // When PatchProxy.isSupport reports a patch for this method, the call goes through
            // accessDispatch with the same arguments and that String is returned. The
            // concatenation below is then skipped.
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 2122, null, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 2122, null, String.class);
            }
            // String fields are wrapped in single quotes, and null ones print as the text null;
            // int fields print bare. For example, a new bean prints companyCode='null' and
            // companyId=-1, and every count shows 0.
            return "CompanyBean{" +
                    "companyCode='" + companyCode + '\'' +
                    ", contactMobile='" + contactMobile + '\'' +
                    ", companyId=" + companyId +
                    ", legalRepresentative='" + legalRepresentative + '\'' +
                    ", address='" + address + '\'' +
                    ", companyType=" + companyType +
                    ", contactEmail='" + contactEmail + '\'' +
                    ", companyName='" + companyName + '\'' +
                    ", regionFullName='" + regionFullName + '\'' +
                    ", contactUser='" + contactUser + '\'' +
                    ", userCount=" + userCount +
                    ", achievementProjectCount=" + achievementProjectCount +
                    ", qualificationCount=" + qualificationCount +
                    ", creditScore=" + creditScore +
                    '}';
        }
    }
}
