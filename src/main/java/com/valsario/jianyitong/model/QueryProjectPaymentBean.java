/*
 * Holds the result of a project payment query. The wrapper adds one data object to whatever
 * BaseResultModel carries. The nested DataBean holds the flat record of one payment: its project,
 * approval, payer and organizer details, the fee breakdown and a list of picture URLs. Both
 * classes only store and return values. Nothing here computes, checks or links one field to
 * another, so any rule about the data lives with the code that fills and reads these objects.
 */
package com.valsario.jianyitong.model;

import java.io.Serializable;
import java.util.List;

/**
 * Both this class and DataBean are Serializable, so an instance can go through Java serialization
 * as long as the concrete picUrls list is serializable too; otherwise writing throws
 * NotSerializableException. If BaseResultModel itself is not Serializable, its fields are skipped
 * on write and rebuilt by its no-arg constructor on read.
 */
public class QueryProjectPaymentBean extends BaseResultModel implements Serializable {

    /**
     * Null until setData is called, so code that reads through getData() must check for null first
     * or hit a NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Relies on DataBean's own toString, so a null data prints as data=null rather than
        // failing.
        return "QueryProjectPaymentBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Each fee type appears twice, as a double and as a String twin. The class never derives one
     * from the other, so setting applyFundPeople leaves applyFundPeopleStr unchanged. Whoever
     * fills the bean must keep each pair consistent.
     */
    public static class DataBean implements Serializable{

        //项目名称
        private String projectName;
        //审批时间
        private long approveCreateTime;
        //提款ID
        private int paymentId;
        //申请金额（undo）
        private double applyFundMachine;
        //机械租赁费用
        private String applyFundMachineStr;
        //申请金额（undo）
        private double applyFundAmount;
        //总金额
        private String applyFundAmountStr;
        //申请金额（undo）
        private double applyFundPeople;
        //支付人工费
        private String applyFundPeopleStr;
        //审批状态
        private int approveStatus;
        //其他费用
        private double applyFundOther;
        //其他费用
        private String applyFundOtherStr;
        //申请金额（undo）
        private double applyFundMaterial;
        //支付材料费
        private String applyFundMaterialStr;
        /**
         * Like every primitive here, this stays at Java's default of 0 when never set. A zero
         * companyId therefore can't be told apart from a missing one, and the same holds for
         * paymentId, payUserId and the status ints.
         */
        private int companyId;
        //支付人头像
        private String avatarImgUrl;
        //支付金额
        private double payFundAmount;
        //支付日期
        private long payTime;
        //申请人id
        private int payUserId;
        //支付说明
        private String payComment;
        //支付人职位（经理）
        private String payUserJobName;
        //支付人姓名
        private String payUserName;
        //支付人电话
        private String payUserMobile;
        /**
         * Sits beside avatarImgUrl with no link between them. Both are plain strings kept as
         * given, and each stays null until set.
         */
        private String payUserImgUrl;
        //组织人-职位
        private String organizeUserJobName;
        //组织人-姓名
        private String organizeUserName;
        //组织人-电话
        private String organizeUserMobile;
        /**
         * No constant here gives meaning to the status values. approveStatus and paymentStatus are
         * separate ints, and nothing keeps them in step.
         */
        private int paymentStatus;

        /**
         * Stored by reference: the setter keeps the caller's list and the getter hands back that
         * same object, so changing the returned list changes the bean. It is null until set, not
         * empty, so loops over it need a null check.
         */
        private List<String> picUrls;

        /**
         * The accessors below are plain field access with no validation, rounding or conversion.
         * The double amounts carry binary rounding, so 0.1 + 0.2 gives 0.30000000000000004, and
         * summing them can show such tails that the String twins do not.
         */
        public double getApplyFundAmount() {
            return applyFundAmount;
        }

        public String getApplyFundAmountStr() {
            return applyFundAmountStr;
        }

        public double getApplyFundMachine() {
            return applyFundMachine;
        }

        public String getApplyFundMachineStr() {
            return applyFundMachineStr;
        }

        public double getApplyFundMaterial() {
            return applyFundMaterial;
        }

        public String getApplyFundMaterialStr() {
            return applyFundMaterialStr;
        }

        public double getApplyFundOther() {
            return applyFundOther;
        }

        public String getApplyFundOtherStr() {
            return applyFundOtherStr;
        }

        public double getApplyFundPeople() {
            return applyFundPeople;
        }

        public String getApplyFundPeopleStr() {
            return applyFundPeopleStr;
        }

        /**
         * Returns the raw long that was stored; no unit or time zone is applied here, so
         * formatting is up to the caller.
         */
        public long getApproveCreateTime() {
            return approveCreateTime;
        }

        public int getApproveStatus() {
            return approveStatus;
        }

        public String getAvatarImgUrl() {
            return avatarImgUrl;
        }

        public int getCompanyId() {
            return companyId;
        }

        public String getOrganizeUserJobName() {
            return organizeUserJobName;
        }

        public String getOrganizeUserMobile() {
            return organizeUserMobile;
        }

        public String getOrganizeUserName() {
            return organizeUserName;
        }

        public String getPayComment() {
            return payComment;
        }

