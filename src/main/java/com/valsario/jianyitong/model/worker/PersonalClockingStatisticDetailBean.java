/*
 * Holds one person's attendance detail, with a page block, under BaseResultModel. DataBean gives
 * the user, team, company and project names, day and night totals as floats, and two salary values
 * as strings. It also holds collectImg, timeCount, dayCount and attendanceList, a list of groups
 * that are each labelled by a string key and hold ValBean shift records.
 */
package com.valsario.jianyitong.model.worker;

import java.util.List;

import com.valsario.jianyitong.model.BasePageBean;

import com.valsario.jianyitong.model.BaseResultModel;

public class PersonalClockingStatisticDetailBean extends BaseResultModel {

    private BasePageBean page;
    private DataBean data;

    public BasePageBean getPage() {
        return page;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String userName;
        private String teamName;
        private String companyName;
        private String projectName;
        /**
         * The float totals can hold fractional values such as 7.5, but only to about seven
         * significant digits, so large sums lose precision.
         */
        private float dayTime;
        private float nightTime;
        /**
         * The salaries arrive as strings, unlike the doubles in WorkerRecodeStatisticDetailBean.
         * Any arithmetic on them needs parsing that handles null and non-numeric text.
         */
        private String hoursSalary;
        private String workLoadSalary;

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

        public float getDayTime() {
            return dayTime;
        }

        public float getNightTime() {
            return nightTime;
        }

        public String getHoursSalary() {
            return hoursSalary;
        }

        public String getWorkLoadSalary() {
            return workLoadSalary;
        }

        private List<AttendanceListBean> attendanceList;
        private String realName;
        private String workTypeName;
        private String collectImg;
        private int timeCount;
        private int dayCount;

        public List<AttendanceListBean> getAttendanceList() {
            return attendanceList;
        }

        public String getRealName() {
            return realName;
        }

        public String getWorkTypeName() {
            return workTypeName;
        }

        public String getCollectImg() {
            return collectImg;
        }

        public int getTimeCount() {
            return timeCount;
        }

        public int getDayCount() {
            return dayCount;
        }

        /**
         * Pairs a key string with its list of ValBean records. getVal returns null if the list was
         * never filled.
         */
        public static class AttendanceListBean {

            private String key;
            private List<ValBean> val;

            public String getKey() {
                return key;
            }

            public List<ValBean> getVal() {
                return val;
            }

            /**
             * One shift record, with dayShift and nightShift as doubles and enterTime and outTime
             * as longs. outTime minus enterTime gives the stay in the same unit; for example, 1000
             * and 4600 give 3600.
             */
            public static class ValBean {

                private double dayShift;
                private long enterTime;
                private double nightShift;
                private long outTime;

                public double getDayShift() {
                    return dayShift;
                }

                public long getEnterTime() {
                    return enterTime;
                }

                public double getNightShift() {
                    return nightShift;
                }

                public long getOutTime() {
                    return outTime;
                }
            }
        }
    }
}
