/*
 * Holds a server result listing attendance rules and turns one rule into readable text.
 * AttendanceRulesBean.getAppendStr walks userAttendancePeriodList twice: it writes the
 * non-overtime periods first and the overtime ones second. It then reads the late, absence and
 * elastic settings from the first period only, and chooses the validity line by whether
 * attendanceDateList has entries. Times go through CommonUtils.reformatDate from the full
 * "yyyy-MM-dd HH:mm:ss" pattern down to "HH:mm", so arriveTime and leaveTime must arrive in that
 * full pattern. The rest of the file is plain field access.
 */
package com.valsario.jianyitong.model.wisdomsite;

import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.BaseSelectModel;
import com.valsario.jianyitong.util.CommonUtils;

import java.io.Serializable;
import java.util.List;

public class SelectAttendanceRuleModel extends BaseResultModel {
    /**
     * The list of rules in the result; it is null until set, so callers must check it before
     * iterating.
     */
    private List<AttendanceRulesBean> attendanceRules;

    public List<AttendanceRulesBean> getAttendanceRules() {
        return attendanceRules;
    }

    public void setAttendanceRules(List<AttendanceRulesBean> attendanceRules) {
        this.attendanceRules = attendanceRules;
    }

    /**
     * One rule, Serializable together with its nested period type. The List fields are declared as
     * the interface, so serializing a rule only succeeds if the list instances stored here are
     * serializable themselves.
     */
    public static class AttendanceRulesBean extends BaseSelectModel implements Serializable {
        private int attendanceRuleId;
        private String attendanceRuleName;
        /**
         * Typed as Object, so any value type can be stored without conversion; getAppendStr never
         * reads it, and neither does ifAttendanceRequired.
         */
        private Object attendanceTime;
        private Object ifAttendanceRequired;
        private int projectId;
        /**
         * Periods in server order. getAppendStr takes element 0 as the source of the late, absence
         * and elastic settings for the whole rule.
         */
        private List<UserAttendancePeriodBean> userAttendancePeriodList;
        /**
         * getAppendStr only checks whether this list has entries: null or empty prints the
         * every-day validity line, and any entry prints the custom one.
         */
        private List<String> attendanceDateList;

