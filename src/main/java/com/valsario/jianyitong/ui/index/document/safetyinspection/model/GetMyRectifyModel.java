/*
 * One page of the records waiting for the user's rectification or recheck (myRectifyUrl, dataType
 * 1 or 2). MyRectifyActivity reads the rows from records, the upcoming tab from data.
 */
package com.valsario.jianyitong.ui.index.document.safetyinspection.model;

import androidx.annotation.Keep;

import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

/**
 * 我的整改模型
 */
@Keep
public class GetMyRectifyModel extends BaseResultModel {

    /**
     * Both lists hold the same row type and start as null, because nothing here initialises them,
     * so a response that omits either key leaves that getter returning null rather than an empty
     * list.
     */
    private List<MyReplyBean> data;
    /**
     * Nothing in this class merges or copies rows between records and data; a caller must pick one
     * list, and changing which one it reads changes which rows appear.
     */
    private List<MyReplyBean> records;

    /**
     * Returns the stored list itself rather than a copy, so a caller that adds or removes rows
     * also changes what this model holds.
     */
    public List<MyReplyBean> getData() {
        return data;
    }

    public void setData(List<MyReplyBean> data) {
        this.data = data;
    }

    public List<MyReplyBean> getRecords() {
        return records;
    }

    /**
     * Stores the given reference as is, null included, with no copy and no check.
     */
    public void setRecords(List<MyReplyBean> records) {
        this.records = records;
    }

    /**
     * One row, opened in ReviewedActivity by projectCheckId: checkResult 2 waits for
     * rectification (createTime shown), 3 waits for recheck (rectifyTime shown).
     */
    @Keep
    public static class MyReplyBean {

        /**
         * checkResult is a boxed Integer, so it can be null; comparing it to an int literal with
         * == unboxes it and throws NullPointerException when the value is missing.
         */
        private Integer checkResult;
        private String companyName;
        private String createTime;
        private String projectName;
        private String rectificationContent;
        /**
         * rectificationTime and rectifyTime are separate fields with near-identical names, so a
         * getter chosen by mistake shows the other time without any error.
         */
        private String rectificationTime;
        private String rectifyTime;
        /**
         * projectCheckId is an Integer while projectId is a Long, so moving an id between the two
         * needs an explicit conversion; both are null when absent.
         */
        private Integer projectCheckId;
        private Long projectId;

        public Integer getCheckResult() {
            return checkResult;
        }

        public void setCheckResult(Integer checkResult) {
            this.checkResult = checkResult;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getRectificationContent() {
            return rectificationContent;
        }

        public void setRectificationContent(String rectificationContent) {
            this.rectificationContent = rectificationContent;
        }

        public String getRectificationTime() {
            return rectificationTime;
        }

        public void setRectificationTime(String rectificationTime) {
            this.rectificationTime = rectificationTime;
        }

        public String getRectifyTime() {
            return rectifyTime;
        }

        public void setRectifyTime(String rectifyTime) {
            this.rectifyTime = rectifyTime;
        }

        public Integer getProjectCheckId() {
            return projectCheckId;
        }

        public void setProjectCheckId(Integer projectCheckId) {
            this.projectCheckId = projectCheckId;
        }

        public Long getProjectId() {
            return projectId;
        }

        public void setProjectId(Long projectId) {
            this.projectId = projectId;
        }
    }
}
