/*
 * Holds one page of company credit records along with its paging data, using plain getters and
 * setters over private fields. The outer bean pairs a PageBean with a list of
 * CompanyCreditListBean rows. Nothing here creates either one, so both stay null until their
 * setters run. Each of the three toString methods first asks the Robust PatchProxy whether an
 * installed patch replaces it, and returns the patched result if so. Otherwise it builds the text
 * from its own fields, and the outer text nests the page and row output.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class CompanyCreditBean extends BaseResultModel {

    /**
     * Static hook that the PatchProxy calls in toString read. The patch runtime fills it when a
     * patch is loaded, and while it stays null the normal toString body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private PageBean page;
    /**
     * Stays null until setCompanyCreditList is called. The getter returns the very list reference
     * the setter stored, so a caller that adds or removes rows changes this bean's contents.
     */
    private List<CompanyCreditListBean> companyCreditList;

    public List<CompanyCreditListBean> getCompanyCreditList() {
        return companyCreditList;
    }

    public PageBean getPage() {
        return page;
    }

    public void setCompanyCreditList(List<CompanyCreditListBean> companyCreditList) {
        this.companyCreditList = companyCreditList;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    @Override
    public String toString() {
        // The same constant goes to both isSupport and accessDispatch, so the check and the
        // dispatch refer to one method. Each toString in this file passes its own distinct
        // constant.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1967, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1967, null,
                    String.class);
        }
        // Concatenation prints "null" for an unset page or list. For the usual list types, each
        // row is printed through CompanyCreditListBean.toString, giving for example
        // "CompanyCreditBean{page=PageBean{...}, companyCreditList=[CompanyCreditListBean{...}]}".
        return "CompanyCreditBean{" +
                "page=" + page +
                ", companyCreditList=" + companyCreditList +
                '}';
    }

    /**
     * Paging state that travels with the list. Every value is stored exactly as passed to its
     * setter, and nothing here checks that pageIndex, pageTotal and the first/last flags agree
     * with one another.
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

        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1969, null, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1969, null,
                        String.class);
            }
            // Unset ints print as 0 and unset flags as false. A fresh PageBean therefore reads
            // "PageBean{pageIndex=0, pageSize=0, recordTotal=0, pageTotal=0, ifFirstPage=false,
            // ifLastPage=false}".
            return "PageBean{" +
                    "pageIndex=" + pageIndex +
                    ", pageSize=" + pageSize +
                    ", recordTotal=" + recordTotal +
                    ", pageTotal=" + pageTotal +
                    ", ifFirstPage=" + ifFirstPage +
                    ", ifLastPage=" + ifLastPage +
                    '}';
        }
    }

    /**
     * One credit record. The ids and the score are ints and createTime is a long, so they read 0
     * when unset. reason is the only reference field, so it is the only value that can come back
     * null.
     */
    public static class CompanyCreditListBean {

        public static ChangeQuickRedirect changeQuickRedirect;
        private int creditId;
        private int companyId;
        private int creditScore;
        private String reason;
        private long createTime;

        public int getCompanyId() {
            return companyId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getCreditId() {
            return creditId;
        }

        public int getCreditScore() {
            return creditScore;
        }

        public String getReason() {
            return reason;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreditId(int creditId) {
            this.creditId = creditId;
        }

        public void setCreditScore(int creditScore) {
            this.creditScore = creditScore;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1968, null, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1968, null,
                        String.class);
            }
            // reason is the only value wrapped in single quotes, which keeps it apart from the
            // numeric fields in the output. A null reason prints as 'null'.
            return "CompanyCreditListBean{" +
                    "creditId=" + creditId +
                    ", companyId=" + companyId +
                    ", creditScore=" + creditScore +
                    ", reason='" + reason + '\'' +
                    ", createTime=" + createTime +
                    '}';
        }
    }
}
