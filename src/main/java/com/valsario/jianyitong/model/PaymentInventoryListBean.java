/*
 * Models one page of a payment-list response. The outer object pairs a DataBean, which holds the
 * list of ProjectPaymentListBean records, with a PageBean that carries the paging counters. All
 * three types are plain holders: setters store what they are given and getters hand the same
 * references back, so nothing here is validated, copied or derived. Every type implements
 * Serializable so the whole object graph can pass through Java serialization. Each type also
 * carries a static changeQuickRedirect hook, which PatchProxy checks before toString, the only
 * method with logic, runs its own body.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

/**
 *  打款清单
 */
public class PaymentInventoryListBean  extends BaseResultModel implements Serializable {
    /**
     * Static, so it is shared by all instances and left out of the serialized form; it is the
     * per-class hook that the PatchProxy calls consult.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setData is called, so a caller reading getData().getProjectPaymentList() must
     * check both levels, because either the DataBean or its list may be absent.
     */
    private DataBean data;
    /**
     * Paging counters that arrive with the list; like data, it stays null unless set.
     */
    private PageBean page;

    /**
     * Returns the stored DataBean itself, so changes a caller makes to it are seen by every other
     * holder of this response.
     */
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

    /**
     * Wrapper whose only content is the record list. It must itself implement Serializable, or
     * serializing the outer bean fails with NotSerializableException when it reaches this field.
     */
    public static class DataBean implements Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Stored and returned by reference with no defensive copy, so adding or removing items
         * through the getter changes this bean's list; an empty list and null are both possible
         * and are different states.
         */
        private List<ProjectPaymentListBean> projectPaymentList;

        public List<ProjectPaymentListBean> getProjectPaymentList() {
            return projectPaymentList;
        }

        public void setProjectPaymentList(List<ProjectPaymentListBean> projectPaymentList) {
            this.projectPaymentList = projectPaymentList;
        }

        /**
         * One payment record. Its fields come in two parallel groups, apply* and pay*, each with a
         * double amount and four String parts, and nothing here checks that the parts agree with
         * the amount.
         */
        public static class ProjectPaymentListBean implements Serializable{
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * Ids and status codes are plain ints that default to 0 when the source supplies no
             * value; this class attaches no meaning to particular status values, so callers decide
             * how to read them.
             */
            private int paymentId;
            private String projectName;
            /**
             * projectId is a long while paymentId and the user ids are ints, so only this field
             * can hold values above Integer.MAX_VALUE (2147483647).
             */
            private long projectId;
            private int batch;
            /**
             * Held as a double, so a whole amount prints with a fraction in toString (1500 becomes
             * 1500.0), and sums of such values follow binary floating-point rounding.
             */
            private double applyFundAmount;
            private String applyFundPeople;
            private String applyFundMaterial;
            private String applyFundMachine;
            private String applyFundOther;
            /**
             * Set independently of applyFundAmount; no comparison or limit between the two amounts
             * is applied in this class.
             */
            private double payFundAmount;
            private String payFundPeople;
            private String payFundMaterial;
            private String payFundMachine;
            private String payFundOther;
            /**
             * payUserId and approveUserId are separate ints, and nothing here links either of them
             * to approveUserName.
             */
            private int payUserId;
            private String payComment;
            /**
             * payTime, createTime and approveDate are longs with no unit or time zone applied in
             * this class; turning them into a readable date is left to the caller.
             */
            private long payTime;
            private int paymentStatus;
            private long createTime;
            private int approveId;
            private int approveUserId;
            private String approveUserName;
            private int approveStatus;
            private long approveDate;
            private String approveUserImgUrl;
            private String approveUserJobName;

            public int getPaymentId() {
                return paymentId;
            }

