/*
 * Holds one entry of a queue of staff additions to confirm: project id, a department id and name,
 * and a user id. It is Serializable, so instances can be passed whole to APIs that accept
 * Serializable values.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

/**
 * File Desc:
 * <p>
 * 确认增员队列的模型
 * <p>
 */
public class AddPersonAffirmListBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private long projectId;
    private int projectDepartmentId;
    private String projectDepartmentName;
    private int userId;

    /**
     * The job accessors read and write projectDepartmentId and projectDepartmentName, so getJobId
     * and getJobName return the department fields.
     */
    public int getJobId() {
        return projectDepartmentId;
    }

    public String getJobName() {
        return projectDepartmentName;
    }

    public long getProjectId() {
        return projectId;
    }

    public int getUserId() {
        return userId;
    }

    public void setJobId(int projectDepartmentId) {
        this.projectDepartmentId = projectDepartmentId;
    }

    public void setJobName(String projectDepartmentName) {
        this.projectDepartmentName = projectDepartmentName;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // When PatchProxy reports a patch for method index 1919 on changeQuickRedirect, the
        // patched result is returned instead of the string built below.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1919, null, String.class)){
            return (String)PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1919, null, String.class);
        }else {
            return "AddPersonAffirmListBean{" +
                    "projectId=" + projectId +
                    ", projectDepartmentId=" + projectDepartmentId +
                    ", projectDepartmentName='" + projectDepartmentName + '\'' +
                    ", userId=" + userId +
                    '}';
        }

    }
}
