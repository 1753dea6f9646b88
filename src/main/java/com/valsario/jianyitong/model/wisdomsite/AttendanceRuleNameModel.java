/*
 * Carries attendance rules in summary form, each with an id, a name, a project and text-valued
 * availability, type and duration. The bean only stores and returns these values; nothing parses
 * or checks the strings.
 */
package com.valsario.jianyitong.model.wisdomsite;

import java.util.List;

public class AttendanceRuleNameModel {

    /**
     * Null until setAttendanceRules runs; the list is kept and returned by reference, not copied.
     */
    private List<AttendanceRulesBean> attendanceRules;

    public List<AttendanceRulesBean> getAttendanceRules() {
        return attendanceRules;
    }

    public void setAttendanceRules(List<AttendanceRulesBean> attendanceRules) {
        this.attendanceRules = attendanceRules;
    }

    public static class AttendanceRulesBean {

        private int attendanceRuleId;
        private String ifAvailable;
        private String attendanceRuleName;
        /**
         * A String here, while the period bean in AttendanceRuleDetailsModel keeps attendanceType
         * as an int, so values cannot pass between them without conversion.
         */
        private String attendanceType;
        private String ruleDuration;
        private int projectId;

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public int getAttendanceRuleId() {
            return attendanceRuleId;
        }

        public void setAttendanceRuleId(int attendanceRuleId) {
            this.attendanceRuleId = attendanceRuleId;
        }

        public String getIfAvailable() {
            return ifAvailable;
        }

        public void setIfAvailable(String ifAvailable) {
            this.ifAvailable = ifAvailable;
        }

        public String getAttendanceRuleName() {
            return attendanceRuleName;
        }

        public void setAttendanceRuleName(String attendanceRuleName) {
            this.attendanceRuleName = attendanceRuleName;
        }

        public String getAttendanceType() {
            return attendanceType;
        }

        public void setAttendanceType(String attendanceType) {
            this.attendanceType = attendanceType;
        }

        public String getRuleDuration() {
            return ruleDuration;
        }

        public void setRuleDuration(String ruleDuration) {
            this.ruleDuration = ruleDuration;
        }
    }
}
