/*
 * Holds one page of company search results: a list of Company entries plus its own PageBean with
 * index, size, totals and first/last flags. It offers only getters and setters over private
 * fields, and both fields stay null until set. It defines no toString, so printing falls back to
 * whatever BaseResultModel or Object provides.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CompanySearchResult extends BaseResultModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    private PageBean page;
    /**
     * The getter returns the same list reference the setter stored, so changing that list changes
     * this result.
     */
    private List<Company> companyList;

    public List<Company> getCompanyList() {
        return companyList;
    }

    public PageBean getPage() {
        return page;
    }

    public void setCompanyList(List<Company> companyList) {
        this.companyList = companyList;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }



    /**
     * Has the same six fields as CompanyCreditBean.PageBean but is a separate type. Values from
     * one must be copied field by field into the other, and unlike that class it has no toString.
     */
    public static class PageBean {

        public static ChangeQuickRedirect changeQuickRedirect;
        private int pageIndex;
        private int pageSize;
        private int recordTotal;
        private int pageTotal;
        private boolean ifFirstPage;
        private boolean ifLastPage;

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