        /**
         * Builds a multi-line summary of the rule: regular and overtime periods,
         * late/absence thresholds, validity range and elastic time.
         */
        public String getAppendStr() {
            StringBuilder sb = new StringBuilder();
            // The regular heading is written whenever the list is non-null. If the list is empty
            // or holds only overtime periods, the heading stands alone with nothing under it.
            if (getUserAttendancePeriodList() != null) {
                sb.append("普通时段: ");
                for (UserAttendancePeriodBean bean : getUserAttendancePeriodList()) {
                    // The constant sits first in equals, so a period with a null name counts as a
                    // regular period instead of throwing.
                    if (!"加班".equals(bean.getAttendanceRuleTimeName())) {
                        sb.append("\n");
                        // Each period becomes its own line, cut to hours and minutes with two
                        // trailing spaces, for example "08:00 - 12:00  ".
                        sb.append(CommonUtils.reformatDate(bean.getArriveTime(),"yyyy-MM-dd HH:mm:ss","HH:mm"));
                        sb.append(" - ");
                        sb.append(CommonUtils.reformatDate(bean.getLeaveTime(),"yyyy-MM-dd HH:mm:ss","HH:mm"));
                        sb.append("  ");
                    }
                }
            }

            // A separate second pass puts every overtime period after all regular ones, whatever
            // their order in the list.
            if (getUserAttendancePeriodList() != null) {

                for (UserAttendancePeriodBean bean : getUserAttendancePeriodList()) {
                    if ("加班".equals(bean.getAttendanceRuleTimeName())) {
                        // The overtime heading is added once, before the first overtime period.
                        // Searching the whole builder works because the regular pass writes only
                        // its own heading and times.
                        if (!sb.toString().contains("加班时段: ")) {
                            sb.append("\n");
                            sb.append("加班时段: ");
                        }
                        sb.append("\n");
                        sb.append(CommonUtils.reformatDate(bean.getArriveTime(),"yyyy-MM-dd HH:mm:ss","HH:mm"));
                        sb.append(" - ");
                        sb.append(CommonUtils.reformatDate(bean.getLeaveTime(),"yyyy-MM-dd HH:mm:ss","HH:mm"));
                        sb.append("  ");
                    }
                }

            }


            // The size check guards get(0), so an empty list skips the threshold lines instead of
            // throwing.
            if (getUserAttendancePeriodList() != null && getUserAttendancePeriodList().size() > 0) {
                UserAttendancePeriodBean bean = getUserAttendancePeriodList().get(0);

                // The block is printed when either value is positive, and the order of the two
                // fields does not matter. The smaller value is the lower bound; the larger is both
                // the upper bound and the absence threshold. Late 5 and neglect 30 give "5 - 30分钟"
                // and "大于30分钟算缺勤". Late 0 and neglect 30 give "0 - 30".
                if (bean.getArriveLateInterval() > 0 || bean.getArriveNeglectInterval() > 0) {
                    sb.append("\n");
                    sb.append("迟到/早退: ");
                    sb.append(Math.min(bean.getArriveLateInterval(), bean.getArriveNeglectInterval()));
                    sb.append(" - ");
                    sb.append(Math.max(bean.getArriveLateInterval(), bean.getArriveNeglectInterval()));
                    sb.append("分钟");

                    sb.append("\n");
                    sb.append("缺勤: 大于");
                    sb.append(Math.max(bean.getArriveLateInterval(), bean.getArriveNeglectInterval()));
                    sb.append("分钟算缺勤");
                }
            }

            // The validity line is always appended, so the result is never empty. With a null
            // period list the output begins with a line break.
            if (getAttendanceDateList() != null && getAttendanceDateList().size() > 0) {
                sb.append("\n");
                sb.append("有效范围: 自定义");
            } else {
                sb.append("\n");
                sb.append("有效范围: 每天生效");
            }

            // Elastic time also comes from the first period only, and it is left out when it is
            // zero or negative.
            if (getUserAttendancePeriodList() != null && getUserAttendancePeriodList().size() > 0) {
                UserAttendancePeriodBean bean = getUserAttendancePeriodList().get(0);

                if (bean.getElasticTime() > 0) {
                    sb.append("\n");
                    sb.append("弹性时长: ");
                    sb.append(bean.getElasticTime());
                    sb.append("分钟");
                }
            }


            // The line order is fixed: regular periods, overtime periods, late/early range,
            // absence threshold, validity, then elastic time.
            return sb.toString();
        }

        public int getAttendanceRuleId() {
            return attendanceRuleId;
        }

        public void setAttendanceRuleId(int attendanceRuleId) {
            this.attendanceRuleId = attendanceRuleId;
        }

        public String getAttendanceRuleName() {
            return attendanceRuleName;
        }

        public void setAttendanceRuleName(String attendanceRuleName) {
            this.attendanceRuleName = attendanceRuleName;
        }

        public Object getAttendanceTime() {
            return attendanceTime;
        }

        public void setAttendanceTime(Object attendanceTime) {
            this.attendanceTime = attendanceTime;
        }

        public Object getIfAttendanceRequired() {
            return ifAttendanceRequired;
        }

