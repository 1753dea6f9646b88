/*
 * Holds a list of per-project work statistics under BaseResultModel. Each row has the same team
 * id, attendance count, project name, and long dayTime and nightTime as a
 * PersonalClockingStatisticBean row, plus hoursSalary and workLoadSalary as doubles. Unfilled
 * numbers read 0 and an unfilled list reads null.
 */
package com.valsario.jianyitong.model.worker;

import java.util.List;

import com.valsario.jianyitong.model.BaseResultModel;

public class WorkerRecodeStatisticBean extends BaseResultModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int attendanceCount;
        private long dayTime;
        private double hoursSalary;
        private long nightTime;
        private String projectName;
        private int teamId;
        private double workLoadSalary;

        public int getAttendanceCount() {
            return attendanceCount;
        }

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

        public int getTeamId() {
            return teamId;
        }

        public double getWorkLoadSalary() {
            return workLoadSalary;
        }
    }
}
