/*
 * Holds one person's identity for a list of recent contacts: user id and name, mobile, company
 * role type, and both company and project department ids with names. Fields are set and read
 * independently. Unset ints read as 0 and unset strings as null.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

public class RecentPerson {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int companyDepartmentId;
    private String companyDepartmentName;
    /**
     * Plain int code with no constants or validation in this class.
     */
    private int companyRoleType;
    private String mobile;
    /**
     * Project department data is kept alongside company department data. Nothing links or checks
     * the two pairs.
     */
    private int projectDepartmentId;
    private String projectDepartmentName;
    private int userId;
    private String userName;

    public int getCompanyDepartmentId() {
        return companyDepartmentId;
    }

    public String getCompanyDepartmentName() {
        return companyDepartmentName;
    }

    public int getCompanyRoleType() {
        return companyRoleType;
    }

    public String getMobile() {
        return mobile;
    }

    public int getProjectDepartmentId() {
        return projectDepartmentId;
    }

    public String getProjectDepartmentName() {
        return projectDepartmentName;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setCompanyDepartmentId(int companyDepartmentId) {
        this.companyDepartmentId = companyDepartmentId;
    }

    public void setCompanyDepartmentName(String companyDepartmentName) {
        this.companyDepartmentName = companyDepartmentName;
    }

    public void setCompanyRoleType(int companyRoleType) {
        this.companyRoleType = companyRoleType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProjectDepartmentId(int projectDepartmentId) {
        this.projectDepartmentId = projectDepartmentId;
    }

    public void setProjectDepartmentName(String projectDepartmentName) {
        this.projectDepartmentName = projectDepartmentName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
