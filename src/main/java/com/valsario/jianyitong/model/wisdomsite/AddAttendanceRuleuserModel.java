/*
 * Holds a list of per-person rows tied to an attendance rule, each row carrying identity,
 * department, team, a sex code, a user id and a local flag. The outer object only wraps the list.
 * Its getter and setter pass the same list reference in and out, so edits made through either are
 * seen by both.
 */
package com.valsario.jianyitong.model.wisdomsite;

import java.util.List;

public class AddAttendanceRuleuserModel {
    /**
     * Null until setAttendanceRuleUserVOS is called, since there is no empty-list default; callers
     * must null-check before iterating.
     */
    private List<AttendanceRuleUserVOSBean> attendanceRuleUserVOS;

    public List<AttendanceRuleUserVOSBean> getAttendanceRuleUserVOS() {
        return attendanceRuleUserVOS;
    }

    public void setAttendanceRuleUserVOS(List<AttendanceRuleUserVOSBean> attendanceRuleUserVOS) {
        this.attendanceRuleUserVOS = attendanceRuleUserVOS;
    }

    /**
     * Static nested, so rows can be created without an outer instance. The int fields read 0 and
     * the String fields read null when never set.
     */
    public static class AttendanceRuleUserVOSBean {
        /**
         * projectDepartmentName : 新工程部
         * sex : 1
         * team : new
         * userId : 84
         * userName : 新员工
         */

        private String collectImg;
        private String identityCard;
        private String projectDepartmentName;
        private int sex;
        private String team;
        private int userId;
        private String userName;
        /**
         * Not among the example keys below; it starts false and changes only through setClick,
         * whose parameter name drops the is prefix.
         */
        private boolean isClick;

        public String getCollectImg() {
            return collectImg;
        }

        public void setCollectImg(String collectImg) {
            this.collectImg = collectImg;
        }

        public String getIdentityCard() {
            return identityCard;
        }

        public void setIdentityCard(String identityCard) {
            this.identityCard = identityCard;
        }

        public String getProjectDepartmentName() {
            return projectDepartmentName;
        }

        public void setProjectDepartmentName(String projectDepartmentName) {
            this.projectDepartmentName = projectDepartmentName;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getTeam() {
            return team;
        }

        public void setTeam(String team) {
            this.team = team;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public boolean isClick() {
            return isClick;
        }

        public void setClick(boolean click) {
            isClick = click;
        }
    }
}
