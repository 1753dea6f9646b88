/*
 * Carries an attendance statistics reply: a page of per-worker rows (DataBean), a list of groups
 * (GroupListBean), and two totals held as text, attendanceTotalToday and totalTime. DataBean
 * implements Serializable, so a whole row can be passed as a Serializable extra in a Bundle or
 * Intent. GroupListBean does not implement it, so its entries cannot be passed that way. Most
 * fields are read-only; only ifAttendanceRequired on a row and projectDepartmentName on a group
 * can be changed after the reply is read.
 */
package com.valsario.jianyitong.model.wisdomsite;

import com.valsario.jianyitong.model.BasePageBean;

import java.io.Serializable;
import java.util.List;

import com.valsario.jianyitong.model.BaseResultModel;

public class StatisticsFragModel extends BaseResultModel {

    private List<GroupListBean> groupList;
    private List<DataBean> data;
    private BasePageBean page;
    private String attendanceTotalToday;
    private String totalTime;

    public List<GroupListBean> getGroupList() {
        return groupList;
    }

    public List<DataBean> getData() {
        return data;
    }

    public BasePageBean getPage() {
        return page;
    }

    public String getAttendanceTotalToday() {
        return attendanceTotalToday;
    }

    public String getTotalTime() {
        return totalTime;
    }

    /**
     * Every field is a String or an int, so default Java serialization covers the whole row with
     * no extra code. The durations and age stay text and need parsing before any arithmetic.
     */
    public static class DataBean implements Serializable {

        private String absentDuration;
        private String age;
        private String arriveLateDuration;
        private int companyId;
        private String companyName;
        private String extraWorkDuration;
        private String groupName;
        private String identityCard;
        private String identityName;
        /**
         * This int flag is the only field of the row with a setter, so callers can change it on a
         * row they hold. It reads 0 if never filled.
         */
        private int ifAttendanceRequired;
        private String img;
        private String leaveEarlyDuration;
        private String normalWorkDuration;
        private String projectAreaName;
        private int sex;
        private int userId;

        public String getAbsentDuration() {
            return absentDuration;
        }

        public String getAge() {
            return age;
        }

        public String getArriveLateDuration() {
            return arriveLateDuration;
        }

        public int getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getExtraWorkDuration() {
            return extraWorkDuration;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getIdentityCard() {
            return identityCard;
        }

        public String getIdentityName() {
            return identityName;
        }

        public int getIfAttendanceRequired() {
            return ifAttendanceRequired;
        }

        public void setIfAttendanceRequired(int ifAttendanceRequired) {
            this.ifAttendanceRequired = ifAttendanceRequired;
        }

        public String getImg() {
            return img;
        }

        public String getLeaveEarlyDuration() {
            return leaveEarlyDuration;
        }

        public String getNormalWorkDuration() {
            return normalWorkDuration;
        }

        public String getProjectAreaName() {
            return projectAreaName;
        }

        public int getSex() {
            return sex;
        }

        public int getUserId() {
            return userId;
        }
    }

    /**
     * A group entry naming a department and its parent department. Its name can be replaced
     * through the setter, for example to relabel the entry, while the id and the parent name stay
     * as read.
     */
    public static class GroupListBean {

        private String parentProjectDepartmentName;
        private String projectDepartmentName;

        public String getParentProjectDepartmentName() {
            return parentProjectDepartmentName;
        }

        public String getProjectDepartmentName() {
            return projectDepartmentName;
        }

        private int projectDepartmentId;
        

        public int getProjectDepartmentId() {
            return projectDepartmentId;
        }

        public void setProjectDepartmentName(String projectDepartmentName) {
            this.projectDepartmentName = projectDepartmentName;
        }
    }
}
