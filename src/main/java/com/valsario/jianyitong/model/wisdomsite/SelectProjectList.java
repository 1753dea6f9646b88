/*
 * Holds one page of project entries, each with figures for the current day: one
 * vehicle-recognition record, a list of pictures, elevator and tower-crane entries, and
 * per-department turnout. SelectProjectList pairs the page details with the data list, and each
 * SelectProjectListChild owns its nested beans. All nested types are non-static inner classes, so
 * each instance keeps a reference to its enclosing object and must be created through one, as in
 * page.new SelectProjectListChild() or child.new ProjectPicBean(). Nothing is computed; every
 * value is exactly what was set. Unlike the neighbouring result models, this class neither extends
 * BaseResultModel nor implements Serializable.
 */
package com.valsario.jianyitong.model.wisdomsite;

import java.util.List;

public class SelectProjectList {
    /**
     * The paging details travel alongside data but nothing here reads them; both fields are null
     * until set.
     */
    private PageBean page;
    private List<SelectProjectListChild> data;

    public List<SelectProjectListChild> getData() {
        return data;
    }

    public PageBean getPage() {
        return page;
    }

    public void setData(List<SelectProjectListChild> data) {
        this.data = data;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    /**
     * This is an inner class, not a static one. Constructing it needs an existing
     * SelectProjectList, and each instance keeps that outer object reachable for as long as the
     * instance itself is reachable.
     */
    public class SelectProjectListChild {
        private String projectDescription;
        private int projectId;
        private String projectName;
        /**
         * A single object, unlike the list-valued fields beside it, so a project carries at most
         * one vehicle record per result.
         */
        private TodayVehicleRecognitionInfoBean todayVehicleRecognitionInfo;
        /**
         * All four list fields default to null rather than empty, so iterate only after a null
         * check.
         */
        private List<ProjectPicBean> projectPic;
        private List<TodayElevatorInfoBean> todayElevatorInfo;
        private List<TodayPersonTurnOutInfoBean> todayPersonTurnOutInfo;
        private List<TodayTowerCraneInfoBean> todayTowerCraneInfo;

        public String getProjectDescription() {
            return projectDescription;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public List<ProjectPicBean> getProjectPic() {
            return projectPic;
        }

        public List<TodayElevatorInfoBean> getTodayElevatorInfo() {
            return todayElevatorInfo;
        }

        public List<TodayPersonTurnOutInfoBean> getTodayPersonTurnOutInfo() {
            return todayPersonTurnOutInfo;
        }

        public List<TodayTowerCraneInfoBean> getTodayTowerCraneInfo() {
            return todayTowerCraneInfo;
        }

        public TodayVehicleRecognitionInfoBean getTodayVehicleRecognitionInfo() {
            return todayVehicleRecognitionInfo;
        }

        public void setProjectDescription(String projectDescription) {
            this.projectDescription = projectDescription;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setProjectPic(List<ProjectPicBean> projectPic) {
            this.projectPic = projectPic;
        }

        public void setTodayElevatorInfo(List<TodayElevatorInfoBean> todayElevatorInfo) {
            this.todayElevatorInfo = todayElevatorInfo;
        }

        public void setTodayPersonTurnOutInfo(List<TodayPersonTurnOutInfoBean> todayPersonTurnOutInfo) {
            this.todayPersonTurnOutInfo = todayPersonTurnOutInfo;
        }

        public void setTodayTowerCraneInfo(List<TodayTowerCraneInfoBean> todayTowerCraneInfo) {
            this.todayTowerCraneInfo = todayTowerCraneInfo;
        }

        public void setTodayVehicleRecognitionInfo(TodayVehicleRecognitionInfoBean todayVehicleRecognitionInfo) {
            this.todayVehicleRecognitionInfo = todayVehicleRecognitionInfo;
        }

        /**
         * Nested two levels deep: creating one requires a SelectProjectListChild instance, which
         * in turn requires a SelectProjectList.
         */
        public class TodayVehicleRecognitionInfoBean {
            /**
             * enter and goOut are plain ints, so a value the source omitted reads back as 0 and
             * cannot be told apart from a real zero.
             */
            private int enter;
            private int goOut;
            private int vehicleId;
            private String vehicleNumber;

            public int getEnter() {
                return enter;
            }

            public int getGoOut() {
                return goOut;
            }

            public int getVehicleId() {
                return vehicleId;
            }

            public String getVehicleNumber() {
                return vehicleNumber;
            }

            public void setEnter(int enter) {
                this.enter = enter;
            }

            public void setGoOut(int goOut) {
                this.goOut = goOut;
            }

            public void setVehicleId(int vehicleId) {
                this.vehicleId = vehicleId;
            }

            public void setVehicleNumber(String vehicleNumber) {
                this.vehicleNumber = vehicleNumber;
            }
        }

        /**
         * Picture metadata. Numeric fields default to 0 when absent, and createTime stays a raw
         * String that nothing here parses.
         */
        public class ProjectPicBean {
            private String createTime;
            private int fileSize;
            private int height;
            private int picId;
            private String picName;
            private String picUrl;
            /**
             * Stored exactly as received; no check here ties refId to refType or to the owning
             * project's projectId.
             */
            private int refId;
            private String refType;
            private int width;

            public String getCreateTime() {
                return createTime;
            }

            public int getFileSize() {
                return fileSize;
            }

            public int getHeight() {
                return height;
            }

            public int getPicId() {
                return picId;
            }

            public String getPicName() {
                return picName;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public int getRefId() {
                return refId;
            }

            public String getRefType() {
                return refType;
            }

            public int getWidth() {
                return width;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setFileSize(int fileSize) {
                this.fileSize = fileSize;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setPicId(int picId) {
                this.picId = picId;
            }

            public void setPicName(String picName) {
                this.picName = picName;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public void setRefId(int refId) {
                this.refId = refId;
            }

            public void setRefType(String refType) {
                this.refType = refType;
            }

            public void setWidth(int width) {
                this.width = width;
            }
        }

        /**
         * Same two-int shape as TodayTowerCraneInfoBean, but a separate type, so either can change
         * without affecting the other. No code here interprets state.
         */
        public class TodayElevatorInfoBean {
            private int num;
            private int state;

            public int getNum() {
                return num;
            }

            public int getState() {
                return state;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setState(int state) {
                this.state = state;
            }
        }

        /**
         * Per-department counts are kept as given, with no check that actual plus absent equals
         * required. A caller computing a rate must guard against zero: 36 actual of 40 required
         * gives 90 percent, but 0 required makes integer division throw ArithmeticException.
         */
        public class TodayPersonTurnOutInfoBean {
            private int absenteeismNum;
            private int actualAttendanceNum;
            private String departmentName;
            private int requiredAttendanceNum;

            public int getAbsenteeismNum() {
                return absenteeismNum;
            }

            public int getActualAttendanceNum() {
                return actualAttendanceNum;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public int getRequiredAttendanceNum() {
                return requiredAttendanceNum;
            }

            public void setAbsenteeismNum(int absenteeismNum) {
                this.absenteeismNum = absenteeismNum;
            }

            public void setActualAttendanceNum(int actualAttendanceNum) {
                this.actualAttendanceNum = actualAttendanceNum;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            public void setRequiredAttendanceNum(int requiredAttendanceNum) {
                this.requiredAttendanceNum = requiredAttendanceNum;
            }
        }

        /**
         * Mirrors TodayElevatorInfoBean field for field; num and state are stored without
         * validation.
         */
        public class TodayTowerCraneInfoBean {
            private int num;
            private int state;

            public int getNum() {
                return num;
            }

            public int getState() {
                return state;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
