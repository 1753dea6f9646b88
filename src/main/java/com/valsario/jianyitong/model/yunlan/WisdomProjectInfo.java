/*
 * Models one project's info result as three nested levels: the outer object inherits the status
 * code from BaseResultModel and holds a DataBean, which holds one ProjectInfoBean with the
 * project's id, name, description and four today-summary slots. Callers reach the fields through
 * getData().getProjectInfo(), and either step returns null when nothing was set. Each class
 * carries its own static changeQuickRedirect slot, which nothing in this file reads.
 */
package com.valsario.jianyitong.model.yunlan;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BaseResultModel;

public class WisdomProjectInfo extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private DataBean data;

    /**
     * Both overrides go straight to the inherited code field, with no extra logic.
     */
    @Override
    public int getCode() {
        return this.code;
    }

    @Override
    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ProjectInfoBean projectInfo;

        public ProjectInfoBean getProjectInfo() {
            return projectInfo;
        }

        public void setProjectInfo(ProjectInfoBean projectInfo) {
            this.projectInfo = projectInfo;
        }

        /**
         * Kept as a single object, not a list, so one DataBean describes exactly one project.
         */
        public static class ProjectInfoBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * projectId is a primitive int, so it reads 0 when never set, while the String and
             * Object fields read null.
             */
            private String projectDescription;
            private int projectId;
            private String projectName;
            /**
             * These five fields are typed Object, so any value may be stored; callers must check
             * the runtime type before casting, and null comes back when nothing was set.
             */
            private Object projectPic;
            private Object todayElevatorInfo;
            private Object todayPersonTurnOutInfo;
            private Object todayTowerCraneInfo;
            private Object todayVehicleRecognitionInfo;

            public String getProjectDescription() {
                return projectDescription;
            }

            public void setProjectDescription(String projectDescription) {
                this.projectDescription = projectDescription;
            }

            public int getProjectId() {
                return projectId;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public Object getProjectPic() {
                return projectPic;
            }

            public void setProjectPic(Object projectPic) {
                this.projectPic = projectPic;
            }

            public Object getTodayElevatorInfo() {
                return todayElevatorInfo;
            }

            public void setTodayElevatorInfo(Object todayElevatorInfo) {
                this.todayElevatorInfo = todayElevatorInfo;
            }

            public Object getTodayPersonTurnOutInfo() {
                return todayPersonTurnOutInfo;
            }

            public void setTodayPersonTurnOutInfo(Object todayPersonTurnOutInfo) {
                this.todayPersonTurnOutInfo = todayPersonTurnOutInfo;
            }

            public Object getTodayTowerCraneInfo() {
                return todayTowerCraneInfo;
            }

            public void setTodayTowerCraneInfo(Object todayTowerCraneInfo) {
                this.todayTowerCraneInfo = todayTowerCraneInfo;
            }

            public Object getTodayVehicleRecognitionInfo() {
                return todayVehicleRecognitionInfo;
            }

            public void setTodayVehicleRecognitionInfo(Object todayVehicleRecognitionInfo) {
                this.todayVehicleRecognitionInfo = todayVehicleRecognitionInfo;
            }
        }
    }
}
