/*
 * Lists the users tied to an attendance rule, one record per user, on top of what BaseResultModel
 * carries. Each record only stores and returns its fields. The photo, department, identity and
 * team values are plain Strings with no format checks.
 */
package com.valsario.jianyitong.model.wisdomsite;

import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

public class AttendanceRuleUserVOSModel extends BaseResultModel{

    /**
     * Null until the setter is called, so an unset model yields null rather than an empty list;
     * once set, the list is kept and returned by reference.
     */
    private List<AttendanceRuleUserVOSBean> attendanceRuleUserVOS;

    public List<AttendanceRuleUserVOSBean> getAttendanceRuleUserVOS() {
        return attendanceRuleUserVOS;
    }

    public void setAttendanceRuleUserVOS(List<AttendanceRuleUserVOSBean> attendanceRuleUserVOS) {
        this.attendanceRuleUserVOS = attendanceRuleUserVOS;
    }

    public static class AttendanceRuleUserVOSBean {

        private String collectImg;
        private String projectDepartmentName;
        private String identityCard;
        private String team;
        /**
         * A String here, unlike the int ids in the rule models, so comparing a user id with those
         * ids needs a conversion.
         */
        private String userId;
        private String userName;
        /**
         * A boxed Integer, so an absent value stays null instead of defaulting to 0. Assigning a
         * null sex to an int throws NullPointerException when it unboxes.
         */
        private Integer sex;

        public String getCollectImg() {
            return collectImg;
        }

        public void setCollectImg(String collectImg) {
            this.collectImg = collectImg;
        }

        public String getProjectDepartmentName() {
            return projectDepartmentName;
        }

        public void setProjectDepartmentName(String projectDepartmentName) {
            this.projectDepartmentName = projectDepartmentName;
        }

        public String getIdentityCard() {
            return identityCard;
        }

        public void setIdentityCard(String identityCard) {
            this.identityCard = identityCard;
        }

        public String getTeam() {
            return team;
        }

        public void setTeam(String team) {
            this.team = team;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public Integer getSex() {
            return sex;
        }

        public void setSex(Integer sex) {
            this.sex = sex;
        }
    }
}
