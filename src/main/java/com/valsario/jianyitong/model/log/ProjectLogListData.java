/*
 * Describes one page of project log results in two shapes: a data list of DataBenModel project
 * summaries and a logVos list of LogVosBean per-project log states, both paired with the same
 * BasePageBean. DataBenModel keeps its estimate dates as Strings, whereas LogVosBean keeps every
 * date as a long, so values from the two lists need converting before they can be compared. Every
 * member is a field with a getter and setter and no checks, so the object holds exactly what the
 * caller or parser fills in.
 */
package com.valsario.jianyitong.model.log;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

public class ProjectLogListData extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private BasePageBean page;
    /**
     * Either list may be null on its own, since each has its own setter and no default; getData
     * and getLogVos return the stored reference, not a copy.
     */
    private List<DataBenModel> data;
    private List<LogVosBean> logVos;

    public List<DataBenModel> getData() {
        return data;
    }

    public List<LogVosBean> getLogVos() {
        return logVos;
    }

    public BasePageBean getPage() {
        return page;
    }

    public void setData(List<DataBenModel> data) {
        this.data = data;
    }

    public void setLogVos(List<LogVosBean> logVos) {
        this.logVos = logVos;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    /**
     * Declared as a static nested class, so an instance holds no reference to an enclosing
     * ProjectLogListData and can be created without one.
     */
    public static class DataBenModel {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int projectId;
        private String estimateBeginDate;
        private String estimateEndDate;
        /**
         * A plain double with no range check; nothing here fixes its scale.
         */
        private double actualProcess;
        private int projectType;
        private String projectName;

        public double getActualProcess() {
            return actualProcess;
        }

        public String getEstimateBeginDate() {
            return estimateBeginDate;
        }

        public String getEstimateEndDate() {
            return estimateEndDate;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        /**
         * The accessor pair spells the property Projecttype while the field is projectType, so a
         * mapper that works from getter names sees projecttype and one that reads fields sees
         * projectType.
         */
        public int getProjecttype() {
            return projectType;
        }

        public void setActualProcess(double actualProcess) {
            this.actualProcess = actualProcess;
        }

        public void setEstimateBeginDate(String estimateBeginDate) {
            this.estimateBeginDate = estimateBeginDate;
        }

        public void setEstimateEndDate(String estimateEndDate) {
            this.estimateEndDate = estimateEndDate;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setProjecttype(int projecttype) {
            this.projectType = projecttype;
        }
    }

    /**
     * Like DataBenModel, this class is static nested, so it can be built without an enclosing
     * ProjectLogListData.
     */
    public static class LogVosBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int stopWorkDay;
        private int projectId;
        private String constructionName;
        /**
         * Every date in this class is a long, so an absent date reads as 0 rather than null and
         * cannot be told apart from a real 0 value.
         */
        private long realBeginDate;
        private int lack;
        /**
         * Held as a String while the neighbouring flags retroactively and submitted are ints, so
         * an absent value reads as null here but as 0 for those.
         */
        private String ifCollect;
        private long cutoffLogDate;
        private long beginLogDate;
        private long end;
        private long acceptanceDate;
        /**
         * Same numeric kind as DataBenModel.actualProcess, a double, but stored under a different
         * name.
         */
        private double projectProcess;
        private long realEndDate;
        private String projectName;
        private int retroactively;
        private int projectType;
        private int submitted;

        public long getAcceptanceDate() {
            return acceptanceDate;
        }

        public long getBeginLogDate() {
            return beginLogDate;
        }

        public String getConstructionName() {
            return constructionName;
        }

        public long getCutoffLogDate() {
            return cutoffLogDate;
        }

        public long getEnd() {
            return end;
        }

        public String getIfCollect() {
            return ifCollect;
        }

        public int getLack() {
            return lack;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public double getProjectProcess() {
            return projectProcess;
        }

        public int getProjectType() {
            return projectType;
        }

        public long getRealBeginDate() {
            return realBeginDate;
        }

        public long getRealEndDate() {
            return realEndDate;
        }

        public int getRetroactively() {
            return retroactively;
        }

        public int getStopWorkDay() {
            return stopWorkDay;
        }

        public int getSubmitted() {
            return submitted;
        }

        public void setAcceptanceDate(long acceptanceDate) {
            this.acceptanceDate = acceptanceDate;
        }

        public void setBeginLogDate(long beginLogDate) {
            this.beginLogDate = beginLogDate;
        }

        public void setConstructionName(String constructionName) {
            this.constructionName = constructionName;
        }

        public void setCutoffLogDate(long cutoffLogDate) {
            this.cutoffLogDate = cutoffLogDate;
        }

        public void setEnd(long end) {
            this.end = end;
        }

        public void setIfCollect(String ifCollect) {
            this.ifCollect = ifCollect;
        }

        public void setLack(int lack) {
            this.lack = lack;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setProjectProcess(double projectProcess) {
            this.projectProcess = projectProcess;
        }

        public void setProjectType(int projectType) {
            this.projectType = projectType;
        }

        public void setRealBeginDate(long realBeginDate) {
            this.realBeginDate = realBeginDate;
        }

        public void setRealEndDate(long realEndDate) {
            this.realEndDate = realEndDate;
        }

        public void setRetroactively(int retroactively) {
            this.retroactively = retroactively;
        }

        public void setStopWorkDay(int stopWorkDay) {
            this.stopWorkDay = stopWorkDay;
        }

        public void setSubmitted(int submitted) {
            this.submitted = submitted;
        }
    }
}
