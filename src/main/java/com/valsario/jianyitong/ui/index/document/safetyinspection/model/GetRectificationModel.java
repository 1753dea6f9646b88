/*
 * Holds one page of rectification entries and the paging state that describes that page. It has no
 * logic of its own. A GetRectificationModel owns a list of DataBean rows and one PageBean, and
 * each accessor only reads or replaces a field. Every field is a reference type, so any of them
 * may be null, and nothing here checks values or supplies defaults.
 */
package com.valsario.jianyitong.ui.index.document.safetyinspection.model;

import androidx.annotation.Keep;

import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

@Keep
public class GetRectificationModel extends BaseResultModel {

    private List<DataBean> data;
    private PageBean page;

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the returned list
     * changes this model. It is null until setData runs.
     */
    public List<DataBean> getData() {
        return data;
    }

    public PageBean getPage() {
        return page;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    @Keep
    public static class DataBean {

        /**
         * checkResult and projectCheckId are Integer, so unboxing either into an int while it is
         * null throws NullPointerException. Test for null first.
         */
        private Integer checkResult;
        /**
         * checkTime, rectificationDate and rectificationTime are kept as plain strings, with no
         * parsing or format check here.
         */
        private String checkTime;
        /**
         * picIds is typed Object, so readers must check its runtime type before casting it. A
         * wrong cast throws ClassCastException.
         */
        private Object picIds;
        private String problemDescription;
        private Integer projectCheckId;
        private String recheckUserName;
        private String rectificationDate;
        private String rectificationTime;
        private String rectificationUserName;

        public Integer getCheckResult() {
            return checkResult;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public Object getPicIds() {
            return picIds;
        }

        public String getProblemDescription() {
            return problemDescription;
        }

        public Integer getProjectCheckId() {
            return projectCheckId;
        }

        public String getRecheckUserName() {
            return recheckUserName;
        }

        public String getRectificationDate() {
            return rectificationDate;
        }

        public String getRectificationTime() {
            return rectificationTime;
        }

        public String getRectificationUserName() {
            return rectificationUserName;
        }

        public void setCheckResult(Integer checkResult) {
            this.checkResult = checkResult;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }

        public void setPicIds(Object picIds) {
            this.picIds = picIds;
        }

        public void setProblemDescription(String problemDescription) {
            this.problemDescription = problemDescription;
        }

        public void setProjectCheckId(Integer projectCheckId) {
            this.projectCheckId = projectCheckId;
        }

        public void setRecheckUserName(String recheckUserName) {
            this.recheckUserName = recheckUserName;
        }

        public void setRectificationDate(String rectificationDate) {
            this.rectificationDate = rectificationDate;
        }

        public void setRectificationTime(String rectificationTime) {
            this.rectificationTime = rectificationTime;
        }

        public void setRectificationUserName(String rectificationUserName) {
            this.rectificationUserName = rectificationUserName;
        }
    }

    @Keep
    public static class PageBean {

        /**
         * Both flags are Boolean, so using one directly as an if condition while it is null throws
         * NullPointerException.
         */
        private Boolean ifFirstPage;
        private Boolean ifLastPage;
        private Integer pageIndex;
        private Integer pageSize;
        /**
         * pageTotal and recordTotal are stored exactly as set and are never derived from each
         * other. With recordTotal 45 and pageSize 20, nothing here computes a pageTotal of 3.
         */
        private Integer pageTotal;
        private Integer recordTotal;

        public Boolean getIfFirstPage() {
            return ifFirstPage;
        }

        public Boolean getIfLastPage() {
            return ifLastPage;
        }

        public Integer getPageIndex() {
            return pageIndex;
        }

        public Integer getPageSize() {
            return pageSize;
        }

        public Integer getPageTotal() {
            return pageTotal;
        }

        public Integer getRecordTotal() {
            return recordTotal;
        }

        public void setIfFirstPage(Boolean ifFirstPage) {
            this.ifFirstPage = ifFirstPage;
        }

        public void setIfLastPage(Boolean ifLastPage) {
            this.ifLastPage = ifLastPage;
        }

        public void setPageIndex(Integer pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setPageSize(Integer pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageTotal(Integer pageTotal) {
            this.pageTotal = pageTotal;
        }

        public void setRecordTotal(Integer recordTotal) {
            this.recordTotal = recordTotal;
        }
    }
}
