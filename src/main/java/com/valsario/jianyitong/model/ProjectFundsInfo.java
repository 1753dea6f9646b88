/*
 * Response model wrapping one Funds record: a contract fund, income and payment totals, and an
 * integer progress value. getAbsPayTotal gives the payment total without its sign for display,
 * while getPayTotal keeps the stored value.
 */
package com.valsario.jianyitong.model;

public class ProjectFundsInfo extends BaseResultModel {

    /**
     * Null until set, so a caller must check it before reading the amounts.
     */
    private Funds data;

    public Funds getData() {
        return data;
    }

    public void setData(Funds data) {
        this.data = data;
    }

    public static class Funds {
        private double contractFund;
        private double incomeTotal;
        private double payTotal;
        private int proProcess;

        /**
         * Drops only the sign: a payTotal stored as -1500.0 reads as 1500.0, and 1500.0 stays
         * 1500.0. Nothing here checks whether payments are stored as negative values.
         */
        public double getAbsPayTotal(){
            return Math.abs(payTotal);
        }

        public double getContractFund() {
            return contractFund;
        }

        public double getIncomeTotal() {
            return incomeTotal;
        }

        public double getPayTotal() {
            return payTotal;
        }

        public int getProProcess() {
            return proProcess;
        }

        public void setContractFund(double contractFund) {
            this.contractFund = contractFund;
        }

        public void setIncomeTotal(double incomeTotal) {
            this.incomeTotal = incomeTotal;
        }

        public void setPayTotal(double payTotal) {
            this.payTotal = payTotal;
        }

        public void setProProcess(int proProcess) {
            this.proProcess = proProcess;
        }
    }
}
