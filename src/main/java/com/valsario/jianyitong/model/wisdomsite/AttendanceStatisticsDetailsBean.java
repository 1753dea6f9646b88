/*
 * Holds today's attendance statistics per project. Each project entry carries three lists: company
 * counts for today, project counts for today, and a dated history of company counts. Data nests
 * top-down, from the outer list of TodayAttendanceStatisticsVOList entries down to those three
 * count classes. Every class is inner rather than static, so its instances need an enclosing
 * AttendanceStatisticsDetailsBean, and every accessor only reads or assigns a field.
 */
package com.valsario.jianyitong.model.wisdomsite;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AttendanceStatisticsDetailsBean implements Serializable {

    /**
     * Null until set, and kept and returned by reference, so edits made through the getter change
     * this bean.
     */
    private List<TodayAttendanceStatisticsVOList> todayAttendanceStatisticsVOList;

    public List<TodayAttendanceStatisticsVOList> getTodayAttendanceStatisticsVOList() {
        return todayAttendanceStatisticsVOList;
    }

    public void setTodayAttendanceStatisticsVOList(List<TodayAttendanceStatisticsVOList> todayAttendanceStatisticsVOList) {
        this.todayAttendanceStatisticsVOList = todayAttendanceStatisticsVOList;
    }

    /**
     * Per-department counts for today. The absence count is absenteeismNum here but
     * absenteeismUserNum in TodayProjectTurnOutVO, so code that handles both must call the
     * matching getter.
     */
    public class TodayCompanyTurnOutVO implements Serializable {

        private int requiredAttendanceNum;
        private int actualAttendanceNum;
        /**
         * No relation to the other two counts is enforced: required 12, actual 9 and absent 2 are
         * stored just as given.
         */
        private int absenteeismNum;
        private String departmentName;

        public int getRequiredAttendanceNum() {
            return requiredAttendanceNum;
        }

        public void setRequiredAttendanceNum(int requiredAttendanceNum) {
            this.requiredAttendanceNum = requiredAttendanceNum;
        }

        public int getActualAttendanceNum() {
            return actualAttendanceNum;
        }

        public void setActualAttendanceNum(int actualAttendanceNum) {
            this.actualAttendanceNum = actualAttendanceNum;
        }

        public int getAbsenteeismNum() {
            return absenteeismNum;
        }

        public void setAbsenteeismNum(int absenteeismNum) {
            this.absenteeismNum = absenteeismNum;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

    }

    /**
     * Has the same fields as AttendanceStatisticsBean.TodayProjectTurnOutVO but is a separate
     * inner class of a different outer class. An object of one type cannot be assigned to a
     * variable of the other, so data must be copied field by field.
     */
    public class TodayProjectTurnOutVO implements Serializable {

        private int requiredAttendanceNum;
        private int actualAttendanceNum;
        private int absenteeismUserNum;

        public int getRequiredAttendanceNum() {
            return requiredAttendanceNum;
        }

        public void setRequiredAttendanceNum(int requiredAttendanceNum) {
            this.requiredAttendanceNum = requiredAttendanceNum;
        }

        public int getActualAttendanceNum() {
            return actualAttendanceNum;
        }

        public void setActualAttendanceNum(int actualAttendanceNum) {
            this.actualAttendanceNum = actualAttendanceNum;
        }

        public int getAbsenteeismUserNum() {
            return absenteeismUserNum;
        }

        public void setAbsenteeismUserNum(int absenteeismUserNum) {
            this.absenteeismUserNum = absenteeismUserNum;
        }

    }

    public class TodayAttendanceStatisticsVOList implements Serializable {

        private int projectId;
        private String projectName;
        /**
         * Declared as List, while the two today fields below are ArrayList. Their setters accept
         * only ArrayList instances, so callers holding another List type must first copy it into
         * an ArrayList.
         */
        private List<ProjectHistoryCompanyTurnOutVO> projectHistoryCompanyTurnOutVO;
        private ArrayList<TodayCompanyTurnOutVO> todayCompanyTurnOutVO;
        /**
         * Nothing here limits the size of this list, so an empty list or several project entries
         * are kept as given.
         */
        private ArrayList<TodayProjectTurnOutVO> todayProjectTurnOutVO;

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public List<ProjectHistoryCompanyTurnOutVO> getProjectHistoryCompanyTurnOutVO() {
            return projectHistoryCompanyTurnOutVO;
        }

        public void setProjectHistoryCompanyTurnOutVO(List<ProjectHistoryCompanyTurnOutVO> projectHistoryCompanyTurnOutVO) {
            this.projectHistoryCompanyTurnOutVO = projectHistoryCompanyTurnOutVO;
        }

        public ArrayList<TodayCompanyTurnOutVO> getTodayCompanyTurnOutVO() {
            return todayCompanyTurnOutVO;
        }

        public void setTodayCompanyTurnOutVO(ArrayList<TodayCompanyTurnOutVO> todayCompanyTurnOutVO) {
            this.todayCompanyTurnOutVO = todayCompanyTurnOutVO;
        }

        public ArrayList<TodayProjectTurnOutVO> getTodayProjectTurnOutVO() {
            return todayProjectTurnOutVO;
        }

        public void setTodayProjectTurnOutVO(ArrayList<TodayProjectTurnOutVO> todayProjectTurnOutVO) {
            this.todayProjectTurnOutVO = todayProjectTurnOutVO;
        }


    }

    /**
     * One history point of company counts with its time. Like the other classes here, it
     * implements Serializable.
     */
    public class ProjectHistoryCompanyTurnOutVO implements Serializable {

        private int requiredAttendanceNum;
        private int actualAttendanceNum;
        private int absenteeismNum;
        /**
         * A String that is never parsed here, so any sorting by time compares text, not dates.
         */
        private String time;

        public int getRequiredAttendanceNum() {
            return requiredAttendanceNum;
        }

        public void setRequiredAttendanceNum(int requiredAttendanceNum) {
            this.requiredAttendanceNum = requiredAttendanceNum;
        }

        public int getActualAttendanceNum() {
            return actualAttendanceNum;
        }

        public void setActualAttendanceNum(int actualAttendanceNum) {
            this.actualAttendanceNum = actualAttendanceNum;
        }

        public int getAbsenteeismNum() {
            return absenteeismNum;
        }

        public void setAbsenteeismNum(int absenteeismNum) {
            this.absenteeismNum = absenteeismNum;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
