/*
 * Holds a page of per-project labour statistics: a PageBean plus a list in which each entry names
 * a project and points to one object holding its company, job and user counts. Values are stored
 * and returned exactly as set, and no totals are computed here.
 */
package com.valsario.jianyitong.model.wisdomsite;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

/**
 * 劳务公司统计
 */
public class LaborCompanyStatisticsBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PageBean page;
    /**
     * The accessors are named getList and setList, not after this field. Bean-style tools
     * therefore see a property called list, while anything that reads fields directly sees
     * projectLaberInformationVOList.
     */
    private List<ProjectLaberInformationVOList> projectLaberInformationVOList;



    public List<ProjectLaberInformationVOList> getList() {
        return projectLaberInformationVOList;
    }

    public PageBean getPage() {
        return page;
    }

    public void setList(List<ProjectLaberInformationVOList> projectLaberInformationVOList) {
        this.projectLaberInformationVOList = projectLaberInformationVOList;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }


    /**
     * Each instance is a single element of the outer list, one per project. The counts sit one
     * level down in projectLabourServiceInformationAppVO, which stays null until set.
     */
    public class ProjectLaberInformationVOList implements Serializable {
        //项目维度统计

        public static ChangeQuickRedirect changeQuickRedirect;
        private int projectId;
        private ProjectLabourServiceInformationAppVO projectLabourServiceInformationAppVO;
        private String projectName;

        public int getProjectId() {
            return projectId;
        }

        public ProjectLabourServiceInformationAppVO getProjectLabourServiceInformationAppVO() {
            return projectLabourServiceInformationAppVO;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setProjectLabourServiceInformationAppVO(ProjectLabourServiceInformationAppVO projectLabourServiceInformationAppVO) {
            this.projectLabourServiceInformationAppVO = projectLabourServiceInformationAppVO;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }
    }

    public class ProjectLabourServiceInformationAppVO implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Three plain int counts that default to 0 when never set. A project with no figures
         * therefore reads as zero companies, jobs and users rather than as missing.
         */
        private int companyNum;
        private int jobNum;
        private int userNum;

        public int getCompanyNum() {
            return companyNum;
        }

        public int getJobNum() {
            return jobNum;
        }

        public int getUserNum() {
            return userNum;
        }

        public void setCompanyNum(int companyNum) {
            this.companyNum = companyNum;
        }

        public void setJobNum(int jobNum) {
            this.jobNum = jobNum;
        }

        public void setUserNum(int userNum) {
            this.userNum = userNum;
        }
    }
}
