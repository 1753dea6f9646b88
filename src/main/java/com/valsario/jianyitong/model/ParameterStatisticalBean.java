/*
 * Models a fund statistics response: data holds a list of ProjectFundListBean rows, each with a
 * project id, a date and the amounts paid out and taken in, while page carries the paging state
 * for the same result. Every level implements Serializable, so the whole result can be written as
 * one object graph. Each toString first lets PatchProxy return a patched string and otherwise
 * builds a nested string, so printing the outer bean prints every row and the page.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

/**
 * <p>说明：资金明细统计</p>
 */
public class ParameterStatisticalBean extends BaseResultModel implements Serializable{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * data and page are set independently; either can be null, and toString then prints data=null
     * or page=null.
     */
    private DataBean data;
    private PageBean page;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    @Override
    public String toString() {
        // Each toString here uses its own constant for both the isSupport check and the
        // accessDispatch call, and casts the dispatched result to String.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2077, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2077, null, String.class);
        }
        return "ParameterStatisticalBean{" +
                "data=" + data +
                ", page=" + page +
                '}';
    }

    /**
     * Wraps the row list; getProjectFundList returns the stored list itself, so changes made
     * through it show up in this bean.
     */
    public static class DataBean implements Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<ProjectFundListBean> projectFundList;

        public List<ProjectFundListBean> getProjectFundList() {
            return projectFundList;
        }

        public void setProjectFundList(List<ProjectFundListBean> projectFundList) {
            this.projectFundList = projectFundList;
        }

        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2078, null, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2078, null, String.class);
            }
            return "SimpleFileApproval{" +
                    "projectFundList=" + projectFundList +
                    '}';
        }

        /**
         * One row; payFund and incomeFund are separate doubles and nothing here nets them, so a
         * net figure such as incomeFund 500.0 minus payFund 200.0 = 300.0 is computed elsewhere.
         */
        public static class ProjectFundListBean implements Serializable{
            public static ChangeQuickRedirect changeQuickRedirect;
            private int projectId;
            /**
             * A long, like the numeric times in the other beans; nothing here converts it to a
             * date.
             */
            private long date;
            private double payFund;
            private double incomeFund;

            public int getProjectId() {
                return projectId;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public long getDate() {
                return date;
            }

            public void setDate(long date) {
                this.date = date;
            }

            public double getPayFund() {
                return payFund;
            }

            public void setPayFund(double payFund) {
                this.payFund = payFund;
            }

            public double getIncomeFund() {
                return incomeFund;
            }

            public void setIncomeFund(double incomeFund) {
                this.incomeFund = incomeFund;
            }

            @Override
            public String toString() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2079, null, String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2079, null, String.class);
                }
                // Doubles are joined in Java's default text form, so 1200.5 prints as 1200.5 but
                // ten million prints as 1.0E7.
                return "ProjectFundListBean{" +
                        "projectId=" + projectId +
                        ", date=" + date +
                        ", payFund=" + payFund +
                        ", incomeFund=" + incomeFund +
                        '}';
            }
        }
    }

    /**
     * Paging state as received: the four counts are stored as given and none is derived from
     * another, so pageTotal need not match recordTotal divided by pageSize rounded up (45 records
     * at 10 per page would be 5 pages).
     */
    public static class PageBean implements Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;
        private int pageIndex;
        private int pageSize;
        private int recordTotal;
        private int pageTotal;
        /**
         * Both flags are stored apart from pageIndex and pageTotal; nothing here ties them to
         * those counts.
         */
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

        public int getRecordTotal() {
            return recordTotal;
        }

        public void setRecordTotal(int recordTotal) {
            this.recordTotal = recordTotal;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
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
}
