/*
 * Holds a server result listing the areas of a project. Each area bean carries identifying fields
 * plus two boolean flags, isSelect and isClick, which start false and change only through
 * setSelect and setClick. Because the bean is Serializable, these flags travel with it alongside
 * the server fields.
 */
package com.valsario.jianyitong.model.wisdomsite;

import com.valsario.jianyitong.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

public class SelectProjectareaListModel extends BaseResultModel {
    /**
     * The list of areas; it is null until set, so check it before iterating.
     */
    private List<ProjectAreasBean> projectAreas;

    public List<ProjectAreasBean> getProjectAreas() {
        return projectAreas;
    }

    public void setProjectAreas(List<ProjectAreasBean> projectAreas) {
        this.projectAreas = projectAreas;
    }

    public static class ProjectAreasBean implements Serializable {
        private String createTime;
        private int projectAreaId;
        private String projectAreaName;
        /**
         * A free-form String kept as received; nothing here checks that it is unique.
         */
        private String projectAreaUniqueCode;
        private int projectId;
        private int supplierId;

        /**
         * The accessors are named isSelect/setSelect and isClick/setClick. Tools that bind through
         * accessors therefore see properties "select" and "click", while field-based mapping sees
         * "isSelect" and "isClick", so renaming either side changes which name is used.
         */
        private boolean isSelect ;
        private boolean isClick ;

        public boolean isClick() {
            return isClick;
        }

        public void setClick(boolean click) {
            isClick = click;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getProjectAreaId() {
            return projectAreaId;
        }

        public String getProjectAreaName() {
            return projectAreaName;
        }

        public String getProjectAreaUniqueCode() {
            return projectAreaUniqueCode;
        }

        public int getProjectId() {
            return projectId;
        }

        public int getSupplierId() {
            return supplierId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setProjectAreaId(int projectAreaId) {
            this.projectAreaId = projectAreaId;
        }

        public void setProjectAreaName(String projectAreaName) {
            this.projectAreaName = projectAreaName;
        }

        public void setProjectAreaUniqueCode(String projectAreaUniqueCode) {
            this.projectAreaUniqueCode = projectAreaUniqueCode;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setSupplierId(int supplierId) {
            this.supplierId = supplierId;
        }
    }
}
