/*
 * Carries a reply that lists attendance per project: BaseResultModel's fields plus a list of
 * DataBean. Each DataBean is one team in a project, with company, project and team names and ids,
 * a user count, and day, night and total time. The types only store and return values; no totals
 * are computed here.
 */
package com.valsario.jianyitong.model.group;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

public class AttendanceRecordProjectListBean extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setData is called; an empty list and a missing list are different states for
     * callers.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list itself, so edits by a caller change this bean.
     */
    public List<DataBean> getData() {
        return this.data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Same shape as AttendaceRecordStatisticBean.DataBean without attendanceMap. Here
     * attendanceCounts and updateTime are typed as Object rather than as a list and a long.
     */
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Object-typed, so its runtime type depends on what was set; check it before casting.
         */
        private Object attendanceCounts;
        /**
         * int fields read 0 when unset, so a 0 id or count may mean missing.
         */
        private int available;
        private int companyId;
        private String companyName;
        private long createTime;
        private double dayTime;
        private double nightTime;
        private int projectId;
        private String projectName;
        private Object salaryRecordCounts;
        private int teamId;
        private String teamName;
        /**
         * Stored as given and not derived from dayTime and nightTime here.
         */
        private double timeCount;
        /**
         * Unlike createTime just above, this is Object, so it may hold a non-number or null.
         */
        private Object updateTime;
        private int userCount;

        public Object getAttendanceCounts() {
            return this.attendanceCounts;
        }

        public int getAvailable() {
            return this.available;
        }

        public int getCompanyId() {
            return this.companyId;
        }

        public String getCompanyName() {
            return this.companyName;
        }

        public long getCreateTime() {
            return this.createTime;
        }

        public double getDayTime() {
            return this.dayTime;
        }

        public double getNightTime() {
            return this.nightTime;
        }

        public int getProjectId() {
            return this.projectId;
        }

        public String getProjectName() {
            return this.projectName;
        }

        public Object getSalaryRecordCounts() {
            return this.salaryRecordCounts;
        }

        public int getTeamId() {
            return this.teamId;
        }

        public String getTeamName() {
            return this.teamName;
        }

        public double getTimeCount() {
            return this.timeCount;
        }

        public Object getUpdateTime() {
            return this.updateTime;
        }

        public int getUserCount() {
            return this.userCount;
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

        public void setDayTime(double dayTime) {
            this.dayTime = dayTime;
        }

        public void setNightTime(double nightTime) {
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

        public void setTimeCount(double timeCount) {
            this.timeCount = timeCount;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserCount(int userCount) {
            this.userCount = userCount;
        }
    }
}
