/*
 * Holds one page of credential approval records: a list of DataBean rows plus a PageBean
 * describing paging, on top of BaseResultModel. Each row carries approval ids, status and time,
 * the department and user name, two credential ints, and an optional BorrowRecordBean with the
 * borrowing request's own ids, status and times. All members are plain accessors, so nothing is
 * computed or validated.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CredentialBean extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This list is null until set. The getter returns the stored list itself, so edits made
     * through it change this bean.
     */
    private List<DataBean> data;
    /**
     * This field is null until set, so reading page numbers needs a null check first.
     */
    private PageBean page;

    public List<DataBean> getData() {
        return data;
    }

    public PageBean getPage() {
        return page;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int approveId;
        private int approveNodeId;
        private int approveResultStatus;
        private long approveTime;
        private String deptName;
        /**
         * borrowRecord is declared before the nested class, while the remaining row fields come
         * after it. Field order in the source has no effect in Java, so the split changes nothing.
         */
        private BorrowRecordBean borrowRecord;//借阅信息

        public BorrowRecordBean getBorrowRecord() {
            return borrowRecord;
        }

        public void setBorrowRecord(BorrowRecordBean borrowRecord) {
            this.borrowRecord = borrowRecord;
        }

        /**
         * The class is static nested, so a borrow record can exist without a DataBean. Its id,
         * companyId and userId belong to the borrow record, separate from the row's approveId and
         * approveNodeId.
         */
        public  static class BorrowRecordBean {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * applicationDate, createTime and updateTime are longs with no unit enforced here, and
             * they read 0 if never set.
             */
            private long applicationDate;
            private int available;
            /**
             * borrowStatus and available are raw ints. This class gives their codes no meaning and
             * does not check their range.
             */
            private int borrowStatus;
            private int companyId;
            private long createTime;
            private int id;
            private long updateTime;
            private int userId;

            public long getApplicationDate() {
                return applicationDate;
            }

            public int getAvailable() {
                return available;
            }

            public int getBorrowStatus() {
                return borrowStatus;
            }

            public int getCompanyId() {
                return companyId;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public int getUserId() {
                return userId;
            }

            public void setApplicationDate(long applicationDate) {
                this.applicationDate = applicationDate;
            }

            public void setAvailable(int available) {
                this.available = available;
            }

            public void setBorrowStatus(int borrowStatus) {
                this.borrowStatus = borrowStatus;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
        private String userName;
        /**
         * companyCredentials and personalCredentials are ints rather than booleans, so any value
         * is accepted, not only 0 and 1.
         */
        private int companyCredentials;
        private int personalCredentials;

        public int getApproveId() {
            return approveId;
        }

        public int getApproveNodeId() {
            return approveNodeId;
        }

        public int getApproveResultStatus() {
            return approveResultStatus;
        }

        public long getApproveTime() {
            return approveTime;
        }

        public String getDeptName() {
            return deptName;
        }

        public int getCompanyCredentials() {
            return companyCredentials;
        }

        public int getPersonalCredentials() {
            return personalCredentials;
        }

        public String getUserName() {
            return userName;
        }

        public void setApproveId(int approveId) {
            this.approveId = approveId;
        }

        public void setApproveNodeId(int approveNodeId) {
            this.approveNodeId = approveNodeId;
        }

        public void setApproveResultStatus(int approveResultStatus) {
            this.approveResultStatus = approveResultStatus;
        }

        public void setApproveTime(long approveTime) {
            this.approveTime = approveTime;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setCompanyCredentials(int companyCredentials) {
            this.companyCredentials = companyCredentials;
        }

        public void setPersonalCredentials(int personalCredentials) {
            this.personalCredentials = personalCredentials;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * Stores paging state exactly as set, and none of the values is derived from another.
     */
    public static class PageBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int pageIndex;
        private int pageSize;
        private int pageTotal;
        private int recordTotal;
        /**
         * The flags are independent of pageIndex and pageTotal. A page with pageIndex 3 of
         * pageTotal 3 still reports ifLastPage false unless that flag was set too.
         */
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

        /**
         * The getter is named isIfFirstPage because the JavaBean boolean prefix is added to the
         * field name ifFirstPage. Renaming either the field or the getter changes the bean
         * property name.
         */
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
