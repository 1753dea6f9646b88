/*
 * Wraps one page of search-alert results: a BasePageBean for paging plus a list of project
 * entries. Each entry has an id, a name and a boolean flag that starts false.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class SearchAlertModel extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Accessor names differ from the fields. getData and setData use projectListVOS, and
     * getPageBean and setPageBean use page, so anything that maps by field name sees those names.
     */
    public List<SearchAlertModel.SearchAlertDataModel> getData() {
        return projectListVOS;
    }

    public void setData(List<SearchAlertDataModel> data) {
        this.projectListVOS = data;
    }

    public BasePageBean getPageBean() {
        return page;
    }

    public void setPageBean(BasePageBean pageBean) {
        this.page = pageBean;
    }

    private BasePageBean page;
    private List<SearchAlertModel.SearchAlertDataModel> projectListVOS;

    /**
     * This is a static nested class, so instances keep no reference to an enclosing
     * SearchAlertModel and need no such instance to be created.
     */
    public static class SearchAlertDataModel {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public boolean isIscontorl() {
            return iscontorl;
        }

        public void setIscontorl(boolean iscontorl) {
            this.iscontorl = iscontorl;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        private String projectId;
        private String projectName;
        private boolean iscontorl = false;
    }
}
