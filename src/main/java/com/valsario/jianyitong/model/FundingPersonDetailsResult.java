/*
 * Holds one funding payment response: a wrapper whose payment entries may arrive in any of three
 * lists, all of ProjectPaymentCustomListBean, plus paging data. The wrapper only stores and
 * returns references. It never copies, filters or merges the lists, so a caller picks whichever
 * list the response filled and must handle null for the others. ProjectPaymentCustomListBean
 * carries, for one record, the applied and paid amounts per cost category and the approval and
 * applicant details. Every field stays at its Java default (null, 0 or 0.0) until a setter or a
 * reflective mapper fills it.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.wisdomsite.PageBean;

import java.util.List;

public class FundingPersonDetailsResult {
    /**
     * Static hook that Robust's PatchProxy reads, as getOccurDate in FundsManagementBean shows. It
     * belongs to the class, not to any instance's data.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Nested wrapper whose own list holds the same bean type as the two top-level lists. getData
     * returns null until set, so check it before calling getProjectPaymentList.
     */
    private ProjectPaymentListData data;
    private PageBean page;
    /**
     * The field name keeps its capital P, so any mapper that matches keys by field name expects
     * exactly this spelling. The getter and setter names do not change that.
     */
    private List<ProjectPaymentCustomListBean> ProjectPaymentCustomList;
    /**
     * Same element type as ProjectPaymentCustomList, but the two lists are independent references:
     * setting one never touches the other.
     */
    private List<ProjectPaymentCustomListBean> approveDetailsList;

    /**
     * Returns the stored reference itself, so any change a caller makes to the list shows through
     * later calls.
     */
    public List<ProjectPaymentCustomListBean> getApproveDetailsList() {
        return approveDetailsList;
    }

    public ProjectPaymentListData getData() {
        return data;
    }

    public void setData(ProjectPaymentListData data) {
        this.data = data;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<ProjectPaymentCustomListBean> getProjectPaymentCustomList() {
        return ProjectPaymentCustomList;
    }

    public void setProjectPaymentCustomList(List<ProjectPaymentCustomListBean> ProjectPaymentCustomList) {
        this.ProjectPaymentCustomList = ProjectPaymentCustomList;
    }

    public void setApproveDetailsList(List<ProjectPaymentCustomListBean> approveDetailsList) {
        this.approveDetailsList = approveDetailsList;
    }

    /**
     * Static nested class. Creating one in code needs no enclosing instance, written as
     * new ProjectPaymentListData(), and no instance keeps a reference to an outer
     * object.
     */
    public static class ProjectPaymentListData {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Package-private rather than private, so other classes in this package can read or
         * replace the list directly, bypassing the setter.
         */
        List<ProjectPaymentCustomListBean> projectPaymentList;

        public List<ProjectPaymentCustomListBean> getProjectPaymentList() {
            return projectPaymentList;
        }

        public void setProjectPaymentList(List<ProjectPaymentCustomListBean> projectPaymentList) {
            this.projectPaymentList = projectPaymentList;
        }
    }

    /**
     * Static nested class, so it can be created without a FundingPersonDetailsResult instance and
     * serves as the element type of all three lists.
     */
    public static class ProjectPaymentCustomListBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * paymentId is an int while projectId is a String, so compare each only with values of the
         * same type.
         */
        private int paymentId;
        private String projectId;
        /**
         * The applyFund category fields keep amounts as text. Parse them before arithmetic; a null
         * or non-numeric value makes Double.parseDouble throw.
         */
        private String applyFundPeople;
        private String applyFundMachine;
        private String applyFundMaterial;
        private String applyFundOther;
        private String applyFundAmount;
        /**
         * The payFund fields mirror the applyFund ones category by category: People, Machine,
         * Material, Other and Amount. Nothing here checks that the category values add up to the
         * Amount field.
         */
        private String payFundPeople;
        private String payFundMachine;
        private String payFundMaterial;
        private String payFundOther;
        private String payFundAmount;
        /**
         * batch, paymentStatus, status and approveStatus are plain ints with no validation. An
         * absent value reads as 0, so a real 0 cannot be told apart from unset.
         */
        private int batch;
        private int paymentStatus;
        private String payUserId;
        /**
         * payTime is text while createTime below is a long, so the two times need different
         * handling before they can be compared.
         */
        private String payTime;
        private String payComment;
        private long createTime;
        private int status;
        private int approveId;
        private int approveStatus;
        private String approveUserId;
        private String approveUserName;
        private String approveDate;
        private String approveUserJobName;
        private String approveUserImgUrl;
        /**
         * applyFund is a double kept beside the String applyFundAmount. The class never derives
         * one from the other, so they can disagree.
         */
        private double applyFund;
        /**
         * userId is an int while payUserId and approveUserId are Strings, so convert before
         * matching one user across these fields.
         */
        private int userId;
        private String userName;
        private String avatarUrl;

        public double getApplyFund() {
            return applyFund;
        }

        public void setApplyFund(double applyFund) {
            this.applyFund = applyFund;
        }

        public int getPaymentId() {
            return paymentId;
        }

        public void setPaymentId(int paymentId) {
            this.paymentId = paymentId;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getApplyFundPeople() {
            return applyFundPeople;
        }

        public void setApplyFundPeople(String applyFundPeople) {
            this.applyFundPeople = applyFundPeople;
        }

        public String getApplyFundMachine() {
            return applyFundMachine;
        }

        public void setApplyFundMachine(String applyFundMachine) {
            this.applyFundMachine = applyFundMachine;
        }

        public String getApplyFundMaterial() {
            return applyFundMaterial;
        }

        public void setApplyFundMaterial(String applyFundMaterial) {
            this.applyFundMaterial = applyFundMaterial;
        }

        public String getApplyFundOther() {
            return applyFundOther;
        }

        public void setApplyFundOther(String applyFundOther) {
            this.applyFundOther = applyFundOther;
        }

        public String getApplyFundAmount() {
            return applyFundAmount;
        }

        public void setApplyFundAmount(String applyFundAmount) {
            this.applyFundAmount = applyFundAmount;
        }

        public String getPayFundPeople() {
            return payFundPeople;
        }

        public void setPayFundPeople(String payFundPeople) {
            this.payFundPeople = payFundPeople;
        }

        public String getPayFundMachine() {
            return payFundMachine;
        }

        public void setPayFundMachine(String payFundMachine) {
            this.payFundMachine = payFundMachine;
        }

        public String getPayFundMaterial() {
            return payFundMaterial;
        }

        public void setPayFundMaterial(String payFundMaterial) {
            this.payFundMaterial = payFundMaterial;
        }

        public String getPayFundOther() {
            return payFundOther;
        }

        public void setPayFundOther(String payFundOther) {
            this.payFundOther = payFundOther;
        }

        public String getPayFundAmount() {
            return payFundAmount;
        }

        public void setPayFundAmount(String payFundAmount) {
            this.payFundAmount = payFundAmount;
        }

        public int getBatch() {
            return batch;
        }

        public void setBatch(int batch) {
            this.batch = batch;
        }

        public int getPaymentStatus() {
            return paymentStatus;
        }

        public void setPaymentStatus(int paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public String getPayUserId() {
            return payUserId;
        }

        public void setPayUserId(String payUserId) {
            this.payUserId = payUserId;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getPayComment() {
            return payComment;
        }

        public void setPayComment(String payComment) {
            this.payComment = payComment;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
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

        public String getApproveUserId() {
            return approveUserId;
        }

        public void setApproveUserId(String approveUserId) {
            this.approveUserId = approveUserId;
        }

        public String getApproveUserName() {
            return approveUserName;
        }

        public void setApproveUserName(String approveUserName) {
            this.approveUserName = approveUserName;
        }

        public String getApproveDate() {
            return approveDate;
        }

        public void setApproveDate(String approveDate) {
            this.approveDate = approveDate;
        }

        public String getApproveUserJobName() {
            return approveUserJobName;
        }

        public void setApproveUserJobName(String approveUserJobName) {
            this.approveUserJobName = approveUserJobName;
        }

        public String getApproveUserImgUrl() {
            return approveUserImgUrl;
        }

        public void setApproveUserImgUrl(String approveUserImgUrl) {
            this.approveUserImgUrl = approveUserImgUrl;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }
    }
}
