/*
 * Describes project stages as a two-level tree. Each DataBean is a parent stage with its id and
 * name, and it owns a list of child stages, each with its own id, name and number. Reading a child
 * goes getData(), then a DataBean, then getProjectStageList(), and any of these lists may be null
 * if never set.
 */
package com.valsario.jianyitong.model.index;

import java.util.List;

public class ProjectStageModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, like its child class, so parents and children can be created without an
     * enclosing object.
     */
    public static class DataBean {
        private int parentProjectStageId;
        private String parentProjectStageName;
        private List<ProjectStageListBean> projectStageList;

        public int getParentProjectStageId() {
            return parentProjectStageId;
        }

        public void setParentProjectStageId(int parentProjectStageId) {
            this.parentProjectStageId = parentProjectStageId;
        }

        public String getParentProjectStageName() {
            return parentProjectStageName;
        }

        public void setParentProjectStageName(String parentProjectStageName) {
            this.parentProjectStageName = parentProjectStageName;
        }

        public List<ProjectStageListBean> getProjectStageList() {
            return projectStageList;
        }

        public void setProjectStageList(List<ProjectStageListBean> projectStageList) {
            this.projectStageList = projectStageList;
        }

        public static class ProjectStageListBean {
            /**
             * number is a plain int kept alongside projectStageId; nothing here ties it to the
             * child's position in projectStageList.
             */
            private int number;
            private String projectStageName;
            private int projectStageId;

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public String getProjectStageName() {
                return projectStageName;
            }

            public void setProjectStageName(String projectStageName) {
                this.projectStageName = projectStageName;
            }

            public int getProjectStageId() {
                return projectStageId;
            }

            public void setProjectStageId(int projectStageId) {
                this.projectStageId = projectStageId;
            }
        }
    }

}
