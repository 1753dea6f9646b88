/*
 * Response model listing ProgressBean entries, one per quest. Each entry pairs planned values
 * (days, capital, start and end times) with actual ones (days, capital, progress, start and end
 * times), plus a status code and a proportion. The list is exposed both as the public field data
 * and through getData and setData, so writes through either path reach the same reference. Values
 * are stored as given, and no field is computed or checked.
 */
package com.valsario.jianyitong.model.progress;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

/**
 * 时间停留统计
 */

public class QuestProgressTime extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Because the field is public, code can assign it directly and skip setData. This makes no
     * difference here, since setData only assigns.
     */
    public List<ProgressBean> data;

    public List<ProgressBean> getData() {
        return data;
    }

    public void setData(List<ProgressBean> data) {
        this.data = data;
    }

    /**
     * Implements Serializable and holds only primitive fields, so a single ProgressBean can be
     * written with Java serialization on its own. The static changeQuickRedirect is not part of
     * the serialized state.
     */
    public static class ProgressBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private double actualCapital;
        /**
         * Day counts are ints while times are longs. planDays and actualDays are not recomputed
         * from the start and end times, so they can disagree with them.
         */
        private int actualDays;
        private long actualEndTime;  //实际完成时间
        private double actualProcess;
        private long actualStartTime;
        /**
         * planActualCapital and planCapital are separate fields with separate setters. Neither is
         * derived from the other or from actualCapital.
         */
        private double planActualCapital;
        private double planCapital;
        private int planDays;
        private long planEndTime;
        private long planStartTime;
        private int processStatus;
        private double proportion;
        private int questId;

        public double getActualCapital() {
            return actualCapital;
        }

        public int getActualDays() {
            return actualDays;
        }

        public long getActualEndTime() {
            return actualEndTime;
        }

        public double getActualProcess() {
            return actualProcess;
        }

        public long getActualStartTime() {
            return actualStartTime;
        }

        public double getPlanActualCapital() {
            return planActualCapital;
        }

        public double getPlanCapital() {
            return planCapital;
        }

        public int getPlanDays() {
            return planDays;
        }

        public long getPlanEndTime() {
            return planEndTime;
        }

        public long getPlanStartTime() {
            return planStartTime;
        }

        public int getProcessStatus() {
            return processStatus;
        }

        public double getProportion() {
            return proportion;
        }

        public int getQuestId() {
            return questId;
        }

        public void setActualCapital(double actualCapital) {
            this.actualCapital = actualCapital;
        }

        public void setActualDays(int actualDays) {
            this.actualDays = actualDays;
        }

        public void setActualEndTime(long actualEndTime) {
            this.actualEndTime = actualEndTime;
        }

        public void setActualProcess(double actualProcess) {
            this.actualProcess = actualProcess;
        }

        public void setActualStartTime(long actualStartTime) {
            this.actualStartTime = actualStartTime;
        }

        public void setPlanActualCapital(double planActualCapital) {
            this.planActualCapital = planActualCapital;
        }

        public void setPlanCapital(double planCapital) {
            this.planCapital = planCapital;
        }

        public void setPlanDays(int planDays) {
            this.planDays = planDays;
        }

        public void setPlanEndTime(long planEndTime) {
            this.planEndTime = planEndTime;
        }

        public void setPlanStartTime(long planStartTime) {
            this.planStartTime = planStartTime;
        }

        public void setProcessStatus(int processStatus) {
            this.processStatus = processStatus;
        }

        public void setProportion(double proportion) {
            this.proportion = proportion;
        }

        public void setQuestId(int questId) {
            this.questId = questId;
        }
    }
}
