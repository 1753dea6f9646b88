/*
 * Holds a paged list of payment records, each pairing applied amounts with paid amounts by
 * category, as plain data with nothing beyond getters, setters and two toString methods. The
 * top-level bean extends BaseResultModel and carries one DataBean, which wraps the list of
 * CompanyPaymentListBean entries, and one PageBean with the paging counters for that list. Every
 * class here implements Serializable, so the whole tree can be written by Java serialization as
 * long as the List stored in companyPaymentList is itself serializable. Each class declares its
 * own static changeQuickRedirect, and the two toString methods pass it to PatchProxy before
 * building their text.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

/**
 *Description:付款详情bean
 */

public class ProjectpaymentlistBean extends BaseResultModel implements Serializable {
    /**
     * Static hook used by the toString methods of this file's classes through their own copies;
     * being static, it belongs to the class, not to an instance, and Java serialization skips it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setData is called; getData returns this same reference, so callers must
     * null-check it before walking to the payment list.
     */
    private DataBean data;
    /**
     * Paging state for the list in data; it is set apart from DataBean, so the two are filled
     * independently and nothing here ties the page counters to the list's actual size.
     */
    private PageBean page;

    public DataBean getData() {
        return data;
    }

    public PageBean getPage() {
        return page;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }


    /**
     * Paging counters for one page of results. All six fields are primitives, so a value never set
     * reads as 0 or false rather than null, and no method checks that the index, the totals and
     * the first/last flags agree with each other.
     */
    public static class PageBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int pageIndex;
        private int pageSize;
        private int pageTotal;
        private int recordTotal;
        private boolean ifFirstPage;
        private boolean ifLastPage;

        /**
         * Returns the index exactly as stored; this class does not fix whether counting starts at
         * 0 or at 1.
         */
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

        public void setIfFirstPage(boolean ifFirstPage) {
            this.ifFirstPage = ifFirstPage;
        }

