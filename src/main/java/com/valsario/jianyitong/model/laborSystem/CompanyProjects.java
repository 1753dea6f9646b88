/*
 * Lists projects as int id and name pairs; getProjectList returns the stored list itself, or null
 * when none was set, and no field has a setter.
 */
package com.valsario.jianyitong.model.laborSystem;

import java.util.List;

import com.valsario.jianyitong.model.BaseResultModel;

public class CompanyProjects extends BaseResultModel {

    private List<ProjectBean> projectList;

    public List<ProjectBean> getProjectList() {
        return projectList;
    }

    public static class ProjectBean {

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
