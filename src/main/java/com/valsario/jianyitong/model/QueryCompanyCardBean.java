/*
 * Holds a parsed company card result: the fields inherited from BaseResultModel plus one nested
 * CompanyCardBean. That nested bean carries the company's name, contact details, logo,
 * description, operation scope, picture URLs, favourite count and collect flag. Data is read by
 * calling getCompanyCard and then the nested getters. The nested reference stays null until
 * setCompanyCard runs.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class QueryCompanyCardBean extends BaseResultModel implements Serializable{
    /**
     * Public static redirect slot of the Robust patch library, so it can be assigned from outside
     * the class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * getCompanyCard returns this same reference rather than a copy, so edits made through it
     * change this bean.
     */
    private CompanyCardBean companyCard;

    public CompanyCardBean getCompanyCard() {
        return companyCard;
    }

    public void setCompanyCard(CompanyCardBean companyCard) {
        this.companyCard = companyCard;
    }

    /**
     * Company card details held as plain fields. The setters do no validation and store any value,
     * null or empty strings included, exactly as given.
     */
    public static class CompanyCardBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String companyName;
        private String contactMobile;
        private String logoUrl;
        private String contactEmail;
        private String address;
        private String companyDescription;
        private String operationScope;
        /**
         * The setter and getter pass the list reference straight through, so this bean and its
         * caller share one list. It is null when never set.
         */
        private List<String> companyPicUrlList;
        /**
         * Starts at 0, and the setter accepts any int, negatives included.
         */
        private int favoriteNum;
        /**
         * 是否已经收藏
         */
        private boolean ifCollect;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getContactEmail() {
            return contactEmail;
        }

        public void setContactEmail(String contactEmail) {
            this.contactEmail = contactEmail;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCompanyDescription() {
            return companyDescription;
        }

        public void setCompanyDescription(String companyDescription) {
            this.companyDescription = companyDescription;
        }

        public String getOperationScope() {
            return operationScope;
        }

        public void setOperationScope(String operationScope) {
            this.operationScope = operationScope;
        }

        public List<String> getCompanyPicUrlList() {
            return companyPicUrlList;
        }

        public void setCompanyPicUrlList(List<String> companyPicUrlList) {
            this.companyPicUrlList = companyPicUrlList;
        }

        public int getFavoriteNum() {
            return favoriteNum;
        }

        public void setFavoriteNum(int favoriteNum) {
            this.favoriteNum = favoriteNum;
        }

        public boolean isIfCollect() {
            return ifCollect;
        }

        public void setIfCollect(boolean ifCollect) {
            this.ifCollect = ifCollect;
        }
    }
}
