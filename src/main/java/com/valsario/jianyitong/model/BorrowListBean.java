/*
 * Holds one page of borrow records: a nested PageBean with paging numbers and flags, and a list of
 * DataBean rows, added on top of BaseResultModel. Every accessor only stores or returns its field,
 * so nothing here computes or checks paging, counts or statuses. Callers read values exactly as
 * they were set.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class BorrowListBean extends BaseResultModel{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This is the PageBean nested below, not the wisdomsite PageBean that
     * BusinessTravelApprovalModel imports.
     */
    private PageBean page;
    /**
     * Null until setData is called; the getter returns the same list reference.
     */
    private List<DataBean> data;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * No field here is derived from another. ifFirstPage and ifLastPage are stored flags, so
     * pageIndex 3 with pageTotal 3 still reports ifLastPage false unless setIfLastPage(true) was
     * called.
     */
    public static class PageBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int pageIndex;
        private int pageSize;
        private int pageTotal;
        /**
         * recordTotal is not checked against the other numbers. For example, pageSize 10 and
         * recordTotal 25 fit pageTotal 3 only if 3 was passed to setPageTotal.
         */
        private int recordTotal;
        private boolean ifFirstPage;
        private boolean ifLastPage;

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        public int getRecordTotal() {
            return recordTotal;
        }

        public void setRecordTotal(int recordTotal) {
            this.recordTotal = recordTotal;
        }

        public boolean isIfFirstPage() {
            return ifFirstPage;
        }

        public void setIfFirstPage(boolean ifFirstPage) {
            this.ifFirstPage = ifFirstPage;
        }

        public boolean isIfLastPage() {
            return ifLastPage;
        }

        public void setIfLastPage(boolean ifLastPage) {
            this.ifLastPage = ifLastPage;
        }
    }

    /**
     * One borrow row. Its counts are ints that default to 0, and its dates are raw longs.
     */
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private long applicationDate;
        private int approveId;
        private int approveStatus;
        private int borrowRecordId;
        private int borrowStatus;
        /**
         * The company and personal credential counts are kept separately, and sum is its own
         * stored field, not computed from them here.
         */
        private int companyCredentialCount;
        private long createTime;
        private String deptName;
        private int personalCredentialCount;
        /**
         * returned and timeoutCount are independent stored ints; nothing keeps them within sum.
         */
        private int returned;
        private int sum;
        private int timeoutCount;
        private String userName;

        public long getApplicationDate() {
            return applicationDate;
        }

        public void setApplicationDate(long applicationDate) {
            this.applicationDate = applicationDate;
        }

        public int getApproveId() {
            return approveId;
        }

        public void setApproveId(int approveId) {
            this.approveId = approveId;
        }

        public int getApproveStatus() {
            return approveStatus;
        }

        public void setApproveStatus(int approveStatus) {
            this.approveStatus = approveStatus;
        }

        public int getBorrowRecordId() {
            return borrowRecordId;
        }

        public void setBorrowRecordId(int borrowRecordId) {
            this.borrowRecordId = borrowRecordId;
        }

        public int getBorrowStatus() {
            return borrowStatus;
        }

        public void setBorrowStatus(int borrowStatus) {
            this.borrowStatus = borrowStatus;
        }

        public int getCompanyCredentialCount() {
            return companyCredentialCount;
        }

        public void setCompanyCredentialCount(int companyCredentialCount) {
            this.companyCredentialCount = companyCredentialCount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public int getPersonalCredentialCount() {
            return personalCredentialCount;
        }

        public void setPersonalCredentialCount(int personalCredentialCount) {
            this.personalCredentialCount = personalCredentialCount;
        }

        public int getReturned() {
            return returned;
        }

        public void setReturned(int returned) {
            this.returned = returned;
        }

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        public int getTimeoutCount() {
            return timeoutCount;
        }

        public void setTimeoutCount(int timeoutCount) {
            this.timeoutCount = timeoutCount;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
