/*
 * Carries one page of per-project statistics: a list of Data rows plus a BasePageBean page
 * descriptor. Both are reached through plain getter/setter pairs that neither check nor copy what
 * they store. Both fields stay null until set, so callers must test for null before iterating data
 * or reading page.
 */
package com.valsario.jianyitong.model;

import java.util.List;

public class StatisticDataBean {
    private List<Data> data;
    private BasePageBean page;

    public List<Data> getData() {
        return data;
    }

    public BasePageBean getPage() {
        return page;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    /**
     * Data is a non-static inner class, so every instance is tied to an enclosing
     * StatisticDataBean. Code outside this class must create it from an existing bean, as in
     * bean.new Data().
     */
    public class Data {
        /**
         * Every numeric field reads 0 when never set, so an absent value cannot be told apart from
         * a real zero. The two String fields, ifCollect and projectName, read null instead.
         */
        private int approveProgress;
        private long begin;
        private long end;
        private String ifCollect;
        private long logEndTime;
        private long none;
        /**
         * process is the only floating-point field and is stored and returned unchanged, with no
         * range check.
         */
        private double process;
        private int projectId;
        private String projectName;
        private int projectType;
        private int retroactively;
        private int stop;
        private int total;

        public int getApproveProgress() {
            return approveProgress;
        }

        public long getBegin() {
            return begin;
        }

        public long getEnd() {
            return end;
        }

        /**
         * The accessor pair is spelled Ifcollect while the field is ifCollect. Anything that
         * matches by property name through these methods sees ifcollect, and anything that matches
         * by field name sees ifCollect.
         */
        public String getIfcollect() {
            return ifCollect;
        }

        public long getLogEndTime() {
            return logEndTime;
        }

        public long getNone() {
            return none;
        }

        public double getProcess() {
            return process;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public int getProjectType() {
            return projectType;
        }

        public int getRetroactively() {
            return retroactively;
        }

        public int getStop() {
            return stop;
        }

        public int getTotal() {
            return total;
        }

        public void setApproveProgress(int approveProgress) {
            this.approveProgress = approveProgress;
        }

        public void setBegin(long begin) {
            this.begin = begin;
        }

        public void setEnd(long end) {
            this.end = end;
        }

        public void setIfcollect(String ifCollect) {
            this.ifCollect = ifCollect;
        }

        public void setLogEndTime(long logEndTime) {
            this.logEndTime = logEndTime;
        }

        public void setNone(long none) {
            this.none = none;
        }

        public void setProcess(double process) {
            this.process = process;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setProjectType(int projectType) {
            this.projectType = projectType;
        }

        public void setRetroactively(int retroactively) {
            this.retroactively = retroactively;
        }

        public void setStop(int stop) {
            this.stop = stop;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
