/*
 * A page of projects for a contract search: paging held in a BasePageBean, plus the projects on
 * that page, each with an id and a name.
 */
package com.valsario.jianyitong.model.contract;

import com.valsario.jianyitong.model.BasePageBean;

import java.util.List;

import com.valsario.jianyitong.model.BaseResultModel;

public class SearchAllContractModel extends BaseResultModel {

    private BasePageBean page;
    /**
     * Null when unset, since the field has no initializer; check it before iterating.
     */
    private List<ProjectsBean> projects;

    public BasePageBean getPage() {
        return page;
    }

    public List<ProjectsBean> getProjects() {
        return projects;
    }

    public static class ProjectsBean {

        private int projectId;
        private String projectName;

        public int getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }
    }
}
