/*
 * Holds one page of alarm rows together with four per-category counters and paging data. The
 * counters and the row list are set independently: nothing here derives a count from the rows or
 * checks that the two agree. Each DataList row describes one alarm, with its text, level, type,
 * reference and project ids, two timestamps, the measured and threshold values and the equipment
 * name.
 */
package com.valsario.jianyitong.model.wisdomsite;

import java.util.List;

public class AlarmListBean{
    private int elevatorCount;
    private int environmentCount;
    private int floodSeason;
    private int towerCount;
    private PageBean page;
    /**
     * Null until setData is called; getData returns the stored list itself, so a caller adding to
     * it changes this bean.
     */
    private List<DataList> data;

    public int getElevatorCount() {
        return elevatorCount;
    }

    public int getEnvironmentCount() {
        return environmentCount;
    }

    public int getFloodSeason() {
        return floodSeason;
    }

    public int getTowerCount() {
        return towerCount;
    }

    public PageBean getPage() {
        return page;
    }

    public List<DataList> getData() {
        return data;
    }

    public void setElevatorCount(int elevatorCount) {
        this.elevatorCount = elevatorCount;
    }

    public void setEnvironmentCount(int environmentCount) {
        this.environmentCount = environmentCount;
    }

    public void setFloodSeason(int floodSeason) {
        this.floodSeason = floodSeason;
    }

    public void setTowerCount(int towerCount) {
        this.towerCount = towerCount;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public void setData(List<DataList> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so every DataList holds a hidden reference to an enclosing
     * AlarmListBean and can only be constructed through one, as outer.new DataList().
     */
    public class DataList{
        private String alarmContent;
        /**
         * Kept as a String here, while the alarm-count classes elsewhere in this package hold
         * alarm levels as int, so moving a value between them needs a conversion.
         */
        private String alarmLevel;
        private int alarmRefId;
        private int alarmType;
        private String createTime;
        /**
         * Both timestamps are plain Strings with no parsing, so ordering or comparing them depends
         * on the text format the source supplies.
         */
        private String deviceTime;
        /**
         * Single-precision floats hold about seven significant digits, so a reading of 123456.78
         * is stored as 123456.78125. The class stores alarmValue and thresholdValue side by side
         * and never compares them.
         */
        private float alarmValue;
        private float thresholdValue;
        private String equipmentName;
        private int alarmId;

        public int getAlarmId() {
            return alarmId;
        }

        public void setAlarmId(int alarmId) {
            this.alarmId = alarmId;
        }

        public String getEquipmentName() {
            return equipmentName;
        }

        public void setEquipmentName(String equipmentName) {
            this.equipmentName = equipmentName;
        }

        public float getAlarmValue() {
            return alarmValue;
        }

        public void setAlarmValue(float alarmValue) {
            this.alarmValue = alarmValue;
        }

        public float getThresholdValue() {
            return thresholdValue;
        }

        public void setThresholdValue(float thresholdValue) {
            this.thresholdValue = thresholdValue;
        }

        /**
         * Declared among the methods rather than with the other fields, but it is an ordinary
         * instance field of DataList and defaults to 0.
         */
        private int projectId;


        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public String getDeviceTime() {
            return deviceTime;
        }

        public void setDeviceTime(String deviceTime) {
            this.deviceTime = deviceTime;
        }


        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }



        public String getAlarmContent() {
            return alarmContent;
        }

        public void setAlarmContent(String alarmContent) {
            this.alarmContent = alarmContent;
        }

        public String getAlarmLevel() {
            return alarmLevel;
        }

        public void setAlarmLevel(String alarmLevel) {
            this.alarmLevel = alarmLevel;
        }

        public int getAlarmRefId() {
            return alarmRefId;
        }

        public void setAlarmRefId(int alarmRefId) {
            this.alarmRefId = alarmRefId;
        }


        public int getAlarmType() {
            return alarmType;
        }

        public void setAlarmType(int alarmType) {
            this.alarmType = alarmType;
        }



    }
}
