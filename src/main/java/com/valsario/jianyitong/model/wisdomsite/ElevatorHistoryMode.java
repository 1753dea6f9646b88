/*
 * Holds one page of an elevator's history records inside the BaseResultModel envelope: a
 * BasePageBean for paging, the elevator's name, and a list of ElevatorHistoryData rows. Each row
 * stores its readings as text. One derived method turns the run-status code into a display word.
 * Nothing else is computed, and fields left unset stay null or 0.
 */
package com.valsario.jianyitong.model.wisdomsite;

import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

/**
 * 电梯历史记录实体类
 */
public class ElevatorHistoryMode extends BaseResultModel {

    /**
     * page : {"pageIndex":1,"pageSize":5,"totalPageCount":1,"totalRows":5}
     * elevatorHistoryDataList : [{"createTime":"2018-11-01 16:22:00","dataId":115,"deviceTime":"2018-11-01 09:21:25",
     * "elevatorId":1,"load":"20.7","projectId":1,"runningStatus":"1","speed":"0.17","userNumber":"4"},
     * {"createTime":"2018-11-01 16:21:59","dataId":114,"deviceTime":"2018-11-01 09:17:25","elevatorId":1,
     * "height":"17.0","load":"747.4","projectId":1,"runningStatus":"0","speed":"0","userNumber":"2"}]
     */

    private BasePageBean page;
    private String elevatorName;
    /**
     * Null until set; check it before iterating.
     */
    private List<ElevatorHistoryData> elevatorHistoryDataList;

    public BasePageBean getPage() {
        return page;
    }

    public String getElevatorName() {
        return elevatorName;
    }

    public void setElevatorName(String elevatorName) {
        this.elevatorName = elevatorName;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    public List<ElevatorHistoryData> getElevatorHistoryDataList() {
        return elevatorHistoryDataList;
    }

    public void setElevatorHistoryDataList(List<ElevatorHistoryData> elevatorHistoryDataList) {
        this.elevatorHistoryDataList = elevatorHistoryDataList;
    }

    /**
     * Static nested row, so it can be created without an enclosing ElevatorHistoryMode.
     */
    public static class ElevatorHistoryData {
        /**
         * createTime : 2018-11-01 16:22:00
         * dataId : 115
         * deviceTime : 2018-11-01 09:21:25
         * elevatorId : 1
         * load : 20.7
         * projectId : 1
         * runningStatus : 1
         * speed : 0.17
         * userNumber : 4
         * height : 17.0
         */

        private String createTime;
        private int dataId;
        private String deviceTime;
        private int elevatorId;
        /**
         * Optional in the source: the first record in the outer sample has no height, so this can
         * be null for some rows and must be checked before display.
         */
        private String height;
        /**
         * Load, speed and user count arrive as decimal text such as 20.7 or 0.17 and are never
         * parsed here.
         */
        private String load;
        private int projectId;
        private String runningStatus;
        private String speed;
        private String userNumber;
        /**
         * Primitive, so a row without a driver reads 0; the floor fields beside it are text and
         * stay null when absent.
         */
        private int driverUserId;//司机id
        private String floorBegin;//起始楼层
        private String floorEnd;//终点楼层


        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getDataId() {
            return dataId;
        }

        public void setDataId(int dataId) {
            this.dataId = dataId;
        }

        public String getDeviceTime() {
            return deviceTime;
        }

        public void setDeviceTime(String deviceTime) {
            this.deviceTime = deviceTime;
        }

        public int getElevatorId() {
            return elevatorId;
        }

        public void setElevatorId(int elevatorId) {
            this.elevatorId = elevatorId;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getLoad() {
            return load;
        }

        public void setLoad(String load) {
            this.load = load;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public String getRunningStatus() {
            return runningStatus;
        }

        /**
         * Maps the stored code to a label by exact string match: 1 gives 上升, 2 gives 下降 and 0
         * gives 停止. Anything else falls through to the full-width dash, including null, a padded
         * code such as " 1", or 3, so the method never returns null. Each test checks for null
         * first, because runningStatus is unset when the source omits it and calling equals on
         * null would throw.
         */
        public String getRunningStatusText() {
            if (runningStatus != null && runningStatus.equals("1")) {
                return "上升";
            }
            if (runningStatus != null && runningStatus.equals("2")) {
                return "下降";
            }
            if (runningStatus != null && runningStatus.equals("0")) {
                return "停止";
            }
            // Fallback for null or unknown codes; for example, runningStatus "3" fails all three
            // tests and lands here.
            return "－";
        }

        public void setRunningStatus(String runningStatus) {
            this.runningStatus = runningStatus;
        }

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public String getUserNumber() {
            return userNumber;
        }

        public void setUserNumber(String userNumber) {
            this.userNumber = userNumber;
        }

        public int getDriverUserId() {
            return driverUserId;
        }

        public void setDriverUserId(int driverUserId) {
            this.driverUserId = driverUserId;
        }

        public String getFloorBegin() {
            return floorBegin;
        }

        public void setFloorBegin(String floorBegin) {
            this.floorBegin = floorBegin;
        }

        public String getFloorEnd() {
            return floorEnd;
        }

        public void setFloorEnd(String floorEnd) {
            this.floorEnd = floorEnd;
        }
    }
}
