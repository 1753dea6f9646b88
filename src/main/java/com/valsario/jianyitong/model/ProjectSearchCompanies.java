/*
 * Holds one page of company search results: a list of CompanyInfo records and a PageBean that
 * describes the page. CompanyInfo stores contact, region, logo and site details for one company.
 * It is the only class here marked Serializable, so it can pass through Java serialization on its
 * own while the outer bean and PageBean cannot. PageBean has its own paging fields rather than the
 * PageInfo type used by ProjectQualityBean. All accessors store and return values unchanged, and
 * no class here overrides toString.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class ProjectSearchCompanies extends BaseResultModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until set. An absent result and an empty result must both be handled by readers.
     */
    private List<CompanyInfo> companyList;
    private PageBean page;

    public List<CompanyInfo> getCompanyList() {
        return companyList;
    }

    public PageBean getPage() {
        return page;
    }

    public void setCompanyList(List<CompanyInfo> companyList) {
        this.companyList = companyList;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    /**
     * Every instance field is an int or a String, so the whole record can be serialized. The
     * static hook is never written, because static fields are not part of serialized state.
     */
    public static class CompanyInfo implements Serializable{

        public static ChangeQuickRedirect changeQuickRedirect;

        private int companyId;
        private String companyName;
        private String address;
        private String contactMobile;
        /**
         * contactMobile and realContactMobile are two independent fields, and nothing here derives
         * one from the other.
         */
        private String realContactMobile;
        /**
         * regionId and regionFullName are set separately, and this class does not keep them in
         * agreement.
         */
        private int regionId;
        private String regionFullName;
        private String logoUrl;
        private String contactEmail;
        private String officialSiteUrl;
        /**
         * Stored with no range check; reads 0 when unset.
         */
        private int companyType;

        public String getAddress() {
            return address;
        }

        public int getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getCompanyType() {
            return companyType;
        }

        public String getContactEmail() {
            return contactEmail;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getOfficialSiteUrl() {
            return officialSiteUrl;
        }

        public String getRealContactMobile() {
            return realContactMobile;
        }

        public String getRegionFullName() {
            return regionFullName;
        }

        public int getRegionId() {
            return regionId;
        }

        public void setAddress(String address) {
            this.address = address;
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

        public void setContactEmail(String contactEmail) {
            this.contactEmail = contactEmail;
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setOfficialSiteUrl(String officialSiteUrl) {
            this.officialSiteUrl = officialSiteUrl;
        }

        public void setRealContactMobile(String realContactMobile) {
            this.realContactMobile = realContactMobile;
        }

        public void setRegionFullName(String regionFullName) {
            this.regionFullName = regionFullName;
        }

        public void setRegionId(int regionId) {
            this.regionId = regionId;
        }
    }

    /**
     * Holds six paging values exactly as given. pageTotal is not computed from recordTotal and
     * pageSize, and the two flags are not derived from pageIndex, so the values can disagree if
     * they are set inconsistently.
     */
    public static class PageBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        private int recordTotal;
        private int pageSize;
        private int pageIndex;
        private int pageTotal;
        /**
         * Both flags are false when unset, so an unfilled PageBean claims to be neither the first
         * page nor the last.
         */
        private boolean ifLastPage;
        private boolean ifFirstPage;

        public int getPageIndex() {
            return pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public int getRecordTotal() {
            return recordTotal;
        }

        public boolean isIfFirstPage() {
            return ifFirstPage;
        }

        public boolean isIfLastPage() {
            return ifLastPage;
        }

        public void setIfFirstPage(boolean ifFirstPage) {
            this.ifFirstPage = ifFirstPage;
        }

        public void setIfLastPage(boolean ifLastPage) {
            this.ifLastPage = ifLastPage;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        public void setRecordTotal(int recordTotal) {
            this.recordTotal = recordTotal;
        }
    }
}
