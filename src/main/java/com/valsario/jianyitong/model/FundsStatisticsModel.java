/*
 * Extends BaseResultModel with three funding statistics parts: a category summary whose amounts
 * are Strings, a project total block, and a list of per-period rows whose category amounts are
 * floats. The class only stores references and never computes or cross-checks the figures. The
 * nested beans are static, so each one can be created on its own, without an enclosing instance.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class FundsStatisticsModel extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Unset parts stay null, so check them before reading nested fields.
     */
    private AssortYearCountBean assortYearCount;
    private TotalCountBean totalCount;
    /**
     * Rows keep the order supplied; nothing here sorts them by yearMonth.
     */
    private List<AssortMonthCountBean> assortMonthCount;

    public AssortYearCountBean getAssortYearCount() {
        return assortYearCount;
    }

    public void setAssortYearCount(AssortYearCountBean assortYearCount) {
        this.assortYearCount = assortYearCount;
    }

    public TotalCountBean getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(TotalCountBean totalCount) {
        this.totalCount = totalCount;
    }

    public List<AssortMonthCountBean> getAssortMonthCount() {
        return assortMonthCount;
    }

    public void setAssortMonthCount(List<AssortMonthCountBean> assortMonthCount) {
        this.assortMonthCount = assortMonthCount;
    }


    /**
     * Has the same fields as FundingStatisticsResult.ProjectPaymentAssortCountBean, except that
     * yearMonth is a String here rather than an Object. The two are separate types and cannot be
     * used in place of each other.
     */
    public static class AssortYearCountBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String yearMonth;
        /**
         * Amounts are text, so parse them before arithmetic. A null or non-numeric value makes
         * Double.parseDouble throw.
         */
        private String peopleMoney;
        private String machineMoney;
        private String materialMoney;
        private String otherMoney;

        public String getYearMonth() {
            return yearMonth;
        }

        public void setYearMonth(String yearMonth) {
            this.yearMonth = yearMonth;
        }

        public String getPeopleMoney() {
            return peopleMoney;
        }

        public void setPeopleMoney(String peopleMoney) {
            this.peopleMoney = peopleMoney;
        }

        public String getMachineMoney() {
            return machineMoney;
        }

        public void setMachineMoney(String machineMoney) {
            this.machineMoney = machineMoney;
        }

        public String getMaterialMoney() {
            return materialMoney;
        }

        public void setMaterialMoney(String materialMoney) {
            this.materialMoney = materialMoney;
        }

        public String getOtherMoney() {
            return otherMoney;
        }

        public void setOtherMoney(String otherMoney) {
            this.otherMoney = otherMoney;
        }
    }

    public static class TotalCountBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String projectName;
        /**
         * totalFund, balance, pending and accept are independent Strings, and no relation among
         * them is enforced here.
         */
        private String totalFund;
        private String balance;
        private String pending;
        private String accept;
        /**
         * An int here, while FundsManagementData.projectId is a long. Narrowing that long to int
         * drops the high bits for values above 2147483647.
         */
        private int projectId;

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getTotalFund() {
            return totalFund;
        }

        public void setTotalFund(String totalFund) {
            this.totalFund = totalFund;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getPending() {
            return pending;
        }

        public void setPending(String pending) {
            this.pending = pending;
        }

        public String getAccept() {
            return accept;
        }

        public void setAccept(String accept) {
            this.accept = accept;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }
    }

    /**
     * Mirrors FundingStatisticsResult.YearDataBean field for field. The two are distinct classes,
     * so a list of one cannot be assigned to a list of the other.
     */
    public static class AssortMonthCountBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String yearMonth;
        /**
         * A float rounds to about seven significant digits, so a value of 9999999.99 is stored as
         * 10000000.0.
         */
        private float peopleMoney;
        private float machineMoney;
        private float materialMoney;
        private float otherMoney;

        public String getYearMonth() {
            return yearMonth;
        }

        public void setYearMonth(String yearMonth) {
            this.yearMonth = yearMonth;
        }

        public float getPeopleMoney() {
            return peopleMoney;
        }

        public void setPeopleMoney(float peopleMoney) {
            this.peopleMoney = peopleMoney;
        }

        public float getMachineMoney() {
            return machineMoney;
        }

        public void setMachineMoney(float machineMoney) {
            this.machineMoney = machineMoney;
        }

        public float getMaterialMoney() {
            return materialMoney;
        }

        public void setMaterialMoney(float materialMoney) {
            this.materialMoney = materialMoney;
        }

        public float getOtherMoney() {
            return otherMoney;
        }

        public void setOtherMoney(float otherMoney) {
            this.otherMoney = otherMoney;
        }
    }
}
