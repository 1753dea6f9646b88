package com.valsario.jianyitong.model.laborSystem;

import java.util.List;

import com.valsario.jianyitong.model.BaseResultModel;

public class CompanyProjects extends BaseResultModel {

    private List<ProjectBean> projectList;

    public List<ProjectBean> getProjectList() {
        return projectList;
    }

    public static class ProjectBean {
    }
}