        public void setIfLastPage(boolean ifLastPage) {
            this.ifLastPage = ifLastPage;
        }
    }

    /**
     * Wrapper whose only content is the payment list, so readers reach the entries through
     * getData().getCompanyPaymentList() and must null-check both steps.
     */
    public static class DataBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Null until set; the getter returns the stored list itself rather than a copy, so adding
         * or removing entries through it changes this bean, and for serialization the concrete
         * List must be serializable too.
         */
        private List<CompanyPaymentListBean> companyPaymentList;

        public List<CompanyPaymentListBean> getCompanyPaymentList() {
            return companyPaymentList;
        }

        public void setCompanyPaymentList(List<CompanyPaymentListBean> companyPaymentList) {
            this.companyPaymentList = companyPaymentList;
        }

        @Override
        public String toString() {
            // When PatchProxy.isSupport reports support for id 2119 on this hook, the text comes
            // from accessDispatch instead; both calls take the same id, arguments and return type
            // so the check and the dispatch refer to the same method.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2119, null, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2119, null, String.class);
            } else {
                // Local path: string concatenation prints the list through its own toString, which
                // calls CompanyPaymentListBean.toString for each entry, and prints null when the
                // list was never set.
                return "SimpleFileApproval{" +
                        "companyPaymentList=" + companyPaymentList +
                        '}';
            }
        }

        /**
         * One payment record: ids, a batch number, five applied amounts and five paid amounts (a
         * total plus people, material, machine and other), payer details and two timestamps. The
         * class computes nothing from these, so nothing checks that the four categories add up to
         * the total or relates paid to applied.
         */
        public static class CompanyPaymentListBean implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;

            private int paymentId;
            private int projectId;
            private int batch;
            /**
             * Amounts are doubles, so toString renders them through Double.toString: 1500 prints
             * as 1500.0 and 12000000 as 1.2E7.
             */
            private double applyFundAmount;
            private double applyFundPeople;
            private double applyFundMaterial;
            private double applyFundMachine;
            private double applyFundOther;
            private double payFundAmount;
            private double payFundPeople;
            private double payFundMaterial;
            private double payFundMachine;
            private double payFundOther;
            /**
             * Primitive id; if never set it stays 0, which cannot be told apart from a real 0.
             */
            private int payUserId;
            private String payComment;
            /**
             * Stored as a raw long with no conversion in this class; 0 when never set.
             */
            private long payTime;
            /**
             * Stored as a plain int code; no method in this class interprets its values.
             */
            private int paymentStatus;
            private long createTime;
            private String projectName;
            private int projectType;
            private String organizeUserName;
            private String organizeUserMobile;
            private String payUserName;
            private String payUserJobName;
            private String payUserMobile;
            private String payUserAvatarImgUrl;
            /**
             * A single String rather than a list; any splitting into separate attachments is left
             * to the caller.
             */
            private String attachments;

            public int getPaymentId() {
                return paymentId;
            }

            public int getProjectId() {
                return projectId;
            }

            public int getBatch() {
                return batch;
            }

            public double getApplyFundAmount() {
                return applyFundAmount;
            }

            public double getApplyFundPeople() {
                return applyFundPeople;
            }

            public double getApplyFundMaterial() {
                return applyFundMaterial;
            }

            public double getApplyFundMachine() {
                return applyFundMachine;
            }

            public double getApplyFundOther() {
                return applyFundOther;
            }

            public double getPayFundAmount() {
                return payFundAmount;
            }

            public double getPayFundPeople() {
                return payFundPeople;
            }

            public double getPayFundMaterial() {
                return payFundMaterial;
            }

            public double getPayFundMachine() {
                return payFundMachine;
            }

            public double getPayFundOther() {
                return payFundOther;
            }

            public int getPayUserId() {
                return payUserId;
            }

            public String getPayComment() {
                return payComment;
            }

            public long getPayTime() {
                return payTime;
            }

            public int getPaymentStatus() {
                return paymentStatus;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getProjectName() {
                return projectName;
            }

            public int getProjectType() {
                return projectType;
            }

            public String getOrganizeUserName() {
                return organizeUserName;
            }

            public String getOrganizeUserMobile() {
                return organizeUserMobile;
            }

            public String getPayUserName() {
                return payUserName;
            }

            public String getPayUserJobName() {
                return payUserJobName;
            }

            public String getPayUserMobile() {
                return payUserMobile;
            }

            public String getPayUserAvatarImgUrl() {
                return payUserAvatarImgUrl;
            }

            public String getAttachments() {
                return attachments;
            }

            public void setPaymentId(int paymentId) {
                this.paymentId = paymentId;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public void setBatch(int batch) {
                this.batch = batch;
            }

            public void setApplyFundAmount(double applyFundAmount) {
                this.applyFundAmount = applyFundAmount;
            }

            public void setApplyFundPeople(double applyFundPeople) {
                this.applyFundPeople = applyFundPeople;
            }

            public void setApplyFundMaterial(double applyFundMaterial) {
                this.applyFundMaterial = applyFundMaterial;
            }

            public void setApplyFundMachine(double applyFundMachine) {
                this.applyFundMachine = applyFundMachine;
            }

            public void setApplyFundOther(double applyFundOther) {
                this.applyFundOther = applyFundOther;
            }

            public void setPayFundAmount(double payFundAmount) {
                this.payFundAmount = payFundAmount;
            }

            public void setPayFundPeople(double payFundPeople) {
                this.payFundPeople = payFundPeople;
            }

            public void setPayFundMaterial(double payFundMaterial) {
                this.payFundMaterial = payFundMaterial;
            }

            public void setPayFundMachine(double payFundMachine) {
                this.payFundMachine = payFundMachine;
            }

            public void setPayFundOther(double payFundOther) {
                this.payFundOther = payFundOther;
            }

            public void setPayUserId(int payUserId) {
                this.payUserId = payUserId;
            }

            public void setPayComment(String payComment) {
                this.payComment = payComment;
            }

            public void setPayTime(long payTime) {
                this.payTime = payTime;
            }

            public void setPaymentStatus(int paymentStatus) {
                this.paymentStatus = paymentStatus;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public void setProjectType(int projectType) {
                this.projectType = projectType;
            }

            public void setOrganizeUserName(String organizeUserName) {
                this.organizeUserName = organizeUserName;
            }

            public void setOrganizeUserMobile(String organizeUserMobile) {
                this.organizeUserMobile = organizeUserMobile;
            }

            public void setPayUserName(String payUserName) {
                this.payUserName = payUserName;
            }

            public void setPayUserJobName(String payUserJobName) {
                this.payUserJobName = payUserJobName;
            }

            public void setPayUserMobile(String payUserMobile) {
                this.payUserMobile = payUserMobile;
            }

            public void setPayUserAvatarImgUrl(String payUserAvatarImgUrl) {
                this.payUserAvatarImgUrl = payUserAvatarImgUrl;
            }

            public void setAttachments(String attachments) {
                this.attachments = attachments;
            }

            @Override
            public String toString() {
                // Same PatchProxy check and dispatch as DataBean.toString but with id 2120, so
                // PatchProxy can tell the two methods apart.
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2120, null, String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2120, null, String.class);
                } else {
                    // String fields are wrapped in single quotes and numbers are not, so an unset
                    // name still prints inside the quotes, e.g. projectName='null'.
                    return "CompanyPaymentListBean{" +
                            "paymentId=" + paymentId +
                            ", projectId=" + projectId +
                            ", batch=" + batch +
                            ", applyFundAmount=" + applyFundAmount +
                            ", applyFundPeople=" + applyFundPeople +
                            ", applyFundMaterial=" + applyFundMaterial +
                            ", applyFundMachine=" + applyFundMachine +
                            ", applyFundOther=" + applyFundOther +
                            ", payFundAmount=" + payFundAmount +
                            ", payFundPeople=" + payFundPeople +
                            ", payFundMaterial=" + payFundMaterial +
                            ", payFundMachine=" + payFundMachine +
                            ", payFundOther=" + payFundOther +
                            ", payUserId=" + payUserId +
                            ", payComment='" + payComment + '\'' +
                            ", payTime=" + payTime +
                            ", paymentStatus=" + paymentStatus +
                            ", createTime=" + createTime +
                            ", projectName='" + projectName + '\'' +
                            ", projectType=" + projectType +
                            ", organizeUserName='" + organizeUserName + '\'' +
                            ", organizeUserMobile='" + organizeUserMobile + '\'' +
                            ", payUserName='" + payUserName + '\'' +
                            ", payUserJobName='" + payUserJobName + '\'' +
                            ", payUserMobile='" + payUserMobile + '\'' +
                            ", payUserAvatarImgUrl='" + payUserAvatarImgUrl + '\'' +
                            ", attachments='" + attachments + '\'' +
                            '}';
                }
            }
        }
    }
}
