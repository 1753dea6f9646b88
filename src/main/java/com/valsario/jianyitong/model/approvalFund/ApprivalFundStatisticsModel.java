/*
 * Holds fund-approval statistics: a PageBean for paging, amounts and counts per approval outcome
 * (accept, progress, refuse), per-application detail rows, per-user and per-project tallies of
 * passed, pending and rejected money, and yearly and monthly totals split into material, machine,
 * people and other money. Every type is a passive getter/setter holder with no logic and no patch
 * dispatch, so values come back exactly as set, with unset numbers at 0 and unset references null.
 * The yearly total and each monthly entry share one type, so a month has the same four money
 * categories as the year, told apart by yearMonth.
 */
package com.valsario.jianyitong.model.approvalFund;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.wisdomsite.PageBean;

import java.util.ArrayList;

public class ApprivalFundStatisticsModel extends BaseResultModel {

    public static ChangeQuickRedirect changeQuickRedirect;


    private PageBean page;
    private ApproveStatusCountBean approveStatusCount;
    /**
     * The list fields and their setters use the concrete ArrayList type, so a plain List, such as
     * one from Arrays.asList or Collections.emptyList, cannot be passed to these setters without
     * copying.
     */
    private ArrayList<ApproveDetailsList> approveDetailsList;
    private ArrayList<ApproveUserList> approveUserList;
    /**
     * Elements are instances of the non-static CountListModel declared below.
     */
    private ArrayList<CountListModel> countList;
    /**
     * The same AssortYearCountBean type serves the single yearly total here and each element of
     * assortMonthCount below.
     */
    private AssortYearCountBean assortYearCount;
    private ArrayList<AssortYearCountBean> assortMonthCount;

    public AssortYearCountBean getAssortYearCount() {
        return assortYearCount;
    }

    public void setAssortYearCount(AssortYearCountBean assortYearCount) {
        this.assortYearCount = assortYearCount;
    }

    public ArrayList<AssortYearCountBean> getAssortMonthCount() {
        return assortMonthCount;
    }

    public void setAssortMonthCount(ArrayList<AssortYearCountBean> assortMonthCount) {
        this.assortMonthCount = assortMonthCount;
    }



    public ArrayList<CountListModel> getCountList() {
        return countList;
    }

