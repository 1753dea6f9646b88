/*
 * Wraps a list of GroupPersonRootBean records. Each record holds one team's project and company
 * names and ids, day, night and total time counts, a user count and two timestamps. The list is
 * exposed both as a public field and through getData and setData, so writes through either path
 * change the same state. Values are stored and returned as given, with no checks or derived
 * values.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupPersonBean extends BaseResultModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and mutable, so any code can replace or edit the list without going through setData.
     * It stays null until assigned.
     */
    public ArrayList<GroupPersonRootBean> data;

    public ArrayList<GroupPersonRootBean> getData() {
        return data;
    }

    public void setData(ArrayList<GroupPersonRootBean> data) {
        this.data = data;
    }

    /**
     * Not declared static, so each instance is tied to an enclosing GroupPersonBean and is created
     * as outer.new GroupPersonRootBean(). Serializing one also writes that enclosing bean.
     */
    public class GroupPersonRootBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * attendanceCounts and salaryRecordCounts are Object, so callers must check the runtime
         * type before casting. Java serialization fails with NotSerializableException if a stored
         * value isn't Serializable.
         */
        private Object attendanceCounts;
        /**
         * An int, not a boolean, and stored without a range check.
         */
        private int available;
        private int companyId;
        private String companyName;
        private long createTime;
        /**
         * dayTime, nightTime and timeCount are separate ints. Nothing here derives timeCount from
         * the other two or checks them against each other.
         */
        private int dayTime;
        private int nightTime;
        private int projectId;
        private String projectName;
        private Object salaryRecordCounts;
        private int teamId;
        private String teamName;
        private int timeCount;
        private long updateTime;
        private int userCount;

        public Object getAttendanceCounts() {
            return attendanceCounts;
        }

        public int getAvailable() {
            return available;
        }

        public int getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getDayTime() {
            return dayTime;
        }

        public int getNightTime() {
            return nightTime;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public Object getSalaryRecordCounts() {
            return salaryRecordCounts;
        }

        public int getTeamId() {
            return teamId;
        }

        public String getTeamName() {
            return teamName;
        }

        public int getTimeCount() {
            return timeCount;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public int getUserCount() {
            return userCount;
        }

        public void setAttendanceCounts(Object attendanceCounts) {
            this.attendanceCounts = attendanceCounts;
        }

        public void setAvailable(int available) {
            this.available = available;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setDayTime(int dayTime) {
            this.dayTime = dayTime;
        }

        public void setNightTime(int nightTime) {
            this.nightTime = nightTime;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setSalaryRecordCounts(Object salaryRecordCounts) {
            this.salaryRecordCounts = salaryRecordCounts;
        }

        public void setTeamId(int teamId) {
            this.teamId = teamId;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public void setTimeCount(int timeCount) {
            this.timeCount = timeCount;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserCount(int userCount) {
            this.userCount = userCount;
        }
    }
}
