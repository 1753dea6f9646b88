/*
 * Holds entry and exit counts across projects: company-wide totals for today, paging data in a
 * PageBean, and a ProjectList row per project with today and history counts. It is a plain holder,
 * and nothing here sums the rows. The top-level totals are whatever the source sent, and they need
 * not equal the sum of the rows on the current page, as the sample shows with 423 against a row of
 * 93. Unset ints read 0 and unset references read null.
 */
package com.valsario.jianyitong.model.wisdomsite;

import java.io.Serializable;
import java.util.List;

public class CompanyCountBean {

    /**
     * page : {"pageIndex":1,"pageSize":5,"totalPageCount":1,"totalRows":5}
     * projectList : [{"historyInTimes":93,"historyOutTimes":0,"projectId":1,"projectName":"...","todayInTimes":93,
     * "todayOutTimes":0}]
     * todayInTimes : 423
     * todayOutTimes : 179
     */

    private PageBean page;
    private int todayInTimes;
    private int todayOutTimes;
    /**
     * Null if never set, so check it before iterating.
     */
    private List<ProjectList> projectList;

    public PageBean getPage() {
        return page;
    }

    public List<ProjectList> getProjectList() {
        return projectList;
    }

    public int getTodayInTimes() {
        return todayInTimes;
    }

    public int getTodayOutTimes() {
        return todayOutTimes;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public void setProjectList(List<ProjectList> projectList) {
        this.projectList = projectList;
    }

    public void setTodayInTimes(int todayInTimes) {
        this.todayInTimes = todayInTimes;
    }

    public void setTodayOutTimes(int todayOutTimes) {
        this.todayOutTimes = todayOutTimes;
    }

    /**
     * Per-project row, marked Serializable and declared as a non-static inner class, so each
     * instance belongs to an enclosing CompanyCountBean.
     */
    public class ProjectList implements Serializable{
        /**
         * historyInTimes : 93
         * historyOutTimes : 0
         * projectId : 1
         * todayInTimes : 93
         * todayOutTimes : 0
         */

        private int historyInTimes;
        private int historyOutTimes;
        private int projectId;
        /**
         * The only non-int field in the row; it is absent from the key list just above, though the
         * outer sample includes it.
         */
        private String projectName;
        /**
         * Shares its name with the outer total, but this one belongs to a single project row, and
         * the two are independent fields.
         */
        private int todayInTimes;
        private int todayOutTimes;

        public int getHistoryInTimes() {
            return historyInTimes;
        }

        public int getHistoryOutTimes() {
            return historyOutTimes;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public int getTodayInTimes() {
            return todayInTimes;
        }

        public int getTodayOutTimes() {
            return todayOutTimes;
        }

        public void setHistoryInTimes(int historyInTimes) {
            this.historyInTimes = historyInTimes;
        }

        public void setHistoryOutTimes(int historyOutTimes) {
            this.historyOutTimes = historyOutTimes;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setTodayInTimes(int todayInTimes) {
            this.todayInTimes = todayInTimes;
        }

        public void setTodayOutTimes(int todayOutTimes) {
            this.todayOutTimes = todayOutTimes;
        }
    }
}
