/*
 * Models the payment approval list response: data is a list of DataBean approval records and page
 * is the paging state for that list. Only DataBean declares Serializable here. Every toString
 * first lets PatchProxy return a patched string and otherwise builds a nested string, so printing
 * the outer bean prints each record and the page.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

/**
 * <p>说明：获取简易计算审批的model</p>
 */
public class PaymentApproveListBean extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * page and data are set independently; data may be null or empty, and toString prints it as
     * null or [].
     */
    private PageBean page;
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

    @Override
    public String toString() {
        // The result of accessDispatch is cast to String, matching the String.class return type
        // that both calls pass.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2080, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2080, null, String.class);
        }
        return "PaymentApproveListBean{" +
                "data=" + data +
                ", page=" + page +
                '}';
    }

    /**
     * Has the same six paging fields as ParameterStatisticalBean.PageBean but is a separate type,
     * so one can't be assigned to the other and a change to one doesn't reach the other.
     */
    public static class PageBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int pageIndex;
        private int pageSize;
        private int recordTotal;
        private int pageTotal;
        /**
         * Stored flags, not computed: with pageIndex 3 and pageTotal 3, isIfLastPage still returns
         * only what was last set.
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

        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2082, null, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2082, null, String.class);
            }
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
     * One approval record: the organizing user's id, name, mobile and avatar URL, the project's id
     * and name, the approval's id, type, status, batch and comment, its creation time, and a
     * paymentId.
     */
    public static class DataBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int organizeUserId;
        /**
         * approveStatus and approveType are plain ints, and no mapping for their values is defined
         * in this class.
         */
        private int approveStatus;
        private int approveType;
        private String organizeUserName;
        private String organizeUserMobile;
        private String approveComment;
        private int batch;
        private String userAvatarImgUrl;
        private String projectName;
        /**
         * A long here, while the fund beans hold projectId as an int, so passing it to them needs
         * a narrowing cast that keeps only the low 32 bits; 4294967297L becomes 1.
         */
        private long projectId;
        /**
         * A long, like the other beans' numeric times; toString prints it as a raw number.
         */
        private long approveCreateTime;
        private int approveId;
        private int paymentId;

        public int getOrganizeUserId() {
            return organizeUserId;
        }

        public void setOrganizeUserId(int organizeUserId) {
            this.organizeUserId = organizeUserId;
        }

        public int getApproveStatus() {
            return approveStatus;
        }

        public void setApproveStatus(int approveStatus) {
            this.approveStatus = approveStatus;
        }

        public int getApproveType() {
            return approveType;
        }

        public void setApproveType(int approveType) {
            this.approveType = approveType;
        }

        public String getOrganizeUserName() {
            return organizeUserName;
        }

        public void setOrganizeUserName(String organizeUserName) {
            this.organizeUserName = organizeUserName;
        }

        public String getOrganizeUserMobile() {
            return organizeUserMobile;
        }

        public void setOrganizeUserMobile(String organizeUserMobile) {
            this.organizeUserMobile = organizeUserMobile;
        }

        public String getApproveComment() {
            return approveComment;
        }

        public void setApproveComment(String approveComment) {
            this.approveComment = approveComment;
        }

        public int getBatch() {
            return batch;
        }

        public void setBatch(int batch) {
            this.batch = batch;
        }

        public String getUserAvatarImgUrl() {
            return userAvatarImgUrl;
        }

        public void setUserAvatarImgUrl(String userAvatarImgUrl) {
            this.userAvatarImgUrl = userAvatarImgUrl;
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

        public long getApproveCreateTime() {
            return approveCreateTime;
        }

        public void setApproveCreateTime(long approveCreateTime) {
            this.approveCreateTime = approveCreateTime;
        }

        public int getApproveId() {
            return approveId;
        }

        public void setApproveId(int approveId) {
            this.approveId = approveId;
        }

        public int getPaymentId() {
            return paymentId;
        }

        public void setPaymentId(int paymentId) {
            this.paymentId = paymentId;
        }

        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2081, null, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2081, null, String.class);
            }
            // String fields are wrapped in single quotes and numbers are not, so a null
            // organizeUserName prints as organizeUserName='null' and batch 2 prints as batch=2.
            return "SimpleFileApproval{" +
                    "organizeUserId=" + organizeUserId +
                    ", approveStatus=" + approveStatus +
                    ", approveType=" + approveType +
                    ", organizeUserName='" + organizeUserName + '\'' +
                    ", organizeUserMobile='" + organizeUserMobile + '\'' +
                    ", approveComment='" + approveComment + '\'' +
                    ", batch=" + batch +
                    ", userAvatarImgUrl='" + userAvatarImgUrl + '\'' +
                    ", projectName='" + projectName + '\'' +
                    ", projectId=" + projectId +
                    ", approveCreateTime=" + approveCreateTime +
                    ", approveId=" + approveId +
                    '}';
        }
    }
}
