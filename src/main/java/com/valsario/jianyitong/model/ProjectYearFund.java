/*
 * Wraps a yearly fund response: a data map with total income, total payments and a list of
 * per-month project fund rows. It overrides getCode and setCode to read and write the inherited
 * code field directly, with no other behaviour. All other members are plain accessors, and nothing
 * here computes the totals from the rows.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class ProjectYearFund extends BaseResultModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until set, so callers must check it before reading the totals or rows.
     */
    private DataMapBean dataMap;

    /**
     * Returns the code field inherited from BaseResultModel unchanged.
     */
    @Override
    public int getCode() {
        return code;
    }

    public DataMapBean getDataMap() {
        return dataMap;
    }

    /**
     * Writes the inherited code field directly, so this value is what getCode returns afterwards.
     */
    @Override
    public void setCode(int code) {
        this.code = code;
    }

    public void setDataMap(DataMapBean dataMap) {
        this.dataMap = dataMap;
    }

    public static class DataMapBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The totals are stored as given; nothing here checks that they equal the sums of the rows
         * in projectFunds.
         */
        private double inComes;
        private double payFunds;
        private List<ProjectFundsBean> projectFunds;

        public double getInComes() {
            return inComes;
        }

        public void setInComes(double inComes) {
            this.inComes = inComes;
        }

        public double getPayFunds() {
            return payFunds;
        }

        public void setPayFunds(double payFunds) {
            this.payFunds = payFunds;
        }

        public List<ProjectFundsBean> getProjectFunds() {
            return projectFunds;
        }

        public void setProjectFunds(List<ProjectFundsBean> projectFunds) {
            this.projectFunds = projectFunds;
        }

        /**
         * One row per month for one project, with separate income and payment amounts as doubles.
         */
        public static class ProjectFundsBean {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * The field name is kept as it stands; it is an int with no range check.
             */
            private int mouth;
            private int projectId;
            private double incomeFund;
            private double payFund;
            /**
             * A long returned unchanged, held alongside the int month field with no conversion
             * between the two.
             */
            private long date;

            public int getMouth() {
                return mouth;
            }

            public void setMouth(int mouth) {
                this.mouth = mouth;
            }

            public int getProjectId() {
                return projectId;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public double getIncomeFund() {
                return incomeFund;
            }

            public void setIncomeFund(double incomeFund) {
                this.incomeFund = incomeFund;
            }

            public double getPayFund() {
                return payFund;
            }

            public void setPayFund(double payFund) {
                this.payFund = payFund;
            }

            public long getDate() {
                return date;
            }

            public void setDate(long date) {
                this.date = date;
            }
        }
    }
}
