/*
 * Holds the home platform reply under one DataBean. It contains daily alarm counts per source,
 * recent alarms with project pictures, three environmental alarm counts, elevator and tower crane
 * summaries, and vehicle enter and out numbers. Every nested type is a read-only holder. Nested
 * objects and lists read null when absent, and int counters read 0.
 */
package com.valsario.jianyitong.model.wisdomsite;

import java.util.List;

public class WisHomePlatformModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Bundles six sections. Each getter hands back the stored reference, so changing a list taken
     * from it also changes this model.
     */
    public static class DataBean {

        private List<AlarmDataOfRecentVOListBean> alarmDataOfRecentVOList;
        private List<AlarmPlatformVOListBean> alarmPlatformVOList;
        private EquipmentAlarmCountBean equipmentAlarmCount;
        private PlatformElevatorDataVOBean platformElevatorDataVO;
        private PlatformTowerCraneDataVOBean platformTowerCraneDataVO;
        private PlatformVehicleRecognitionDataVOBean platformVehicleRecognitionDataVO;

        public List<AlarmDataOfRecentVOListBean> getAlarmDataOfRecentVOList() {
            return alarmDataOfRecentVOList;
        }

        public List<AlarmPlatformVOListBean> getAlarmPlatformVOList() {
            return alarmPlatformVOList;
        }

        public EquipmentAlarmCountBean getEquipmentAlarmCount() {
            return equipmentAlarmCount;
        }

        public PlatformElevatorDataVOBean getPlatformElevatorDataVO() {
            return platformElevatorDataVO;
        }

        public PlatformTowerCraneDataVOBean getPlatformTowerCraneDataVO() {
            return platformTowerCraneDataVO;
        }

        public PlatformVehicleRecognitionDataVOBean getPlatformVehicleRecognitionDataVO() {
            return platformVehicleRecognitionDataVO;
        }

        /**
         * Each entry is labelled by dateStr and carries an alarm count for each of seven sources:
         * elevator, noise, PM10, PM2.5, rain, tower crane and water level. Summing an entry's
         * seven counts gives its total; for example, 2+0+1+1+0+3+0 gives 7.
         */
        public static class AlarmDataOfRecentVOListBean {

            private int alarmsCountOfElevator;
            private int alarmsCountOfNoise;
            private int alarmsCountOfPM10;
            private int alarmsCountOfPM25;
            private int alarmsCountOfRain;
            private int alarmsCountOfTowerCrane;
            private int alarmsCountOfWaterLevel;
            private String dateStr;

            public int getAlarmsCountOfElevator() {
                return alarmsCountOfElevator;
            }

            public int getAlarmsCountOfNoise() {
                return alarmsCountOfNoise;
            }

            public int getAlarmsCountOfPM10() {
                return alarmsCountOfPM10;
            }

            public int getAlarmsCountOfPM25() {
                return alarmsCountOfPM25;
            }

            public int getAlarmsCountOfRain() {
                return alarmsCountOfRain;
            }

            public int getAlarmsCountOfTowerCrane() {
                return alarmsCountOfTowerCrane;
            }

            public int getAlarmsCountOfWaterLevel() {
                return alarmsCountOfWaterLevel;
            }

            public String getDateStr() {
                return dateStr;
            }
        }

        /**
         * One alarm: its content, type and device time as strings, the project name, and a list of
         * project pictures that each wrap one address.
         */
        public static class AlarmPlatformVOListBean {

            private String alarmContent;
            private String alarmType;
            private String deviceTime;
            private String projectName;
            private List<ProjectPicDataBean> projectPicData;

            public String getAlarmContent() {
                return alarmContent;
            }

            public String getAlarmType() {
                return alarmType;
            }

            public String getDeviceTime() {
                return deviceTime;
            }

            public String getProjectName() {
                return projectName;
            }

            public List<ProjectPicDataBean> getProjectPicData() {
                return projectPicData;
            }

            public static class ProjectPicDataBean {

                private String picUrl;

                public String getPicUrl() {
                    return picUrl;
                }
            }
        }

        /**
         * Counts for only three measures: noise, PM10 and PM2.5. Rain and water-level counts
         * appear only per entry in AlarmDataOfRecentVOListBean.
         */
        public static class EquipmentAlarmCountBean {

            private int noiseCount;
            private int pm10Count;
            private int pm25Count;

            public int getNoiseCount() {
                return noiseCount;
            }

            public int getPm10Count() {
                return pm10Count;
            }

            public int getPm25Count() {
                return pm25Count;
            }
        }

        /**
         * Has the same four counters as PlatformTowerCraneDataVOBean but is a separate type, so
         * code handling both must treat them separately or map one to the other. Adding online and
         * offline gives the number of devices counted in either state; for example, 5 and 2 give
         * 7.
         */
        public static class PlatformElevatorDataVOBean {

            private int offline;
            private int online;
            private int totalAlarmNum;
            private int totalLiftingNum;

            public int getOffline() {
                return offline;
            }

            public int getOnline() {
                return online;
            }

            public int getTotalAlarmNum() {
                return totalAlarmNum;
            }

            public int getTotalLiftingNum() {
                return totalLiftingNum;
            }
        }

        public static class PlatformTowerCraneDataVOBean {

            private int offline;
            private int online;
            private int totalAlarmNum;
            private int totalLiftingNum;

            public int getOffline() {
                return offline;
            }

            public int getOnline() {
                return online;
            }

            public int getTotalAlarmNum() {
                return totalAlarmNum;
            }

            public int getTotalLiftingNum() {
                return totalLiftingNum;
            }
        }

        /**
         * Enter and out numbers as two ints. Their difference gives the net count; for example, 12
         * in and 9 out give 3.
         */
        public static class PlatformVehicleRecognitionDataVOBean {

            private int enterNum;
            private int outNum;

            public int getEnterNum() {
                return enterNum;
            }

            public int getOutNum() {
                return outNum;
            }
        }
    }
}
