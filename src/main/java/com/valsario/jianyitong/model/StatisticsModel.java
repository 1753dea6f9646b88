/*
 * Holds four lists of PassedBean records (passed, paid, received and returned) plus per-list
 * aggregates such as sizes, funds and counts, on top of BaseResultModel. All four lists share one
 * element type, so any PassedBean field may be filled for one list and absent for another. A
 * single BasePageBean field is exposed through two accessor pairs. No value is derived here: sizes
 * and totals are stored as delivered and never checked against the lists.
 */
package com.valsario.jianyitong.model;

import java.util.List;

public class StatisticsModel extends BaseResultModel {
    /**
     * Both accessor pairs read and write this one field. So setPageBean(p) followed by getPage()
     * returns p, and the last setter called from either pair wins.
     */
    private BasePageBean page;
    /**
     * The four lists are null until set, and an empty list differs from an unset one. The element
     * type carries no tag saying which list a record came from.
     */
    private List<PassedBean> passed;
    private List<PassedBean> paid;
    private List<PassedBean> received;
    private List<PassedBean> returned;
    /**
     * The aggregates mix types. passedSize and paidSize are int and read 0 when unset.
     * receivedSize, returnedSize and every fund and count field are Strings that read null when
     * unset, so using them as numbers needs parsing and a null check.
     */
    private int passedSize;
    /**
     * Keeping fund values as String preserves their exact text. Parsing them to double would not:
     * for example, 0.1 plus 0.2 gives 0.30000000000000004.
     */
    private String receivedFund;
    private String returnedSize;
    private int paidSize;
    private String passedFund;
    private String receivedSize;
    private String returnedFund;
    /**
     * paidCount and passedCount are separate from paidSize and passedSize. Nothing here keeps each
     * Count equal to its Size or to the matching list length.
     */
    private String paidCount;
    private String passedCount;

    public String getPassedFund() {
        return passedFund;
    }

    public void setPassedFund(String passedFund) {
        this.passedFund = passedFund;
    }

    /**
     * passedSize is an int while receivedSize is a String, so the two cannot be compared without
     * parsing. For example, Integer.parseInt(receivedSize) throws NumberFormatException on null or
     * on non-digit text.
     */
    public int getPassedSize() {
        return passedSize;
    }

    public void setPassedSize(int passedSize) {
        this.passedSize = passedSize;
    }

    public String getReceivedFund() {
        return receivedFund;
    }

    public void setReceivedFund(String receivedFund) {
        this.receivedFund = receivedFund;
    }

    public String getReceivedSize() {
        return receivedSize;
    }

    public void setReceivedSize(String receivedSize) {
        this.receivedSize = receivedSize;
    }

    public String getReturnedFund() {
        return returnedFund;
    }

    public void setReturnedFund(String returnedFund) {
        this.returnedFund = returnedFund;
    }

    public String getReturnedSize() {
        return returnedSize;
    }

    public void setReturnedSize(String returnedSize) {
        this.returnedSize = returnedSize;
    }

    public String getPaidCount() {
        return paidCount;
    }

    public void setPaidCount(String paidCount) {
        this.paidCount = paidCount;
    }

    public int getPaidSize() {
        return paidSize;
    }

    public void setPaidSize(int paidSize) {
        this.paidSize = paidSize;
    }

    public String getPassedCount() {
        return passedCount;
    }

    public void setPassedCount(String passedCount) {
        this.passedCount = passedCount;
    }

