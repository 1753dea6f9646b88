/*
 * Describes a company's top level of departments and staff: a root department, the departments
 * under it (each wrapping one project-department record), and the users with their job and
 * department. It also carries a company status code and a logo string. The user entry type is
 * reused by SelectinProjectUserBean, and this class does not extend BaseResultModel.
 */
package com.valsario.jianyitong.model;

import java.io.Serializable;
import java.util.List;

public class SelectTopJobListBean {

    /**
     * Uses the same type as the record inside each departments entry, but is held directly rather
     * than wrapped in a DepartmentsBean.
     */
    private DepartmentsBean.ProjectDepartmentBean rootDepartment;
    private List<DepartmentsBean> departments;
    private List<JobsUsersMessageBean> jobsUsersMessage;
    private int companyStatus;
    private String companyLogo;

    public DepartmentsBean.ProjectDepartmentBean getRootDepartment() {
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

    /**
     * This class and ProjectDepartmentBean are the only types in this file with setters, so their
     * entries can be built or edited after creation rather than only read.
     */
    public static class DepartmentsBean {

        private ProjectDepartmentBean projectDepartment;

        public ProjectDepartmentBean getProjectDepartment() {
            return projectDepartment;
        }

        public void setProjectDepartment(ProjectDepartmentBean projectDepartment) {
            this.projectDepartment = projectDepartment;
        }

        public static class ProjectDepartmentBean {

            private int companyId;
            private int projectDepartmentId;
            private String projectDepartmentName;

            public int getCompanyId() {
                return companyId;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public int getProjectDepartmentId() {
                return projectDepartmentId;
            }

            public void setProjectDepartmentId(int projectDepartmentId) {
                this.projectDepartmentId = projectDepartmentId;
            }

            public String getProjectDepartmentName() {
                return projectDepartmentName;
            }

            public void setProjectDepartmentName(String projectDepartmentName) {
                this.projectDepartmentName = projectDepartmentName;
            }
        }
    }

    /**
     * Serializable, so every field it holds must itself be serializable; String and int are.
     * Adding a field of a non-serializable type would make serializing an instance fail.
     */
    public static class JobsUsersMessageBean implements Serializable {

        private String avatarUrl;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        /**
         * Carries both the department and the job as an id and a name, so an entry can be shown
         * without looking either one up.
         */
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
