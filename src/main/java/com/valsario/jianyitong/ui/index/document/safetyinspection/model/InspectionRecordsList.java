/*
 * One inspection record row: what was checked, by whom, for which company and department, when,
 * and the check result (1 passed, 2 rectify by deadline, 3 awaiting recheck, 4 recheck passed).
 * projectCheckId is the id the detail screens are opened with.
 */
package com.valsario.jianyitong.ui.index.document.safetyinspection.model;

import androidx.annotation.Keep;

/**
 * 检查记录
 */
@Keep
public class InspectionRecordsList {

    private String checkContentName;
    private Integer checkResult;
    private String companyName;
    private String createTime;
    private String projectDepartmentName;
    private String userName;
    private Integer projectCheckId;

    public String getCheckContentName() {
        return checkContentName;
    }

    public void setCheckContentName(String checkContentName) {
        this.checkContentName = checkContentName;
    }

    public Integer getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(Integer checkResult) {
        this.checkResult = checkResult;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getProjectDepartmentName() {
        return projectDepartmentName;
    }

    public void setProjectDepartmentName(String projectDepartmentName) {
        this.projectDepartmentName = projectDepartmentName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getProjectCheckId() {
        return projectCheckId;
    }

    public void setProjectCheckId(Integer projectCheckId) {
        this.projectCheckId = projectCheckId;
    }
}
