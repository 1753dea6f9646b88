/*
 * Wraps a list of department rows on top of BaseResultModel, whose own fields come from the parent
 * class. Each DataBean row is flat: it names a department, its parent department by id and name,
 * and the company and project it belongs to.
 */
package com.valsario.jianyitong.model.wisdomsite;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

public class LaborListModel extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Null until set; a null list and an empty list are different states, and a caller has to
     * handle both.
     */
    private List<DataBean> data;


    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class, unlike the inner classes in the neighbouring models, so a row can be
     * made with new LaborListModel.DataBean() without an outer instance. The list does not encode
     * nesting, so rebuilding a tree means matching each row's parentProjectDepartmentId against
     * other rows' projectDepartmentId.
     */
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int companyId;
        /**
         * An int that defaults to 0, so a row whose parent was never set looks the same as one
         * whose parent id is 0.
         */
        private int parentProjectDepartmentId;
        private String parentProjectDepartmentName;
        private int projectDepartmentId;
        private String projectDepartmentName;
        private int projectId;

        public int getCompanyId() {
            return companyId;
        }

        public int getParentProjectDepartmentId() {
            return parentProjectDepartmentId;
        }

        public String getParentProjectDepartmentName() {
            return parentProjectDepartmentName;
        }

        public int getProjectDepartmentId() {
            return projectDepartmentId;
        }

        public String getProjectDepartmentName() {
            return projectDepartmentName;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setParentProjectDepartmentId(int parentProjectDepartmentId) {
            this.parentProjectDepartmentId = parentProjectDepartmentId;
        }

        public void setParentProjectDepartmentName(String parentProjectDepartmentName) {
            this.parentProjectDepartmentName = parentProjectDepartmentName;
        }

        public void setProjectDepartmentId(int projectDepartmentId) {
            this.projectDepartmentId = projectDepartmentId;
        }

        public void setProjectDepartmentName(String projectDepartmentName) {
            this.projectDepartmentName = projectDepartmentName;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }
    }
}
