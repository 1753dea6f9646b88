/*
 * Holds two monthly series, expensesFunds and incomeFunds, on top of whatever BaseResultModel
 * supplies. Each entry is a year, month and amount triple. The two nested types have identical
 * fields but are separate classes, so an entry of one list cannot be added to the other. Nothing
 * aligns the two lists by month or sorts them.
 */
package com.valsario.jianyitong.model;

import java.util.List;

public class StatisticeForCompany extends BaseResultModel{


    private List<ExpensesFundsBean> expensesFunds;
    private List<IncomeFundsBean> incomeFunds;

    public List<ExpensesFundsBean> getExpensesFunds() {
        return expensesFunds;
    }

    public List<IncomeFundsBean> getIncomeFunds() {
        return incomeFunds;
    }

    public void setExpensesFunds(List<ExpensesFundsBean> expensesFunds) {
        this.expensesFunds = expensesFunds;
    }

    public void setIncomeFunds(List<IncomeFundsBean> incomeFunds) {
        this.incomeFunds = incomeFunds;
    }

    /**
     * ExpensesFundsBean is a static nested class, so entries can be created without an outer
     * instance, as new StatisticeForCompany.ExpensesFundsBean().
     */
    public static class ExpensesFundsBean {
        /**
         * fundMonth and fundYear are plain ints with no range check, and they read 0 when unset.
         */
        private int fundMonth;
        private int fundYear;
        private double statisticsAmount;

        public int getFundMonth() {
            return fundMonth;
        }

        public int getFundYear() {
            return fundYear;
        }

        public double getStatisticsAmount() {
            return statisticsAmount;
        }

        public void setFundMonth(int fundMonth) {
            this.fundMonth = fundMonth;
        }

        public void setFundYear(int fundYear) {
            this.fundYear = fundYear;
        }

        public void setStatisticsAmount(double statisticsAmount) {
            this.statisticsAmount = statisticsAmount;
        }
    }

    public static class IncomeFundsBean {

        private int fundMonth;
        private int fundYear;
        private double statisticsAmount;

        public int getFundMonth() {
            return fundMonth;
        }

        public int getFundYear() {
            return fundYear;
        }

        public double getStatisticsAmount() {
            return statisticsAmount;
        }

        public void setFundMonth(int fundMonth) {
            this.fundMonth = fundMonth;
        }

        public void setFundYear(int fundYear) {
            this.fundYear = fundYear;
        }

        public void setStatisticsAmount(double statisticsAmount) {
            this.statisticsAmount = statisticsAmount;
        }
    }
}
