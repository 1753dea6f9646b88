/*
 * Holds one page of project stage records: a BasePageBean for the page and a list of DataBean
 * rows. Each row links a stage id to a project id and name. It also carries the stage's begin and
 * end dates, schedule, status and free-text information, plus the ids of the users who created and
 * last updated it. Every field is set and read as given: no dates are parsed and no status values
 * are checked.
 */
package com.valsario.jianyitong.model.index;

import com.valsario.jianyitong.model.BasePageBean;

import java.util.List;

public class ProjectStageDetailsListModel {
    private BasePageBean page;
    private List<DataBean> data;

    public BasePageBean getPage() {
        return page;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    /**
     * Returns the list field directly, so it is null until setData runs, and any edit is shared
     * with whoever else holds the list.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so rows can be built independently of the outer page object.
     */
    public static class DataBean {
        private String createTime;
        private int createUserId;
        private int projectId;
        private String projectName;
        /**
         * Begin and end dates are separate Strings with no check that the begin date comes first,
         * so a row may hold an end before its start.
         */
        private String projectStageDataBeginDate;
        private String projectStageDataEndDate;
        private String projectStageDataInformation;
        private String projectStageDataSchedule;
        /**
         * Status is text, not a number, so callers compare it as a string; a row never given a
         * status holds null.
         */
        private String projectStageDataStatus;
        private int projectStageId;
        /**
         * projectType and the user ids are ints that read 0 when never set, which cannot be told
         * apart from a real 0 value.
         */
        private int projectType;
        private int updateUserId;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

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

        public String getProjectStageDataBeginDate() {
            return projectStageDataBeginDate;
        }

        public void setProjectStageDataBeginDate(String projectStageDataBeginDate) {
            this.projectStageDataBeginDate = projectStageDataBeginDate;
        }

        public String getProjectStageDataEndDate() {
            return projectStageDataEndDate;
        }

        public void setProjectStageDataEndDate(String projectStageDataEndDate) {
            this.projectStageDataEndDate = projectStageDataEndDate;
        }

        public String getProjectStageDataInformation() {
            return projectStageDataInformation;
        }

        public void setProjectStageDataInformation(String projectStageDataInformation) {
            this.projectStageDataInformation = projectStageDataInformation;
        }

        public String getProjectStageDataSchedule() {
            return projectStageDataSchedule;
        }

        public void setProjectStageDataSchedule(String projectStageDataSchedule) {
            this.projectStageDataSchedule = projectStageDataSchedule;
        }

        public String getProjectStageDataStatus() {
            return projectStageDataStatus;
        }

        public void setProjectStageDataStatus(String projectStageDataStatus) {
            this.projectStageDataStatus = projectStageDataStatus;
        }

        public int getProjectStageId() {
            return projectStageId;
        }

        public void setProjectStageId(int projectStageId) {
            this.projectStageId = projectStageId;
        }

        public int getProjectType() {
            return projectType;
        }

        public void setProjectType(int projectType) {
            this.projectType = projectType;
        }

        public int getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(int updateUserId) {
            this.updateUserId = updateUserId;
        }
    }

}
