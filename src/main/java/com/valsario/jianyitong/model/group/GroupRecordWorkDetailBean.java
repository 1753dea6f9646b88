/*
 * Carries one worker's wage detail reply: BaseResultModel's fields plus a DataBean. The DataBean
 * holds the worker's identity, team, project and company, day and night time totals, hourly and
 * workload pay figures, and a list of SalaryRecordsBean entries. Each SalaryRecordsBean has its
 * own date, shift and time amounts, rates and pay amounts, ids tying it to salary, project, team,
 * user and unit, and create and update stamps. Nothing here computes or checks pay, so totals and
 * per-record amounts hold only what was set and may disagree.
 */
package com.valsario.jianyitong.model.group;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

public class GroupRecordWorkDetailBean extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return this.data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String collectImg;
        private String companyName;
        private double dayTime;
        /**
         * Pay amounts are doubles and carry binary floating-point error: 0.1 + 0.2 gives
         * 0.30000000000000004, so round before showing or comparing sums.
         */
        private double hoursSalary;
        private double nightTime;
        private String projectName;
        /**
         * getSalaryRecords returns this list itself, not a copy; it is null when never set.
         */
        private List<SalaryRecordsBean> salaryRecords;
        private int teamId;
        private String teamName;
        /**
         * userId here and userId in each record are separate fields; nothing keeps them equal.
         */
        private int userId;
        private String userName;
        /**
         * Spelled workLoadSalary here but workloadSalary in SalaryRecordsBean, so the accessors
         * differ by case: getWorkLoadSalary versus getWorkloadSalary.
         */
        private double workLoadSalary;
        private String workTypeName;

        public String getCollectImg() {
            return this.collectImg;
        }

        public String getCompanyName() {
            return this.companyName;
        }

        public double getDayTime() {
            return this.dayTime;
        }

        public double getHoursSalary() {
            return this.hoursSalary;
        }

        public double getNightTime() {
            return this.nightTime;
        }

        public String getProjectName() {
            return this.projectName;
        }

        public List<SalaryRecordsBean> getSalaryRecords() {
            return this.salaryRecords;
        }

        public int getTeamId() {
            return this.teamId;
        }

        public String getTeamName() {
            return this.teamName;
        }

        public int getUserId() {
            return this.userId;
        }

        public String getUserName() {
            return this.userName;
        }

        public double getWorkLoadSalary() {
            return this.workLoadSalary;
        }

        public String getWorkTypeName() {
            return this.workTypeName;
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

        public void setSalaryRecords(List<SalaryRecordsBean> salaryRecords) {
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

        /**
         * One salary record, holding linking ids, shift and time amounts, per-unit rates and pay
         * figures, all stored as set.
         */
        public static class SalaryRecordsBean {
            public static ChangeQuickRedirect changeQuickRedirect;
            private int available;
            private long createTime;
            /**
             * Stored as given and not summed from daySalary, nightSalary or workloadSalary here.
             */
            private double dailyTotalSalary;
            private double daySalary;
            private double dayShift;
            /**
             * dayShift and dayTime are separate doubles, so setting one leaves the other
             * untouched; the night pair works the same way.
             */
            private double dayTime;
            private double hourSalary;
            private double nightSalary;
            private double nightShift;
            private double nightTime;
            /**
             * num is an int, so fractional values cannot be stored in it, unlike the double
             * amounts around it.
             */
            private int num;
            private int projectId;
            private double salary;
            /**
             * salaryDate, like createTime and updateTime, is a plain long rather than a date
             * object, so formatting is up to callers.
             */
            private long salaryDate;
            /**
             * These ids are primitive ints that read 0 when unset, so a 0 id can mean a missing
             * value.
             */
            private int salaryId;
            private int salaryRecordId;
            private int teamId;
            private int unitId;
            /**
             * unitName is set apart from unitId, and this class does not keep the two in step.
             */
            private String unitName;
            private long updateTime;
            private int userId;
            private double workloadSalary;

            public int getAvailable() {
                return this.available;
            }

            public long getCreateTime() {
                return this.createTime;
            }

            public double getDailyTotalSalary() {
                return this.dailyTotalSalary;
            }

            public double getDaySalary() {
                return this.daySalary;
            }

            public double getDayShift() {
                return this.dayShift;
            }

            public double getDayTime() {
                return this.dayTime;
            }

            public double getHourSalary() {
                return this.hourSalary;
            }

            public double getNightSalary() {
                return this.nightSalary;
            }

            public double getNightShift() {
                return this.nightShift;
            }

            public double getNightTime() {
                return this.nightTime;
            }

            public int getNum() {
                return this.num;
            }

            public int getProjectId() {
                return this.projectId;
            }

            public double getSalary() {
                return this.salary;
            }

            public long getSalaryDate() {
                return this.salaryDate;
            }

            public int getSalaryId() {
                return this.salaryId;
            }

            public int getSalaryRecordId() {
                return this.salaryRecordId;
            }

            public int getTeamId() {
                return this.teamId;
            }

            public int getUnitId() {
                return this.unitId;
            }

            public String getUnitName() {
                return this.unitName;
            }

            public long getUpdateTime() {
                return this.updateTime;
            }

            public int getUserId() {
                return this.userId;
            }

            public double getWorkloadSalary() {
                return this.workloadSalary;
            }

            public void setAvailable(int available) {
                this.available = available;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setDailyTotalSalary(double dailyTotalSalary) {
                this.dailyTotalSalary = dailyTotalSalary;
            }

            public void setDaySalary(double daySalary) {
                this.daySalary = daySalary;
            }

            public void setDayShift(double dayShift) {
                this.dayShift = dayShift;
            }

            public void setDayTime(double dayTime) {
                this.dayTime = dayTime;
            }

            public void setHourSalary(double hourSalary) {
                this.hourSalary = hourSalary;
            }

            public void setNightSalary(double nightSalary) {
                this.nightSalary = nightSalary;
            }

            public void setNightShift(double nightShift) {
                this.nightShift = nightShift;
            }

            public void setNightTime(double nightTime) {
                this.nightTime = nightTime;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public void setSalary(double salary) {
                this.salary = salary;
            }

            public void setSalaryDate(long salaryDate) {
                this.salaryDate = salaryDate;
            }

            public void setSalaryId(int salaryId) {
                this.salaryId = salaryId;
            }

            public void setSalaryRecordId(int salaryRecordId) {
                this.salaryRecordId = salaryRecordId;
            }

            public void setTeamId(int teamId) {
                this.teamId = teamId;
            }

            public void setUnitId(int unitId) {
                this.unitId = unitId;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setWorkloadSalary(double workloadSalary) {
                this.workloadSalary = workloadSalary;
            }
        }
    }
}
