/*
 * Holds a list of custom projects on top of the BaseResultModel fields, each project giving its
 * name, an int id and an end date stored as a long.
 */
package com.valsario.jianyitong.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomProjectBean extends BaseResultModel {

    /**
     * Starts as an empty ArrayList, so a fresh object returns an empty list rather than null.
     */
    private List<ProjectListBean> projectList = new ArrayList<>();

    public List<ProjectListBean> getProjectList() {
        return projectList;
    }

    public static class ProjectListBean implements Serializable {

        private String projectName;

        public String getProjectName() {
            return projectName;
        }

        private long endDate;
        private int id;

        public long getEndDate() {
            return endDate;
        }

        public int getId() {
            return id;
        }
    }
}
