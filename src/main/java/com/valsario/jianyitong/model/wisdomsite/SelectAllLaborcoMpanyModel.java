/*
 * Holds a list of project-department entries, each with its own id, a parent department id, a name
 * and two flags. Unlike the other read-only models, each entry has setters for id, name,
 * requestChild and select. This lets an entry be changed in place after it is read, for example to
 * mark it selected.
 */
package com.valsario.jianyitong.model.wisdomsite;

import java.util.List;

public class SelectAllLaborcoMpanyModel {

    private List<LaborCompanyVOListBean> laborCompanyVOList;

    public List<LaborCompanyVOListBean> getLaborCompanyVOList() {
        return laborCompanyVOList;
    }

    public static class LaborCompanyVOListBean {

        /**
         * Read-only, with no setter, so it keeps the value the entry was filled with, or 0.
         */
        private int parentProjectDepartmentId;

        public int getParentProjectDepartmentId() {
            return parentProjectDepartmentId;
        }

        private int projectDepartmentId;
        private String projectDepartmentName;
        /**
         * Both flags default to false until they are set.
         */
        private boolean requestChild;
        private boolean select;

        public int getProjectDepartmentId() {
            return projectDepartmentId;
        }

        public String getProjectDepartmentName() {
            return projectDepartmentName;
        }

        public boolean isRequestChild() {
            return requestChild;
        }

        public boolean isSelect() {
            return select;
        }

        public void setProjectDepartmentId(int projectDepartmentId) {
            this.projectDepartmentId = projectDepartmentId;
        }

        public void setProjectDepartmentName(String projectDepartmentName) {
            this.projectDepartmentName = projectDepartmentName;
        }

        public void setRequestChild(boolean requestChild) {
            this.requestChild = requestChild;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
