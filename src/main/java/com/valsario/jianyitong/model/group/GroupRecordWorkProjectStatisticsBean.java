/*
 * Holds one project's statistics as a result model: the outer bean wraps a single DataBean, which
 * carries project, company and team identifiers, day, night and total time figures, a user count,
 * and a list of per-person SalaryRecordCountsBean rows. Every member is a plain field with an
 * unchecked getter and setter, so each bean stores whatever is written and returns it unchanged.
 * No method computes or cross-checks anything, so totals such as timeCount are stored values and
 * are not derived from the per-person rows. The three levels are linked only by forward
 * references, with no back-pointers.
 */
package com.valsario.jianyitong.model.group;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

/**
 * Adds a single data payload to whatever BaseResultModel holds. data is null until setData is
 * called, so readers must check it before chaining getData().getX().
 */
public class GroupRecordWorkProjectStatisticsBean extends BaseResultModel {

    /**
     * Robust library hook field. It is static, so one value is shared by every instance, and
     * nothing in this file reads or assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This is the only instance state of the outer bean. getData hands back this same reference,
     * so changes made through it are seen by every holder of the bean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it needs no outer instance and other code refers to it as
     * GroupRecordWorkProjectStatisticsBean.DataBean.
     */
    public static class DataBean {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Typed as Object, so no structure is enforced here. Callers must check the runtime type
         * of these two fields before casting.
         */
        private Object attendanceCounts;
        private Object attendanceMap;
        /**
         * Primitive fields default to 0, and doubles to 0.0, when never set. A value of 0
         * therefore cannot be told apart from a field that was never set.
         */
        private int available;
        private int companyId;
        private String companyName;
        private long createTime;
        private double dayTime;
        private double nightTime;
        private int projectId;
        private String projectName;
        private int teamId;
        private String teamName;
        /**
         * timeCount is stored independently of dayTime and nightTime, and setting those two does
         * not update it. With dayTime 8.0 and nightTime 2.0, it still reads 0.0 until setTimeCount
         * is called.
         */
        private double timeCount;
        private long updateTime;
        private int userCount;
        /**
         * May be null or empty, and nothing here keeps its size in line with userCount.
         */
        private List<SalaryRecordCountsBean> salaryRecordCounts;

        public Object getAttendanceCounts() {
            return attendanceCounts;
        }

        public Object getAttendanceMap() {
            return attendanceMap;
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

        public double getDayTime() {
            return dayTime;
        }

        public double getNightTime() {
            return nightTime;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing rows through it
         * changes this bean.
         */
        public List<SalaryRecordCountsBean> getSalaryRecordCounts() {
            return salaryRecordCounts;
        }

        public int getTeamId() {
            return teamId;
        }

        public String getTeamName() {
            return teamName;
        }

        public double getTimeCount() {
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

        public void setAttendanceMap(Object attendanceMap) {
            this.attendanceMap = attendanceMap;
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

        public void setSalaryRecordCounts(List<SalaryRecordCountsBean> salaryRecordCounts) {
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

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserCount(int userCount) {
            this.userCount = userCount;
        }

        /**
         * Static nested inside DataBean, so it is referred to as DataBean.SalaryRecordCountsBean
         * and holds no link to the DataBean whose list contains it.
         */
        public static class SalaryRecordCountsBean {

            public static ChangeQuickRedirect changeQuickRedirect;
            private String collectImg;
            /**
             * companyName, projectName, teamId and teamName repeat fields of the enclosing
             * DataBean, but nothing keeps the two copies equal.
             */
            private String companyName;
            private double dayTime;
            /**
             * The money and time figures are doubles, so their sums carry binary rounding. Adding
             * 0.1 and 0.2 gives 0.30000000000000004, so results need rounding before display.
             */
            private double hoursSalary;
            private double nightTime;
            private String projectName;
            /**
             * Typed as Object like the outer attendance fields, so this class does not fix its
             * shape.
             */
            private Object salaryRecords;
            private int teamId;
            private String teamName;
            private int userId;
            private String userName;
            private double workLoadSalary;
            private String workTypeName;

            public String getCollectImg() {
                return collectImg;
            }

            public String getCompanyName() {
                return companyName;
            }

            public double getDayTime() {
                return dayTime;
            }

            public double getHoursSalary() {
                return hoursSalary;
            }

            public double getNightTime() {
                return nightTime;
            }

            public String getProjectName() {
                return projectName;
            }

            public Object getSalaryRecords() {
                return salaryRecords;
            }

            public int getTeamId() {
                return teamId;
            }

            public String getTeamName() {
                return teamName;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public double getWorkLoadSalary() {
                return workLoadSalary;
            }

            public String getWorkTypeName() {
                return workTypeName;
            }

            public void setCollectImg(String collectImg) {
                this.collectImg = collectImg;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setDayTime(double dayTime) {
                this.dayTime = dayTime;
            }

            public void setHoursSalary(double hoursSalary) {
                this.hoursSalary = hoursSalary;
            }

            public void setNightTime(double nightTime) {
                this.nightTime = nightTime;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public void setSalaryRecords(Object salaryRecords) {
                this.salaryRecords = salaryRecords;
            }

            public void setTeamId(int teamId) {
                this.teamId = teamId;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setWorkLoadSalary(double workLoadSalary) {
                this.workLoadSalary = workLoadSalary;
            }

            public void setWorkTypeName(String workTypeName) {
                this.workTypeName = workTypeName;
            }
        }
    }
}
