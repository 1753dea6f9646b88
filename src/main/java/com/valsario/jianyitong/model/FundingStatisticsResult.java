/*
 * Holds funding statistics for one project. The headline totals are doubles, the per-category
 * summary keeps its amounts as Strings, and the per-period rows keep their category amounts as
 * floats. The outer class only stores references; nothing here computes, checks or reconciles the
 * totals with the category breakdowns. Unset fields read as null or 0.0.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class FundingStatisticsResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String projectName;
    /**
     * totalAmount, disbursed, balance and noPaid are set independently. No code here enforces
     * balance = totalAmount - disbursed or any other relation among them.
     */
    private double totalAmount;
    private double disbursed;
    private double balance;
    private double noPaid;
    /**
     * The field name starts with a capital P, so a mapper matching keys by field name expects that
     * exact spelling.
     */
    private ProjectPaymentAssortCountBean ProjectPaymentAssortCount;
    /**
     * Rows are kept in the order supplied; the class never sorts them by yearMonth.
     */
    private List<YearDataBean> yearData;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getDisbursed() {
        return disbursed;
    }

    public void setDisbursed(double disbursed) {
        this.disbursed = disbursed;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getNoPaid() {
        return noPaid;
    }

    public void setNoPaid(double noPaid) {
        this.noPaid = noPaid;
    }

    public ProjectPaymentAssortCountBean getProjectPaymentAssortCount() {
        return ProjectPaymentAssortCount;
    }

    public void setProjectPaymentAssortCount(ProjectPaymentAssortCountBean ProjectPaymentAssortCount) {
        this.ProjectPaymentAssortCount = ProjectPaymentAssortCount;
    }

    public List<YearDataBean> getYearData() {
        return yearData;
    }

    public void setYearData(List<YearDataBean> yearData) {
        this.yearData = yearData;
    }
    public static class YearDataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String yearMonth;
        /**
         * A float keeps about seven significant digits, so 12345678.91 stored here reads back as
         * 12345679.0. The top-level totals use double and keep more precision.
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

    public static class ProjectPaymentAssortCountBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Typed Object, so it accepts a value of any type, including null. Check its runtime type
         * before casting.
         */
        private Object yearMonth;
        /**
         * Amounts here are Strings, unlike the float fields with the same names in YearDataBean,
         * so parse before summing or comparing them.
         */
        private String peopleMoney;
        private String machineMoney;
        private String materialMoney;
        private String otherMoney;

        public Object getYearMonth() {
            return yearMonth;
        }

        public void setYearMonth(Object yearMonth) {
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
}