        public double getPayFundAmount() {
            return payFundAmount;
        }

        public long getPayTime() {
            return payTime;
        }

        public int getPayUserId() {
            return payUserId;
        }

        public String getPayUserImgUrl() {
            return payUserImgUrl;
        }

        public String getPayUserJobName() {
            return payUserJobName;
        }

        public String getPayUserMobile() {
            return payUserMobile;
        }

        public String getPayUserName() {
            return payUserName;
        }

        public int getPaymentId() {
            return paymentId;
        }

        public int getPaymentStatus() {
            return paymentStatus;
        }

        public List<String> getPicUrls() {
            return picUrls;
        }

        public String getProjectName() {
            return projectName;
        }

        /**
         * Setters accept any value, including negative amounts or NaN, and never touch the
         * matching Str field.
         */
        public void setApplyFundAmount(double applyFundAmount) {
            this.applyFundAmount = applyFundAmount;
        }

        public void setApplyFundAmountStr(String applyFundAmountStr) {
            this.applyFundAmountStr = applyFundAmountStr;
        }

        public void setApplyFundMachine(double applyFundMachine) {
            this.applyFundMachine = applyFundMachine;
        }

        public void setApplyFundMachineStr(String applyFundMachineStr) {
            this.applyFundMachineStr = applyFundMachineStr;
        }

        public void setApplyFundMaterial(double applyFundMaterial) {
            this.applyFundMaterial = applyFundMaterial;
        }

        public void setApplyFundMaterialStr(String applyFundMaterialStr) {
            this.applyFundMaterialStr = applyFundMaterialStr;
        }

        public void setApplyFundOther(double applyFundOther) {
            this.applyFundOther = applyFundOther;
        }

        public void setApplyFundOtherStr(String applyFundOtherStr) {
            this.applyFundOtherStr = applyFundOtherStr;
        }

        public void setApplyFundPeople(double applyFundPeople) {
            this.applyFundPeople = applyFundPeople;
        }

        public void setApplyFundPeopleStr(String applyFundPeopleStr) {
            this.applyFundPeopleStr = applyFundPeopleStr;
        }

        public void setApproveCreateTime(long approveCreateTime) {
            this.approveCreateTime = approveCreateTime;
        }

        public void setApproveStatus(int approveStatus) {
            this.approveStatus = approveStatus;
        }

        public void setAvatarImgUrl(String avatarImgUrl) {
            this.avatarImgUrl = avatarImgUrl;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setOrganizeUserJobName(String organizeUserJobName) {
            this.organizeUserJobName = organizeUserJobName;
        }

        public void setOrganizeUserMobile(String organizeUserMobile) {
            this.organizeUserMobile = organizeUserMobile;
        }

        public void setOrganizeUserName(String organizeUserName) {
            this.organizeUserName = organizeUserName;
        }

        public void setPayComment(String payComment) {
            this.payComment = payComment;
        }

        public void setPayFundAmount(double payFundAmount) {
            this.payFundAmount = payFundAmount;
        }

        public void setPayTime(long payTime) {
            this.payTime = payTime;
        }

        public void setPayUserId(int payUserId) {
            this.payUserId = payUserId;
        }

        public void setPayUserImgUrl(String payUserImgUrl) {
            this.payUserImgUrl = payUserImgUrl;
        }

        public void setPayUserJobName(String payUserJobName) {
            this.payUserJobName = payUserJobName;
        }

        public void setPayUserMobile(String payUserMobile) {
            this.payUserMobile = payUserMobile;
        }

        public void setPayUserName(String payUserName) {
            this.payUserName = payUserName;
        }

        public void setPaymentId(int paymentId) {
            this.paymentId = paymentId;
        }

        public void setPaymentStatus(int paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        /**
         * Keeps the given list object itself. Passing null puts the pictures back in the unset
         * state.
         */
        public void setPicUrls(List<String> picUrls) {
            this.picUrls = picUrls;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        @Override
        public String toString() {
            // Builds a log string from only a subset of fields. The Str amounts, approveStatus,
            // approveCreateTime, the organizer details and both image URLs are left out, so they
            // never show in this output. String fields are wrapped in single quotes, and picUrls
            // uses the list's own toString.
            return "SimpleFileApproval{" +
                    "payFundAmount=" + payFundAmount +
                    ", payTime=" + payTime +
                    ", applyFundMaterial=" + applyFundMaterial +
                    ", payUserId=" + payUserId +
                    ", payComment='" + payComment + '\'' +
                    ", payUserJobName='" + payUserJobName + '\'' +
                    ", payUserName='" + payUserName + '\'' +
                    ", payUserMobile='" + payUserMobile + '\'' +
                    ", companyId=" + companyId +
                    ", paymentId=" + paymentId +
                    ", applyFundAmount=" + applyFundAmount +
                    ", applyFundPeople=" + applyFundPeople +
                    ", applyFundOther=" + applyFundOther +
                    ", projectName='" + projectName + '\'' +
                    ", paymentStatus=" + paymentStatus +
                    ", applyFundMachine=" + applyFundMachine +
                    ", picUrls=" + picUrls +
                    '}';
        }
    }
}
