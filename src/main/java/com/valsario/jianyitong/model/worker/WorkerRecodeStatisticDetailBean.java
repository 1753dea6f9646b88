/*
 * Holds one worker's statistics detail under BaseResultModel. It gives the user, team, company and
 * project names, day and night totals and two salary values, all doubles, plus attendanceList and
 * a list of SalaryRecordsBean entries.
 */
package com.valsario.jianyitong.model.worker;

import java.util.List;

import com.valsario.jianyitong.model.BaseResultModel;

public class WorkerRecodeStatisticDetailBean extends BaseResultModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String userName;
        private String teamName;
        private String companyName;
        private String projectName;
        private double dayTime;
        private double nightTime;
        private double hoursSalary;
        private double workLoadSalary;

        public String getUserName() {
            return userName;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getProjectName() {
            return projectName;
        }

        public double getDayTime() {
            return dayTime;
        }

        public double getNightTime() {
            return nightTime;
        }

        public double getHoursSalary() {
            return hoursSalary;
        }

        public double getWorkLoadSalary() {
            return workLoadSalary;
        }

        /**
         * The elements are typed Object, so a reader must cast or inspect each one; nothing in
         * this class fixes their shape.
         */
        private List<Object> attendanceList;
        private List<SalaryRecordsBean> salaryRecords;

        public List<Object> getAttendanceList() {
            return attendanceList;
        }

        public List<SalaryRecordsBean> getSalaryRecords() {
            return salaryRecords;
        }

        /**
         * One salary entry with double amounts, a count num, a unitName, and salaryDate as a long.
         * dailyTotalSalary is stored as received and is not computed from the other fields here,
         * so it keeps its own value whatever the other amounts hold.
         */
        public static class SalaryRecordsBean {

            /**
             * The field is spelt workloadSalary here but workLoadSalary in DataBean, so any code
             * that matches fields by exact name must use each spelling.
             */
            private double workloadSalary;

            public double getWorkloadSalary() {
                return workloadSalary;
            }

            private double dailyTotalSalary;
            private double dayShift;
            private double hourSalary;
            private double nightShift;
            private int num;
            private double salary;
            private long salaryDate;
            private String unitName;

            public double getDailyTotalSalary() {
                return dailyTotalSalary;
            }

            public double getDayShift() {
                return dayShift;
            }

            public double getHourSalary() {
                return hourSalary;
            }

            public double getNightShift() {
                return nightShift;
            }

            public int getNum() {
                return num;
            }

            public double getSalary() {
                return salary;
            }

            public long getSalaryDate() {
                return salaryDate;
            }

            public String getUnitName() {
                return unitName;
            }
        }
    }
}
