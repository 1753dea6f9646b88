package com.valsario.jianyitong.model;

import java.util.List;

public class SelectTopJobListBean {

    private String rootDepartment;
    private List<DepartmentsBean> departments;
    private List<JobsUsersMessageBean> jobsUsersMessage;
    private int companyStatus;
    private String companyLogo;

    public String getRootDepartment() {
        return rootDepartment;
    }

    public List<DepartmentsBean> getDepartments() {
        return departments;
    }

    public List<JobsUsersMessageBean> getJobsUsersMessage() {
        return jobsUsersMessage;
    }

    public int getCompanyStatus() {
        return companyStatus;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public static class DepartmentsBean {

        public static class ProjectDepartmentBean {
        }
    }

    public static class JobsUsersMessageBean {
    }
}
