/*
 * Carries an attendance summary reply: BaseResultModel's fields plus one DataBean for a team
 * within a project and company. The DataBean holds team totals (user count, day, night and overall
 * time) and a list of per-worker AttendanceCountsBean rows. Each row points to a UserInfoBean with
 * the worker's name, image and work type. Every type only stores and returns values, with no
 * checks or derived fields, so readers get exactly what was set.
 */
package com.valsario.jianyitong.model.group;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

public class AttendaceRecordStatisticBean extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setData is called, so callers must check it before chaining getData().getX().
     */
    private DataBean data;

    public DataBean getData() {
        return this.data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Shares most fields with AttendanceRecordProjectListBean.DataBean. Here attendanceCounts is a
     * typed list and updateTime is a long; there both are Object, and this class alone adds
     * attendanceMap.
     */
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The getter hands back this same list, not a copy, so a caller editing it edits the bean.
         * It is null when never set.
         */
        private List<AttendanceCountsBean> attendanceCounts;
        /**
         * Object-typed fields take whatever value was set, with no conversion; callers must check
         * the runtime type before casting.
         */
        private Object attendanceMap;
        /**
         * int fields read 0 when never set, so 0 can't tell a missing value from a real zero.
         */
        private int available;
        private int companyId;
        private String companyName;
        /**
         * Held as a plain long rather than a date object, so formatting is left to callers.
         */
        private long createTime;
        /**
         * Doubles keep fractional parts, so 7.5 stays 7.5 instead of being rounded.
         */
        private double dayTime;
        private double nightTime;
        private int projectId;
        private String projectName;
        private Object salaryRecordCounts;
        private int teamId;
        private String teamName;
        /**
         * Stored on its own and not computed from dayTime and nightTime here, so the three can
         * disagree if set separately.
         */
        private double timeCount;
        private long updateTime;
        private int userCount;

        public List<AttendanceCountsBean> getAttendanceCounts() {
            return this.attendanceCounts;
        }

        public Object getAttendanceMap() {
            return this.attendanceMap;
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

        public long getUpdateTime() {
            return this.updateTime;
        }

        public int getUserCount() {
            return this.userCount;
        }

        public void setAttendanceCounts(List<AttendanceCountsBean> attendanceCounts) {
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

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserCount(int userCount) {
            this.userCount = userCount;
        }

        /**
         * One row per worker: attendanceCount, the worker's day and night time, and the worker's
         * UserInfoBean.
         */
        public static class AttendanceCountsBean {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * An int, while the time fields beside it are doubles, so it cannot hold a fraction.
             */
            private int attendanceCount;
            private double dayTime;
            private double nightTime;
            /**
             * Null when unset, so getUserInfo().getRealName() would then throw
             * NullPointerException.
             */
            private UserInfoBean userInfo;

            public int getAttendanceCount() {
                return this.attendanceCount;
            }

            public double getDayTime() {
                return this.dayTime;
            }

            public double getNightTime() {
                return this.nightTime;
            }

            public UserInfoBean getUserInfo() {
                return this.userInfo;
            }

            public void setAttendanceCount(int attendanceCount) {
                this.attendanceCount = attendanceCount;
            }

            public void setDayTime(double dayTime) {
                this.dayTime = dayTime;
            }

            public void setNightTime(double nightTime) {
                this.nightTime = nightTime;
            }

            public void setUserInfo(UserInfoBean userInfo) {
                this.userInfo = userInfo;
            }

            /**
             * Worker details nested in a row. enterTime, ifLeader and mobile are Object-typed, so
             * this class does not fix their runtime type.
             */
            public static class UserInfoBean {
                public static ChangeQuickRedirect changeQuickRedirect;
                private String collectImg;
                private Object enterTime;
                private Object ifLeader;
                private Object mobile;
                private String realName;
                /**
                 * Primitive id that reads 0 when unset.
                 */
                private int userId;
                private String workTypeName;

                public String getCollectImg() {
                    return this.collectImg;
                }

                public Object getEnterTime() {
                    return this.enterTime;
                }

                public Object getIfLeader() {
                    return this.ifLeader;
                }

                public Object getMobile() {
                    return this.mobile;
                }

                public String getRealName() {
                    return this.realName;
                }

                public int getUserId() {
                    return this.userId;
                }

                public String getWorkTypeName() {
                    return this.workTypeName;
                }

                public void setCollectImg(String collectImg) {
                    this.collectImg = collectImg;
                }

                public void setEnterTime(Object enterTime) {
                    this.enterTime = enterTime;
                }

                public void setIfLeader(Object ifLeader) {
                    this.ifLeader = ifLeader;
                }

                public void setMobile(Object mobile) {
                    this.mobile = mobile;
                }

                public void setRealName(String realName) {
                    this.realName = realName;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }

                public void setWorkTypeName(String workTypeName) {
                    this.workTypeName = workTypeName;
                }
            }
        }
    }
}
