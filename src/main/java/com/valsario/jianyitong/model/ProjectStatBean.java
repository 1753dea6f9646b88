/*
 * Carries one statistics response: monthly expense amounts, monthly income amounts and
 * per-project-type counts, each as its own list, plus a start time. The expense and income entries
 * have the same shape (an amount with a year and a month), but they are separate classes, so the
 * two lists cannot be mixed or merged without converting entries. Every member is a plain accessor
 * with no checks, so null lists and zero values pass through unchanged. Each class has its own
 * static Robust hook field.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class ProjectStatBean extends BaseResultModel  {

    /**
     * Static, so a single value is shared by every instance of this class. The nested classes each
     * declare their own field, separate from this one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Nothing here orders these entries by year and month, so callers who chart them must sort the
     * entries themselves.
     */
    private List<ExpensesFundsBean> expensesFunds;
    private List<IncomeFundsBean> incomeFunds;
    private List<ProjectTypeCountsBean> projectTypeCounts;
    /**
     * Stored as a long and returned as is; no unit or conversion is applied here.
     */
    private long startTime;

    public List<ExpensesFundsBean> getExpensesFunds() {
        return expensesFunds;
    }

    public List<IncomeFundsBean> getIncomeFunds() {
        return incomeFunds;
    }

    public List<ProjectTypeCountsBean> getProjectTypeCounts() {
        return projectTypeCounts;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setExpensesFunds(List<ExpensesFundsBean> expensesFunds) {
        this.expensesFunds = expensesFunds;
    }

    public void setIncomeFunds(List<IncomeFundsBean> incomeFunds) {
        this.incomeFunds = incomeFunds;
    }

    public void setProjectTypeCounts(List<ProjectTypeCountsBean> projectTypeCounts) {
        this.projectTypeCounts = projectTypeCounts;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * One expense total for a given year and month. The amount is a double, so summing many
     * entries can drift by small rounding errors.
     */
    public static class ExpensesFundsBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private double statisticsAmount;
        /**
         * Month and year are separate ints with no range check; building a sortable key such as
         * year * 100 + month turns 2023 and 7 into 202307.
         */
        private int fundMonth;
        private int fundYear;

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

    /**
     * Same fields as ExpensesFundsBean, but a distinct type, so an income list can never be passed
     * where an expense list is expected.
     */
    public static class IncomeFundsBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private double statisticsAmount;
        private int fundMonth;
        private int fundYear;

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

    /**
     * Only projectCount and projectType are primitives; every other field is an Object, so its
     * runtime type depends on the deserializer.
     */
    public static class ProjectTypeCountsBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Object-typed fields return null when absent, and a caller must cast them before reading
         * them as text or numbers.
         */
        private Object projectName;
        /**
         * Defaults to 0 when unset, so a missing count looks the same as a real zero.
         */
        private int projectCount;
        private int projectType;
        private Object projectId;
        private Object projectFundAmount;
        private Object regionName;
        private Object regionId;

        public int getProjectCount() {
            return projectCount;
        }

        public Object getProjectFundAmount() {
            return projectFundAmount;
        }

        public Object getProjectId() {
            return projectId;
        }

        public Object getProjectName() {
            return projectName;
        }

        public int getProjectType() {
            return projectType;
        }

        public Object getRegionId() {
            return regionId;
        }

        public Object getRegionName() {
            return regionName;
        }

        public void setProjectCount(int projectCount) {
            this.projectCount = projectCount;
        }

        public void setProjectFundAmount(Object projectFundAmount) {
            this.projectFundAmount = projectFundAmount;
        }

        public void setProjectId(Object projectId) {
            this.projectId = projectId;
        }

        public void setProjectName(Object projectName) {
            this.projectName = projectName;
        }

        public void setProjectType(int projectType) {
            this.projectType = projectType;
        }

        public void setRegionId(Object regionId) {
            this.regionId = regionId;
        }

        public void setRegionName(Object regionName) {
            this.regionName = regionName;
        }
    }
}
