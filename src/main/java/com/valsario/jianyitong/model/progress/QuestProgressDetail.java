/*
 * Response model with a list of DataBean entries, each carrying current-period and cumulative
 * figures for one milestone: funds, proportions, quantities, units, status codes, a date range and
 * attached files. Every field is a plain value with a direct getter and setter, and none is
 * derived from another. The cumulative figures must therefore be set by the caller rather than
 * summed from the current ones. Entries stay in the order the list holds them.
 */
package com.valsario.jianyitong.model.progress;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

/**
 * 状态计量
 */

public class QuestProgressDetail extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setData runs, and it may also be empty, so iterate only after a null check.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Money and proportion figures are doubles, so sums over several periods can carry binary
         * rounding error. Round or format them before display or comparison.
         */
        private double cumulativeCompleteFund;
        private double cumulativeCompleteProportion;
        private double cumulativeProportion;
        /**
         * Quantities are held as String while funds are doubles. Any arithmetic on them needs
         * parsing first, and Double.parseDouble throws NumberFormatException on non-numeric text.
         */
        private String cumulativeQuantityCurrent;//累计完成量
        private String cumulativeQuestUnit;//计量单位
        /**
         * Status codes are plain ints with no checked range, and a bean that was never set reads 0
         * for both.
         */
        private int cumulativeStatus; //累计任务状态
        private double currentCompleteFund;//本期完成金额
        private double currentCompleteProportion;//本期占结算款比例
        private double currentProportion; //本期占工程文件比例
        private int currentStatus; //本期任务状态
        /**
         * Held as a double, unlike the long milestone dates. Its accessors are getGetDay and
         * setGetDay.
         */
        private double getDay; //获得日期
        /**
         * Begin and end dates are longs with no ordering check, so an end before the begin is
         * stored as given. Both default to 0.
         */
        private long milestoneBeginDate;//开始时间
        private long milestoneEndDate; //结束时间
        /**
         * Typed as List<Object>, so elements must be type-checked before use. The getter returns
         * the stored list itself, so changes made through it show up in this bean.
         */
        private List<Object> milestoneFile; //文件
        private String quantityCurrent; //本期完成量
        private String questUnit; //计量单位

        public double getCumulativeCompleteFund() {
            return cumulativeCompleteFund;
        }

        public double getCumulativeCompleteProportion() {
            return cumulativeCompleteProportion;
        }

        public double getCumulativeProportion() {
            return cumulativeProportion;
        }

        public String getCumulativeQuantityCurrent() {
            return cumulativeQuantityCurrent;
        }

        public String getCumulativeQuestUnit() {
            return cumulativeQuestUnit;
        }

        public int getCumulativeStatus() {
            return cumulativeStatus;
        }

        public double getCurrentCompleteFund() {
            return currentCompleteFund;
        }

        public double getCurrentCompleteProportion() {
            return currentCompleteProportion;
        }

        public double getCurrentProportion() {
            return currentProportion;
        }

        public int getCurrentStatus() {
            return currentStatus;
        }

        public double getGetDay() {
            return getDay;
        }

        public long getMilestoneBeginDate() {
            return milestoneBeginDate;
        }

        public long getMilestoneEndDate() {
            return milestoneEndDate;
        }

        public List<Object> getMilestoneFile() {
            return milestoneFile;
        }

        public String getQuantityCurrent() {
            return quantityCurrent;
        }

        public String getQuestUnit() {
            return questUnit;
        }

        public void setCumulativeCompleteFund(double cumulativeCompleteFund) {
            this.cumulativeCompleteFund = cumulativeCompleteFund;
        }

        public void setCumulativeCompleteProportion(double cumulativeCompleteProportion) {
            this.cumulativeCompleteProportion = cumulativeCompleteProportion;
        }

        public void setCumulativeProportion(double cumulativeProportion) {
            this.cumulativeProportion = cumulativeProportion;
        }

        public void setCumulativeQuantityCurrent(String cumulativeQuantityCurrent) {
            this.cumulativeQuantityCurrent = cumulativeQuantityCurrent;
        }

        public void setCumulativeQuestUnit(String cumulativeQuestUnit) {
            this.cumulativeQuestUnit = cumulativeQuestUnit;
        }

        public void setCumulativeStatus(int cumulativeStatus) {
            this.cumulativeStatus = cumulativeStatus;
        }

        public void setCurrentCompleteFund(double currentCompleteFund) {
            this.currentCompleteFund = currentCompleteFund;
        }

        public void setCurrentCompleteProportion(double currentCompleteProportion) {
            this.currentCompleteProportion = currentCompleteProportion;
        }

        public void setCurrentProportion(double currentProportion) {
            this.currentProportion = currentProportion;
        }

        public void setCurrentStatus(int currentStatus) {
            this.currentStatus = currentStatus;
        }

        public void setGetDay(double getDay) {
            this.getDay = getDay;
        }

        public void setMilestoneBeginDate(long milestoneBeginDate) {
            this.milestoneBeginDate = milestoneBeginDate;
        }

        public void setMilestoneEndDate(long milestoneEndDate) {
            this.milestoneEndDate = milestoneEndDate;
        }

        public void setMilestoneFile(List<Object> milestoneFile) {
            this.milestoneFile = milestoneFile;
        }

        public void setQuantityCurrent(String quantityCurrent) {
            this.quantityCurrent = quantityCurrent;
        }

        public void setQuestUnit(String questUnit) {
            this.questUnit = questUnit;
        }
    }
}