    public void setCountList(ArrayList<CountListModel> countList) {
        this.countList = countList;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public ApproveStatusCountBean getApproveStatusCount() {
        return approveStatusCount;
    }

    public void setApproveStatusCount(ApproveStatusCountBean approveStatusCount) {
        this.approveStatusCount = approveStatusCount;
    }

    public ArrayList<ApproveDetailsList> getApproveDetailsList() {
        return approveDetailsList;
    }

    public void setApproveDetailsList(ArrayList<ApproveDetailsList> approveDetailsList) {
        this.approveDetailsList = approveDetailsList;
    }

    public ArrayList<ApproveUserList> getApproveUserList() {
        return approveUserList;
    }

    public void setApproveUserList(ArrayList<ApproveUserList> approveUserList) {
        this.approveUserList = approveUserList;
    }



    /**
     * All three outcomes use the same RefuseBean type, so accept, progress and refuse expose
     * identical money, moneyNum and projectType readings; any of the three may be null if unset,
     * so check before reading.
     */
    public static class ApproveStatusCountBean {

        public static ChangeQuickRedirect changeQuickRedirect;
        private RefuseBean accept;
        private RefuseBean progress;
        private RefuseBean refuse;

        public RefuseBean getAccept() {
            return accept;
        }

        public void setAccept(RefuseBean accept) {
            this.accept = accept;
        }

        public RefuseBean getProgress() {
            return progress;
        }

        public void setProgress(RefuseBean progress) {
            this.progress = progress;
        }

        public RefuseBean getRefuse() {
            return refuse;
        }

        public void setRefuse(RefuseBean refuse) {
            this.refuse = refuse;
        }

        /**
         * Shared shape for every outcome in ApproveStatusCountBean, whatever its name suggests.
         */
        public static class RefuseBean {

            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * Amounts are binary doubles, so sums can show rounding noise, for example 0.1 + 0.2
             * gives 0.30000000000000004; format to a fixed number of decimals before display.
             */
            private double money;
            /**
             * Count that goes with money; the two are stored independently and nothing here keeps
             * them consistent.
             */
            private int moneyNum;
            private int projectType;

            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public int getMoneyNum() {
                return moneyNum;
            }

            public void setMoneyNum(int moneyNum) {
                this.moneyNum = moneyNum;
            }

            public int getProjectType() {
                return projectType;
            }

            public void setProjectType(int projectType) {
                this.projectType = projectType;
            }
        }
    }

    /**
     * One row per application, identified by paymentId, with batch, applicant, requested amount
     * and status.
     */
    public static class ApproveDetailsList {

        public static ChangeQuickRedirect changeQuickRedirect;
        private int paymentId;
        private int batch;
        /**
         * Held as a long, so values above int's 2,147,483,647 maximum fit without overflow.
         */
        private long createTime;
        private int userId;
        /**
         * A String while paymentId and userId are ints, so compare it with equals and not with ==.
         */
        private String approveId;
        private double applyFund;
        /**
         * No constants for the status codes are declared in this class, and 0 is also the value
         * when unset.
         */
        private int status;
        private String userName;
        private String avatarUrl;

        public int getPaymentId() {
            return paymentId;
        }

        public void setPaymentId(int paymentId) {
            this.paymentId = paymentId;
        }

        public int getBatch() {
            return batch;
        }

        public void setBatch(int batch) {
            this.batch = batch;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getApproveId() {
            return approveId;
        }

        public void setApproveId(String approveId) {
            this.approveId = approveId;
        }

        public double getApplyFund() {
            return applyFund;
        }

        public void setApplyFund(double applyFund) {
            this.applyFund = applyFund;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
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

    /**
     * Per-user tally split three ways, passed, rejected and pending, each as a double amount plus
     * an int count; no total is stored, so a caller needing one adds the three, e.g. 100.0 + 50.0
     * + 25.5 = 175.5 over 2 + 1 + 1 = 4 items.
     */
    public static class ApproveUserList {

        public static ChangeQuickRedirect changeQuickRedirect;
        private int userId;
        private double approveNoPassMoney;
        private int approveNoPassMoneyNum;
        private double approvePassMoney;
        private int approvePassMoneyNum;
        private String avatarUrl;
        private double pendingApproveMoney;
        /**
         * Each user row also carries a projectId, so the same user can appear in several rows,
         * once per project.
         */
        private int projectId;
        private int pendingApproveMoneyNum;
        private String userName;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public double getApproveNoPassMoney() {
            return approveNoPassMoney;
        }

        public void setApproveNoPassMoney(double approveNoPassMoney) {
            this.approveNoPassMoney = approveNoPassMoney;
        }

        public int getApproveNoPassMoneyNum() {
            return approveNoPassMoneyNum;
        }

        public void setApproveNoPassMoneyNum(int approveNoPassMoneyNum) {
            this.approveNoPassMoneyNum = approveNoPassMoneyNum;
        }

        public double getApprovePassMoney() {
            return approvePassMoney;
        }

        public void setApprovePassMoney(double approvePassMoney) {
            this.approvePassMoney = approvePassMoney;
        }

        public int getApprovePassMoneyNum() {
            return approvePassMoneyNum;
        }

        public void setApprovePassMoneyNum(int approvePassMoneyNum) {
            this.approvePassMoneyNum = approvePassMoneyNum;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public double getPendingApproveMoney() {
            return pendingApproveMoney;
        }

        public void setPendingApproveMoney(double pendingApproveMoney) {
            this.pendingApproveMoney = pendingApproveMoney;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public int getPendingApproveMoneyNum() {
            return pendingApproveMoneyNum;
        }

        public void setPendingApproveMoneyNum(int pendingApproveMoneyNum) {
            this.pendingApproveMoneyNum = pendingApproveMoneyNum;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * Declared without static, unlike the other nested types, so each instance holds a reference
     * to an enclosing ApprivalFundStatisticsModel and creating one outside that class needs an
     * outer instance; it also has no changeQuickRedirect field.
     */
    public class CountListModel{
        /**
         * Same passed, pending and rejected split as ApproveUserList, but keyed per project by
         * projectId and projectName and carrying projectType.
         */
        private double passMoney;
        private int projectType;
        private double pendingMoney;
        private double noPassMoney;
        private int noPassMoneyNum;
        private int pendingMoneyNum;
        private int passMoneyNum;
        private int projectId;
        private String projectName;

        public double getPassMoney() {
            return passMoney;
        }

        public void setPassMoney(double passMoney) {
            this.passMoney = passMoney;
        }

        public int getProjectType() {
            return projectType;
        }

        public void setProjectType(int projectType) {
            this.projectType = projectType;
        }

        public double getPendingMoney() {
            return pendingMoney;
        }

        public void setPendingMoney(double pendingMoney) {
            this.pendingMoney = pendingMoney;
        }

        public double getNoPassMoney() {
            return noPassMoney;
        }

        public void setNoPassMoney(double noPassMoney) {
            this.noPassMoney = noPassMoney;
        }

        public int getNoPassMoneyNum() {
            return noPassMoneyNum;
        }

        public void setNoPassMoneyNum(int noPassMoneyNum) {
            this.noPassMoneyNum = noPassMoneyNum;
        }

        public int getPendingMoneyNum() {
            return pendingMoneyNum;
        }

        public void setPendingMoneyNum(int pendingMoneyNum) {
            this.pendingMoneyNum = pendingMoneyNum;
        }

        public int getPassMoneyNum() {
            return passMoneyNum;
        }

        public void setPassMoneyNum(int passMoneyNum) {
            this.passMoneyNum = passMoneyNum;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }
    }

    /**
     * Used both for the yearly total and for each monthly entry; the four money categories are
     * separate doubles, and no overall sum is stored here.
     */
    public static class AssortYearCountBean{
        public static ChangeQuickRedirect changeQuickRedirect;
        private double materialMoney;
        private double machineMoney;
        private double peopleMoney;
        private double otherMoney;
        /**
         * Typed Object, so callers receive no compile-time type and must check or cast it before
         * using it to order or label monthly entries.
         */
        private Object yearMonth;

        public double getMaterialMoney() {
            return materialMoney;
        }

        public void setMaterialMoney(double materialMoney) {
            this.materialMoney = materialMoney;
        }

        public double getMachineMoney() {
            return machineMoney;
        }

        public void setMachineMoney(double machineMoney) {
            this.machineMoney = machineMoney;
        }

        public double getPeopleMoney() {
            return peopleMoney;
        }

        public void setPeopleMoney(double peopleMoney) {
            this.peopleMoney = peopleMoney;
        }

        public double getOtherMoney() {
            return otherMoney;
        }

        public void setOtherMoney(double otherMoney) {
            this.otherMoney = otherMoney;
        }

        public Object getYearMonth() {
            return yearMonth;
        }

        public void setYearMonth(Object yearMonth) {
            this.yearMonth = yearMonth;
        }

    }
}