    public BasePageBean getPage() {
        return page;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    /**
     * This second accessor pair over page lets the same value be reached under the property name
     * pageBean as well as page.
     */
    public BasePageBean getPageBean() {
        return page;
    }

    public void setPageBean(BasePageBean page) {
        this.page = page;
    }

    public List<PassedBean> getPassed() {
        return passed;
    }

    public void setPassed(List<PassedBean> passed) {
        this.passed = passed;
    }

    public List<PassedBean> getPaid() {
        return paid;
    }

    public void setPaid(List<PassedBean> paid) {
        this.paid = paid;
    }

    public List<PassedBean> getReceived() {
        return received;
    }

    public void setReceived(List<PassedBean> received) {
        this.received = received;
    }

    public List<PassedBean> getReturned() {
        return returned;
    }

    public void setReturned(List<PassedBean> returned) {
        this.returned = returned;
    }

    /**
     * PassedBean is a static nested class, so records can be built directly as new
     * StatisticsModel.PassedBean(). One record type serves all four lists and gathers approval,
     * deposit, payment and repayment details.
     */
    public static class PassedBean {
        /**
         * Fields typed Object, such as lastUpdateTime and companyId, accept a value of any type,
         * so callers must check with instanceof before casting. A blind cast to String or Long
         * throws ClassCastException when a different type was stored.
         */
        private int approveType;
        private Object lastUpdateTime;
        private Object companyId;
        /**
         * closingTime, createTime and approveCreateTime are long and read 0 when unset, so a zero
         * cannot be told apart from an absent value.
         */
        private long closingTime;
        private long createTime;
        private int approveStatus;
        private int userId;
        private int approveId;
        private int organizeUserId;

        /**
         * The money amounts (applyFundAmount, deductFund, receiveFund, payFund, repayFund) are
         * Strings, kept exactly as given with no parsing or formatting.
         */
        private String applyFundAmount;
        /**
         * deductRemark, payRemark, approveComment and repayRemark are Object, so a remark may be a
         * String or anything else that was assigned. Reading one as text through String.valueOf
         * yields the text null for a null field.
         */
        private Object deductRemark;
        private Object payRemark;
        private String deductFund;
        private String receiveFund;
        private String organizeUserName;
        private String userName;
        private String projectName;
        private Object approveComment;
        private Object repayRemark;
        private long approveCreateTime;
        /**
         * depositId, depositType, batch and depositStatus are ints with no range check, and no
         * meaning for the type or status codes is defined here.
         */
        private int depositId;
        private int depositType;
        private String depositName;
        /**
         * The payment and repayment details (bank, account, account number, date, method) are
         * paired Object fields. Setting a pay field never touches its repay counterpart.
         */
        private Object payIfRead;
        private Object payAccountNum;
        private Object repayAccountNum;
        private String payFund;
        private String repayFund;
        private int batch;
        private int depositStatus;
        private Object payBank;
        private Object repayBank;
        private Object payDate;
        private int projectId;
        private Object payMethod;
        private Object repayDate;
        /**
         * avatarImgUrl and userAvatarImgUrl are two independent String fields, and one is never
         * filled from the other.
         */
        private String avatarImgUrl;
        private String organizeUserMobile;
        private Object payMethodUrl;
        private Object payAccount;
        private Object repayAccount;
        /**
         * transferDate, like payDate and repayDate, is Object rather than long, so unlike
         * createTime it may hold a non-numeric value.
         */
        private Object transferDate;
        private String companyName;
        private String userAvatarImgUrl;

        /**
         * Every getter returns the stored reference and every setter replaces it, with no
         * validation or copying. A mutable object passed in therefore stays shared with the
         * caller.
         */
        public Object getDeductRemark() {
            return deductRemark;
        }

        public void setDeductRemark(Object deductRemark) {
            this.deductRemark = deductRemark;
        }

        public Object getPayRemark() {
            return payRemark;
        }

        public void setPayRemark(Object payRemark) {
            this.payRemark = payRemark;
        }

        public String getDeductFund() {
            return deductFund;
        }

        public void setDeductFund(String deductFund) {
            this.deductFund = deductFund;
        }

        public String getReceiveFund() {
            return receiveFund;
        }

        public void setReceiveFund(String receiveFund) {
            this.receiveFund = receiveFund;
        }

        public String getOrganizeUserName() {
            return organizeUserName;
        }

        public void setOrganizeUserName(String organizeUserName) {
            this.organizeUserName = organizeUserName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public Object getApproveComment() {
            return approveComment;
        }

        public void setApproveComment(Object approveComment) {
            this.approveComment = approveComment;
        }

        public Object getRepayRemark() {
            return repayRemark;
        }

        public void setRepayRemark(Object repayRemark) {
            this.repayRemark = repayRemark;
        }

        public long getApproveCreateTime() {
            return approveCreateTime;
        }

        public void setApproveCreateTime(long approveCreateTime) {
            this.approveCreateTime = approveCreateTime;
        }

        public int getDepositId() {
            return depositId;
        }

        public void setDepositId(int depositId) {
            this.depositId = depositId;
        }

        public int getDepositType() {
            return depositType;
        }

        public void setDepositType(int depositType) {
            this.depositType = depositType;
        }

        public String getDepositName() {
            return depositName;
        }

        public void setDepositName(String depositName) {
            this.depositName = depositName;
        }

        public Object getPayIfRead() {
            return payIfRead;
        }

        public void setPayIfRead(Object payIfRead) {
            this.payIfRead = payIfRead;
        }

        public Object getPayAccountNum() {
            return payAccountNum;
        }

        public void setPayAccountNum(Object payAccountNum) {
            this.payAccountNum = payAccountNum;
        }

        public Object getRepayAccountNum() {
            return repayAccountNum;
        }

        public void setRepayAccountNum(Object repayAccountNum) {
            this.repayAccountNum = repayAccountNum;
        }

        public String getPayFund() {
            return payFund;
        }

        public void setPayFund(String payFund) {
            this.payFund = payFund;
        }

        public String getRepayFund() {
            return repayFund;
        }

        public void setRepayFund(String repayFund) {
            this.repayFund = repayFund;
        }

        public int getBatch() {
            return batch;
        }

        public void setBatch(int batch) {
            this.batch = batch;
        }

        public int getDepositStatus() {
            return depositStatus;
        }

        public void setDepositStatus(int depositStatus) {
            this.depositStatus = depositStatus;
        }

        public Object getPayBank() {
            return payBank;
        }

        public void setPayBank(Object payBank) {
            this.payBank = payBank;
        }

        public Object getRepayBank() {
            return repayBank;
        }

        public void setRepayBank(Object repayBank) {
            this.repayBank = repayBank;
        }

        public Object getPayDate() {
            return payDate;
        }

        public void setPayDate(Object payDate) {
            this.payDate = payDate;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public Object getPayMethod() {
            return payMethod;
        }

        public void setPayMethod(Object payMethod) {
            this.payMethod = payMethod;
        }

        public Object getRepayDate() {
            return repayDate;
        }

        public void setRepayDate(Object repayDate) {
            this.repayDate = repayDate;
        }

        public String getAvatarImgUrl() {
            return avatarImgUrl;
        }

        public void setAvatarImgUrl(String avatarImgUrl) {
            this.avatarImgUrl = avatarImgUrl;
        }

        public String getOrganizeUserMobile() {
            return organizeUserMobile;
        }

        public void setOrganizeUserMobile(String organizeUserMobile) {
            this.organizeUserMobile = organizeUserMobile;
        }

        public Object getPayMethodUrl() {
            return payMethodUrl;
        }

        public void setPayMethodUrl(Object payMethodUrl) {
            this.payMethodUrl = payMethodUrl;
        }

        public Object getPayAccount() {
            return payAccount;
        }

        public void setPayAccount(Object payAccount) {
            this.payAccount = payAccount;
        }

        public Object getRepayAccount() {
            return repayAccount;
        }

        public void setRepayAccount(Object repayAccount) {
            this.repayAccount = repayAccount;
        }

        public Object getTransferDate() {
            return transferDate;
        }

        public void setTransferDate(Object transferDate) {
            this.transferDate = transferDate;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getUserAvatarImgUrl() {
            return userAvatarImgUrl;
        }

        public void setUserAvatarImgUrl(String userAvatarImgUrl) {
            this.userAvatarImgUrl = userAvatarImgUrl;
        }

        /**
         * applyFundAmount is returned exactly as set, so an empty or null amount passes through
         * unchanged.
         */
        public String getApplyFundAmount() {
            return applyFundAmount;
        }

        public void setApplyFundAmount(String applyFundAmount) {
            this.applyFundAmount = applyFundAmount;
        }

        public int getApproveType() {
            return approveType;
        }

        public void setApproveType(int approveType) {
            this.approveType = approveType;
        }

        public Object getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(Object lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public Object getCompanyId() {
            return companyId;
        }

        public void setCompanyId(Object companyId) {
            this.companyId = companyId;
        }

        public long getClosingTime() {
            return closingTime;
        }

        public void setClosingTime(long closingTime) {
            this.closingTime = closingTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getApproveStatus() {
            return approveStatus;
        }

        public void setApproveStatus(int approveStatus) {
            this.approveStatus = approveStatus;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * approveId, userId and organizeUserId are ints, and an unset id reads 0, which callers
         * cannot tell apart from a real id of 0.
         */
        public int getApproveId() {
            return approveId;
        }

        public void setApproveId(int approveId) {
            this.approveId = approveId;
        }

        public int getOrganizeUserId() {
            return organizeUserId;
        }

        public void setOrganizeUserId(int organizeUserId) {
            this.organizeUserId = organizeUserId;
        }
    }
}
