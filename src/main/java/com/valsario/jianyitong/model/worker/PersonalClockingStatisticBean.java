/*
 * Holds a list of per-project attendance statistics for one person under BaseResultModel. Each row
 * gives a team id, an attendance count, a project name, and dayTime and nightTime as longs. The
 * fields of the same names in PersonalClockingStatisticDetailBean are floats, so moving those
 * values into these fields needs a cast.
 */
package com.valsario.jianyitong.model.worker;

import java.util.List;

import com.valsario.jianyitong.model.BaseResultModel;

public class PersonalClockingStatisticBean extends BaseResultModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int teamId;

        public int getTeamId() {
            return teamId;
        }

        private int attendanceCount;
        private long dayTime;
        private long nightTime;
        private String projectName;

        public int getAttendanceCount() {
            return attendanceCount;
        }

        public long getDayTime() {
            return dayTime;
        }

        public long getNightTime() {
            return nightTime;
        }

        public String getProjectName() {
            return projectName;
        }
    }
}