        public void setIfAttendanceRequired(Object ifAttendanceRequired) {
            this.ifAttendanceRequired = ifAttendanceRequired;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public List<UserAttendancePeriodBean> getUserAttendancePeriodList() {
            return userAttendancePeriodList;
        }

        public void setUserAttendancePeriodList(List<UserAttendancePeriodBean> userAttendancePeriodList) {
            this.userAttendancePeriodList = userAttendancePeriodList;
        }

        public List<String> getAttendanceDateList() {
            return attendanceDateList;
        }

        public void setAttendanceDateList(List<String> attendanceDateList) {
            this.attendanceDateList = attendanceDateList;
        }

        /**
         * One clock-in period of a rule. getAppendStr sorts periods by comparing
         * attendanceRuleTimeName with the overtime label, and it prints arriveTime and leaveTime
         * for each period.
         */
        public static class UserAttendancePeriodBean implements Serializable {
            private int arriveLateInterval;
            private int arriveNeglectInterval;
            /**
             * Expected in "yyyy-MM-dd HH:mm:ss", because getAppendStr passes it to reformatDate
             * with that input pattern; the same holds for leaveTime.
             */
            private String arriveTime;
            private int attendanceRuleId;
            private int attendanceRuleTimeId;
            private String attendanceRuleTimeName;
            private int attendanceType;
            /**
             * The bean property is "ifCrossDay". getAppendStr ignores it, so a period crossing
             * midnight prints as, for example, "22:00 - 06:00" with no marker.
             */
            private boolean ifCrossDay;
            /**
             * This and leaveNeglectInterval are stored as given; the printed late/early range is
             * built from the arrive-side pair alone.
             */
            private int leaveEarlyInterval;
            private int leaveNeglectInterval;
            private String leaveTime;
            /**
             * Printed with the minutes unit. A value of 10 on the first period adds the line
             * "弹性时长: 10分钟".
             */
            private int elasticTime;

            public int getArriveLateInterval() {
                return arriveLateInterval;
            }

            public void setArriveLateInterval(int arriveLateInterval) {
                this.arriveLateInterval = arriveLateInterval;
            }

            public int getArriveNeglectInterval() {
                return arriveNeglectInterval;
            }

            public void setArriveNeglectInterval(int arriveNeglectInterval) {
                this.arriveNeglectInterval = arriveNeglectInterval;
            }

            public String getArriveTime() {
                return arriveTime;
            }

            public void setArriveTime(String arriveTime) {
                this.arriveTime = arriveTime;
            }

            public int getAttendanceRuleId() {
                return attendanceRuleId;
            }

            public void setAttendanceRuleId(int attendanceRuleId) {
                this.attendanceRuleId = attendanceRuleId;
            }

            public int getAttendanceType() {
                return attendanceType;
            }

            public void setAttendanceType(int attendanceType) {
                this.attendanceType = attendanceType;
            }

            public boolean isIfCrossDay() {
                return ifCrossDay;
            }

            public void setIfCrossDay(boolean ifCrossDay) {
                this.ifCrossDay = ifCrossDay;
            }

            public int getLeaveEarlyInterval() {
                return leaveEarlyInterval;
            }

            public void setLeaveEarlyInterval(int leaveEarlyInterval) {
                this.leaveEarlyInterval = leaveEarlyInterval;
            }

            public int getLeaveNeglectInterval() {
                return leaveNeglectInterval;
            }

            public void setLeaveNeglectInterval(int leaveNeglectInterval) {
                this.leaveNeglectInterval = leaveNeglectInterval;
            }

            public String getLeaveTime() {
                return leaveTime;
            }

            public void setLeaveTime(String leaveTime) {
                this.leaveTime = leaveTime;
            }

            public int getElasticTime() {
                return elasticTime;
            }

            public void setElasticTime(int elasticTime) {
                this.elasticTime = elasticTime;
            }

            public String getAttendanceRuleTimeName() {
                return attendanceRuleTimeName;
            }

            public void setAttendanceRuleTimeName(String attendanceRuleTimeName) {
                this.attendanceRuleTimeName = attendanceRuleTimeName;
            }

            public int getAttendanceRuleTimeId() {
                return attendanceRuleTimeId;
            }

            public void setAttendanceRuleTimeId(int attendanceRuleTimeId) {
                this.attendanceRuleTimeId = attendanceRuleTimeId;
            }
        }
    }
}
