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

        private String projectDepartment;

        public String getProjectDepartment() {
            return projectDepartment;
        }

        public void setProjectDepartment(String projectDepartment) {
            this.projectDepartment = projectDepartment;
        }

        public static class ProjectDepartmentBean {

            private int companyId;
            private int projectDepartmentId;

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public void setProjectDepartmentId(int projectDepartmentId) {
                this.projectDepartmentId = projectDepartmentId;
            }
        }
    }

    public static class JobsUsersMessageBean {

        private String avatarUrl;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        private int departmentId;
        private String departmentName;
        private int jobId;
        private String jobName;
        private String mobile;
        private int userId;
        private String userName;

        public int getDepartmentId() {
            return departmentId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public int getJobId() {
            return jobId;
        }

        public String getJobName() {
            return jobName;
        }

        public String getMobile() {
            return mobile;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }
    }
}
