/*
 * Holds one page of today's attendance counts by project: a paging block plus one entry per
 * project, and each entry points to a counts object. Both nested classes are inner rather than
 * static, so every instance belongs to an enclosing AttendanceStatisticsBean and must be created
 * as outer.new ProjectTodayAttendanceStatisticsAppVOS() or outer.new TodayProjectTurnOutVO().
 */
package com.valsario.jianyitong.model.wisdomsite;

import java.io.Serializable;
import java.util.List;

public class AttendanceStatisticsBean implements Serializable {

    private PageBean page;
    /**
     * Stored and returned by reference; null until set. Each entry holds one project's id, name
     * and counts.
     */
    private List<ProjectTodayAttendanceStatisticsAppVOS> projectTodayAttendanceStatisticsAppVOS;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<ProjectTodayAttendanceStatisticsAppVOS> getProjectTodayAttendanceStatisticsAppVOS() {
        return projectTodayAttendanceStatisticsAppVOS;
    }

    public void setProjectTodayAttendanceStatisticsAppVOS(List<ProjectTodayAttendanceStatisticsAppVOS> projectTodayAttendanceStatisticsAppVOS) {
        this.projectTodayAttendanceStatisticsAppVOS = projectTodayAttendanceStatisticsAppVOS;
    }

    public class ProjectTodayAttendanceStatisticsAppVOS implements Serializable{

        private int projectId;
        private String projectName;
        /**
         * Null when no counts were set for the project, so readers must check it before calling
         * its getters.
         */
        private TodayProjectTurnOutVO todayProjectTurnOutVO;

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

        public TodayProjectTurnOutVO getTodayProjectTurnOutVO() {
            return todayProjectTurnOutVO;
        }

        public void setTodayProjectTurnOutVO(TodayProjectTurnOutVO todayProjectTurnOutVO) {
            this.todayProjectTurnOutVO = todayProjectTurnOutVO;
        }


    }
    /**
     * The counts are stored as given and no relation among them is enforced. For example,
     * requiredAttendanceNum 10 with actualAttendanceNum 7 may carry any absenteeismUserNum, not
     * necessarily 3. Unset counts read as 0.
     */
    public class TodayProjectTurnOutVO  implements Serializable {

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
}
