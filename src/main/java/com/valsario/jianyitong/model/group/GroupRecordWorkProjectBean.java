/*
 * Holds a list of per-team, per-project work records, each with day and night time amounts as
 * longs and hourly and workload salary figures as doubles; the outer object extends
 * BaseResultModel and exposes the list through getData.
 */
package com.valsario.jianyitong.model.group;

import java.util.List;

import com.valsario.jianyitong.model.BaseResultModel;

public class GroupRecordWorkProjectBean extends BaseResultModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * No field here has a setter, so any value never assigned reads as 0, 0.0 or null.
     */
    public static class DataBean {

        private int teamId;

        public int getTeamId() {
            return teamId;
        }

        private long dayTime;
        private double hoursSalary;
        private long nightTime;
        private String projectName;
        private double workLoadSalary;

        public long getDayTime() {
            return dayTime;
        }

        public double getHoursSalary() {
            return hoursSalary;
        }

        public long getNightTime() {
            return nightTime;
        }

        public String getProjectName() {
            return projectName;
        }

        public double getWorkLoadSalary() {
            return workLoadSalary;
        }
    }
}
