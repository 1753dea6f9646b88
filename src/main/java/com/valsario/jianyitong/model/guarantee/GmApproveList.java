/*
 * Result model for one page of approval deposit records: it adds a DataBean payload to
 * BaseResultModel, and that payload pairs a BasePageBean with a list of DepositListBean rows. Each
 * row is a flat holder of a deposit's user, status, pay, deduct, repay and receive details, with
 * plain getters and setters and no logic or checks. A reader goes getData(), then getPage() or
 * getDepositList(), then the row getters, and each step may return null if it was never set.
 */
package com.valsario.jianyitong.model.guarantee;

import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

public class GmApproveList extends BaseResultModel {

    /**
     * Null until setData runs, so callers must check it before reading page or depositList.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Bundles the paging information with the rows of the same page, so the two always arrive
     * together from one setData call.
     */
    public static class DataBean {

        /**
         * Paging state for the list; its fields belong to BasePageBean and are not read here.
         */
        private BasePageBean page;
        /**
         * The list is stored and returned as the same reference, with no copying, so changes a
         * caller makes through getDepositList() are seen by every later reader. An empty list and
         * a null list are different cases, and nothing here turns one into the other.
         */
        private List<DepositListBean> depositList;

        public BasePageBean getPage() {
            return page;
        }

        public void setPage(BasePageBean page) {
            this.page = page;
        }

        public List<DepositListBean> getDepositList() {
            return depositList;
        }

        public void setDepositList(List<DepositListBean> depositList) {
            this.depositList = depositList;
        }

        /**
         * One deposit row. Numeric fields are primitives and read as 0 when never set, while text
         * fields read as null.
         */
        public static class DepositListBean {

            /**
             * userId and depositId are int, but companyId is long, so ids are not all the same
             * width.
             */
            private int userId;
            private int depositId;
            private String userName;
            private String avatarImgUrl;
            /**
             * Status is kept as a raw int code, and the class does not check or map its values.
             */
            private int depositStatus;
            private String depositName;
            private String payAccount;
            private String payAccountNum;
            private String payBank;
            /**
             * payDate, createTime, closingTime and repayDate are all long values, each defaulting
             * to 0 when unset.
             */
            private long payDate;
            /**
             * payFund is the only amount held as a double. deductFund, repayFund and receiveFund
             * are Strings, so any arithmetic across them needs a parse first. For example, adding
             * payFund 100.0 to repayFund "20" needs Double.parseDouble("20") before the sum gives
             * 120.0.
             */
            private double payFund;
            private String deductFund;
            private String deductRemark;
            private String payRemark;
            private String payMethod;
            /**
             * Kept as a plain String next to payMethod, with no link between the two enforced
             * here.
             */
            private String payMethodUrl;
            private long createTime;
            private long closingTime;
            /**
             * Declared among the other fields but grouped with the repay accessors below, so the
             * order of the accessors does not follow the order of the fields.
             */
            private long companyId;
            private String repayAccount;
            private String repayAccountNum;
            private String repayBank;
            private long repayDate;
            private String repayFund;
            private String repayRemark;
            /**
             * Declared last but given the first accessor pair. It is text like the other non-pay
             * amounts, and null when unset.
             */
            private String receiveFund;

            public String getReceiveFund() {
                return receiveFund;
            }

            public void setReceiveFund(String receiveFund) {
                this.receiveFund = receiveFund;
            }

            /**
             * Returns the long as is, so callers that store it in an int would lose the high bits
             * of large ids.
             */
            public long getCompanyId() { return companyId; }

            public void setCompanyId(long companyId) { this.companyId = companyId; }

            public String getRepayAccount() {
                return repayAccount;
            }

            public void setRepayAccount(String repayAccount) {
                this.repayAccount = repayAccount;
            }

            public String getRepayAccountNum() {
                return repayAccountNum;
            }

            public void setRepayAccountNum(String repayAccountNum) {
                this.repayAccountNum = repayAccountNum;
            }

            public String getRepayBank() {
                return repayBank;
            }

            public void setRepayBank(String repayBank) {
                this.repayBank = repayBank;
            }

            public String getRepayRemark() {
                return repayRemark;
            }

            public void setRepayRemark(String repayRemark) {
                this.repayRemark = repayRemark;
            }


            public long getRepayDate() {
                return repayDate;
            }

            public void setRepayDate(long repayDate) {
                this.repayDate = repayDate;
            }

            /**
             * Returns the amount as text, with no parsing. A null or non-numeric value is passed
             * through unchanged.
             */
            public String getRepayFund() {
                return repayFund;
            }

            public void setRepayFund(String repayFund) {
                this.repayFund = repayFund;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public int getDepositId() {
                return depositId;
            }

            public void setDepositId(int depositId) {
                this.depositId = depositId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getAvatarImgUrl() {
                return avatarImgUrl;
            }

            public void setAvatarImgUrl(String avatarImgUrl) {
                this.avatarImgUrl = avatarImgUrl;
            }

            public int getDepositStatus() {
                return depositStatus;
            }

            public void setDepositStatus(int depositStatus) {
                this.depositStatus = depositStatus;
            }

            public String getDepositName() {
                return depositName;
            }

            public void setDepositName(String depositName) {
                this.depositName = depositName;
            }

            public String getPayAccount() {
                return payAccount;
            }

            public void setPayAccount(String payAccount) {
                this.payAccount = payAccount;
            }

            public String getPayAccountNum() {
                return payAccountNum;
            }

            public void setPayAccountNum(String payAccountNum) {
                this.payAccountNum = payAccountNum;
            }

            public String getPayBank() {
                return payBank;
            }

            public void setPayBank(String payBank) {
                this.payBank = payBank;
            }

            public long getPayDate() {
                return payDate;
            }

            public void setPayDate(long payDate) {
                this.payDate = payDate;
            }

            /**
             * Returns the raw double. Binary rounding applies, so 0.1 plus 0.2 gives
             * 0.30000000000000004 rather than 0.3.
             */
            public double getPayFund() {
                return payFund;
            }

            public void setPayFund(double payFund) {
                this.payFund = payFund;
            }

            public String getDeductFund() {
                return deductFund;
            }

            public void setDeductFund(String deductFund) {
                this.deductFund = deductFund;
            }

            public String getDeductRemark() {
                return deductRemark;
            }

            public void setDeductRemark(String deductRemark) {
                this.deductRemark = deductRemark;
            }

            public String getPayRemark() {
                return payRemark;
            }

            public void setPayRemark(String payRemark) {
                this.payRemark = payRemark;
            }

            public String getPayMethod() {
                return payMethod;
            }

            public void setPayMethod(String payMethod) {
                this.payMethod = payMethod;
            }

            public String getPayMethodUrl() {
                return payMethodUrl;
            }

            public void setPayMethodUrl(String payMethodUrl) {
                this.payMethodUrl = payMethodUrl;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            /**
             * Returns 0 when no closing time was ever set, the same as the other long time fields
             * here.
             */
            public long getClosingTime() {
                return closingTime;
            }

            public void setClosingTime(long closingTime) {
                this.closingTime = closingTime;
            }
        }
    }
}
