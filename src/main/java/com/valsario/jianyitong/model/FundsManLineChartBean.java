/*
 * Holds data for a funding line chart: project-level figures plus a nested MonthCount with one
 * amount per calendar month. Gson's @SerializedName maps the JSON keys "01" to "12", which cannot
 * be Java identifiers, onto the month01 to month12 fields. A month absent from the input leaves
 * its primitive field at 0.0, which cannot be told apart from a real zero. The class only stores
 * values; it does not sum the months or relate them to yearMoney or moneySum.
 */
package com.valsario.jianyitong.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class FundsManLineChartBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private double contractAmount;
    private MonthCount monthCount;
    private String projectName;
    private double yearMoney;
    private double surplus;
    /**
     * nums is an int stored as given; nothing here ties it to the month amounts.
     */
    private int nums;
    /**
     * moneySum is a String here, while FundsManagementBean keeps a field of the same name as a
     * double, so parse before combining the two.
     */
    private String moneySum;


    public double getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(double contractAmount) {
        this.contractAmount = contractAmount;
    }

    public MonthCount getMonthCount() {
        return monthCount;
    }

    public void setMonthCount(MonthCount monthCount) {
        this.monthCount = monthCount;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public double getYearMoney() {
        return yearMoney;
    }

    public void setYearMoney(double yearMoney) {
        this.yearMoney = yearMoney;
    }

    public double getSurplus() {
        return surplus;
    }

    public void setSurplus(double surplus) {
        this.surplus = surplus;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public String getMoneySum() {
        return moneySum;
    }

    public void setMoneySum(String moneySum) {
        this.moneySum = moneySum;
    }

    /**
     * Non-static inner class, so building one in code needs an enclosing bean, written as
     * outer.new MonthCount().
     */
    public class MonthCount {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Amounts keyed by two-digit month number ("01" to "12").
         */
        @SerializedName("01")
        private double month01;
        /**
         * Each annotation value must match the JSON key exactly. A key of "2" instead of "02"
         * would not bind, and the field would stay 0.0.
         */
        @SerializedName("02")
        private double month02;
        @SerializedName("03")
        private double month03;
        @SerializedName("04")
        private double month04;
        @SerializedName("05")
        private double month05;
        @SerializedName("06")
        private double month06;
        @SerializedName("07")
        private double month07;
        @SerializedName("08")
        private double month08;
        @SerializedName("09")
        private double month09;
        @SerializedName("10")
        private double month10;
        @SerializedName("11")
        private double month11;
        @SerializedName("12")
        private double month12;

        /**
         * Twelve separate getters rather than an array, so code that plots the year must call them
         * in order, month01 first, to get the months from 01 to 12.
         */
        public double getMonth01() {
            return month01;
        }

        public void setMonth01(double month01) {
            this.month01 = month01;
        }

        public double getMonth02() {
            return month02;
        }

        public void setMonth02(double month02) {
            this.month02 = month02;
        }

        public double getMonth03() {
            return month03;
        }

        public void setMonth03(double month03) {
            this.month03 = month03;
        }

        public double getMonth04() {
            return month04;
        }

        public void setMonth04(double month04) {
            this.month04 = month04;
        }

        public double getMonth05() {
            return month05;
        }

        public void setMonth05(double month05) {
            this.month05 = month05;
        }

        public double getMonth06() {
            return month06;
        }

        public void setMonth06(double month06) {
            this.month06 = month06;
        }

        public double getMonth07() {
            return month07;
        }

        public void setMonth07(double month07) {
            this.month07 = month07;
        }

        public double getMonth08() {
            return month08;
        }

        public void setMonth08(double month08) {
            this.month08 = month08;
        }

        public double getMonth09() {
            return month09;
        }

        public void setMonth09(double month09) {
            this.month09 = month09;
        }

        public double getMonth10() {
            return month10;
        }

        public void setMonth10(double month10) {
            this.month10 = month10;
        }

        public double getMonth11() {
            return month11;
        }

        public void setMonth11(double month11) {
            this.month11 = month11;
        }

        public double getMonth12() {
            return month12;
        }

        public void setMonth12(double month12) {
            this.month12 = month12;
        }
    }
}