            public void setPaymentId(int paymentId) {
                this.paymentId = paymentId;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public long getProjectId() {
                return projectId;
            }

            public void setProjectId(long projectId) {
                this.projectId = projectId;
            }

            public int getBatch() {
                return batch;
            }

            public void setBatch(int batch) {
                this.batch = batch;
            }

            public double getApplyFundAmount() {
                return applyFundAmount;
            }

            public void setApplyFundAmount(double applyFundAmount) {
                this.applyFundAmount = applyFundAmount;
            }

            public String getApplyFundPeople() {
                return applyFundPeople;
            }

            public void setApplyFundPeople(String applyFundPeople) {
                this.applyFundPeople = applyFundPeople;
            }

            public String getApplyFundMaterial() {
                return applyFundMaterial;
            }

            public void setApplyFundMaterial(String applyFundMaterial) {
                this.applyFundMaterial = applyFundMaterial;
            }

            public String getApplyFundMachine() {
                return applyFundMachine;
            }

            public void setApplyFundMachine(String applyFundMachine) {
                this.applyFundMachine = applyFundMachine;
            }

            public String getApplyFundOther() {
                return applyFundOther;
            }

            public void setApplyFundOther(String applyFundOther) {
                this.applyFundOther = applyFundOther;
            }

            public double getPayFundAmount() {
                return payFundAmount;
            }

            public void setPayFundAmount(double payFundAmount) {
                this.payFundAmount = payFundAmount;
            }

            public String getPayFundPeople() {
                return payFundPeople;
            }

            public void setPayFundPeople(String payFundPeople) {
                this.payFundPeople = payFundPeople;
            }

            public String getPayFundMaterial() {
                return payFundMaterial;
            }

            public void setPayFundMaterial(String payFundMaterial) {
                this.payFundMaterial = payFundMaterial;
            }

            public String getPayFundMachine() {
                return payFundMachine;
            }

            public void setPayFundMachine(String payFundMachine) {
                this.payFundMachine = payFundMachine;
            }

            public String getPayFundOther() {
                return payFundOther;
            }

            public void setPayFundOther(String payFundOther) {
                this.payFundOther = payFundOther;
            }

            public int getPayUserId() {
                return payUserId;
            }

            public void setPayUserId(int payUserId) {
                this.payUserId = payUserId;
            }

            public String getPayComment() {
                return payComment;
            }

            public void setPayComment(String payComment) {
                this.payComment = payComment;
            }

            public long getPayTime() {
                return payTime;
            }

            public void setPayTime(long payTime) {
                this.payTime = payTime;
            }

            public int getPaymentStatus() {
                return paymentStatus;
            }

            public void setPaymentStatus(int paymentStatus) {
                this.paymentStatus = paymentStatus;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public int getApproveId() {
                return approveId;
            }

            public void setApproveId(int approveId) {
                this.approveId = approveId;
            }

            public int getApproveUserId() {
                return approveUserId;
            }

            public void setApproveUserId(int approveUserId) {
                this.approveUserId = approveUserId;
            }

            public String getApproveUserName() {
                return approveUserName;
            }

            public void setApproveUserName(String approveUserName) {
                this.approveUserName = approveUserName;
            }

            public int getApproveStatus() {
                return approveStatus;
            }

            public void setApproveStatus(int approveStatus) {
                this.approveStatus = approveStatus;
            }

            public long getApproveDate() {
                return approveDate;
            }

            public void setApproveDate(long approveDate) {
                this.approveDate = approveDate;
            }

            public String getApproveUserImgUrl() {
                return approveUserImgUrl;
            }

            public void setApproveUserImgUrl(String approveUserImgUrl) {
                this.approveUserImgUrl = approveUserImgUrl;
            }

            public String getApproveUserJobName() {
                return approveUserJobName;
            }

            public void setApproveUserJobName(String approveUserJobName) {
                this.approveUserJobName = approveUserJobName;
            }

            @Override
            public String toString() {
                // If PatchProxy reports a replacement for this method through changeQuickRedirect,
                // its dispatched result is returned and the string built below is skipped; new
                // Object[0] is an empty argument array because toString takes no parameters.
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2083, null, String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2083, null, String.class);
                }
                // Builds the text by concatenation in field order and wraps String fields in
                // single quotes, so a null prints as the word null. For example, a record with
                // paymentId 7 and no payComment contains paymentId=7 and payComment='null'.
                return "ProjectPaymentListBean{" +
                        "paymentId=" + paymentId +
                        ", projectId=" + projectId +
                        ", batch=" + batch +
                        ", applyFundAmount=" + applyFundAmount +
                        ", applyFundPeople='" + applyFundPeople + '\'' +
                        ", applyFundMaterial='" + applyFundMaterial + '\'' +
                        ", applyFundMachine='" + applyFundMachine + '\'' +
                        ", applyFundOther='" + applyFundOther + '\'' +
                        ", payFundAmount=" + payFundAmount +
                        ", payFundPeople='" + payFundPeople + '\'' +
                        ", payFundMaterial='" + payFundMaterial + '\'' +
                        ", payFundMachine='" + payFundMachine + '\'' +
                        ", payFundOther='" + payFundOther + '\'' +
                        ", payUserId=" + payUserId +
                        ", payComment='" + payComment + '\'' +
                        ", payTime=" + payTime +
                        ", paymentStatus=" + paymentStatus +
                        ", createTime=" + createTime +
                        ", approveId=" + approveId +
                        ", approveUserId=" + approveUserId +
                        ", approveUserName='" + approveUserName + '\'' +
                        ", approveStatus=" + approveStatus +
                        ", approveDate=" + approveDate +
                        ", approveUserImgUrl='" + approveUserImgUrl + '\'' +
                        ", approveUserJobName='" + approveUserJobName + '\'' +
                        '}';
            }
        }
    }

    /**
     * Paging state as received. Every value is stored independently, so setting pageIndex does not
     * update ifFirstPage or ifLastPage, and nothing computes pageTotal from recordTotal and
     * pageSize. A caller filling it by hand with recordTotal 25 and pageSize 10 must set pageTotal
     * to 3 itself.
     */
    public static class PageBean implements Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * This class does not fix whether the first page is numbered 0 or 1; that depends entirely
         * on whoever fills the field.
         */
        private int pageIndex;
        private int pageSize;
        private int recordTotal;
        private int pageTotal;
        /**
         * Boolean flags default to false, so a PageBean that was never filled reports neither a
         * first page nor a last page.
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

        /**
         * Returns only what setIfFirstPage stored; the flag is never recomputed from pageIndex.
         */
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
