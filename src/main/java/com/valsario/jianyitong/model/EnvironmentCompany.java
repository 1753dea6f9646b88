/*
 * Holds an environmental-monitoring summary response: online and offline device counts, alarm
 * counts for noise, PM10 and PM2.5, per-project lists of the latest device readings, and a paging
 * block. Data nests top-down. The outer object holds one message bean and a BasePageBean. The
 * message bean holds overall alarm counts and a list of project beans. Each project bean holds
 * history and today alarm counts and a list of device-reading beans. Every class is a plain holder
 * with no logic, so values stay as assigned and unset numbers read as 0; each also carries a
 * static Robust ChangeQuickRedirect field.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * Top-level response; it adds only the monitoring message and the page to whatever BaseResultModel
 * already defines.
 */
public class EnvironmentCompany extends BaseResultModel {

    /**
     * environmentalMonitoringMessage : {"onlineCount":17,"offline":0,"allProjectTodayEnvironmentalMonitoringDate":[{"projectId":2,"projectName":"环境监测项目","historyEquipmentAlarmCount":{"noiseCount":1,"pm10Count":1029,"pm25Count":315},"todayEquipmentAlarmCount":{"noiseCount":1,"pm10Count":9,"pm25Count":0},"allEnvironmentalMonitoringDate":[{"environmentMonitoringId":2,"environmentMonitoringName":"错误","pm25":32,"pm10":35,"noise":36,"humidity":77,"airTemperature":26.3,"windSpeed":1.1,"ifOnline":false},{"environmentMonitoringId":1,"environmentMonitoringName":"环境监测仪器","pm25":0,"pm10":0,"noise":3,"humidity":0,"airTemperature":0,"windSpeed":0,"ifOnline":true}]}],"equipmentAlarmCount":{"noiseCount":1,"pm10Count":1029,"pm25Count":315}}
     * page : {"currentPage":1,"pageSize":2,"total":0}
     */

    private EnvironmentalMonitoringMessageBean environmentalMonitoringMessage;
    /**
     * Read list sizes from the lists themselves rather than from total: in the sample, total is 0
     * while one project is present, with currentPage 1 and pageSize 2.
     */
    private BasePageBean page;
    /**
     * Static Robust hook shared by every instance; being static, it belongs to no single response
     * and carries none of its data.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns null until setEnvironmentalMonitoringMessage is called, so check it before reaching
     * into the nested beans.
     */
    public EnvironmentalMonitoringMessageBean getEnvironmentalMonitoringMessage() {
        return environmentalMonitoringMessage;
    }

    /**
     * Stores the reference as given, with no copy and no null check.
     */
    public void setEnvironmentalMonitoringMessage(EnvironmentalMonitoringMessageBean environmentalMonitoringMessage) {
        this.environmentalMonitoringMessage = environmentalMonitoringMessage;
    }

    /**
     * Null until setPage is called.
     */
    public BasePageBean getPage() {
        return page;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    /**
     * Summary across all projects: device online and offline counts, overall alarm totals and one
     * entry per project. In the sample, onlineCount is 17 and offline is 0.
     */
    public static class EnvironmentalMonitoringMessageBean {
        /**
         * onlineCount : 17
         * offline : 0
         * allProjectTodayEnvironmentalMonitoringDate : [{"projectId":2,"projectName":"环境监测项目","historyEquipmentAlarmCount":{"noiseCount":1,"pm10Count":1029,"pm25Count":315},"todayEquipmentAlarmCount":{"noiseCount":1,"pm10Count":9,"pm25Count":0},"allEnvironmentalMonitoringDate":[{"environmentMonitoringId":2,"environmentMonitoringName":"错误","pm25":32,"pm10":35,"noise":36,"humidity":77,"airTemperature":26.3,"windSpeed":1.1,"ifOnline":false},{"environmentMonitoringId":1,"environmentMonitoringName":"环境监测仪器","pm25":0,"pm10":0,"noise":3,"humidity":0,"airTemperature":0,"windSpeed":0,"ifOnline":true}]}]
         * equipmentAlarmCount : {"noiseCount":1,"pm10Count":1029,"pm25Count":315}
         */

        private int onlineCount;
        /**
         * Named offline rather than offlineCount, matching the sample key. Like onlineCount it is
         * an int, so a missing value reads as 0 and can't be told from a real zero.
         */
        private int offline;
        /**
         * Overall alarm totals. In the one-project sample they equal that project's history counts
         * (1, 1029, 315), not its today counts (1, 9, 0).
         */
        private EquipmentAlarmCountBean equipmentAlarmCount;
        /**
         * Per-project entries, null until set. The setter keeps the caller's list, so later
         * changes to that list show through here.
         */
        private List<AllProjectTodayEnvironmentalMonitoringDateBean> allProjectTodayEnvironmentalMonitoringDate;
        /**
         * Static Robust hook, separate from the outer class's field of the same name.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        public int getOnlineCount() {
            return onlineCount;
        }

        public void setOnlineCount(int onlineCount) {
            this.onlineCount = onlineCount;
        }

        public int getOffline() {
            return offline;
        }

        public void setOffline(int offline) {
            this.offline = offline;
        }

        public EquipmentAlarmCountBean getEquipmentAlarmCount() {
            return equipmentAlarmCount;
        }

        public void setEquipmentAlarmCount(EquipmentAlarmCountBean equipmentAlarmCount) {
            this.equipmentAlarmCount = equipmentAlarmCount;
        }

        /**
         * Returns the stored list itself, so a caller that modifies it changes this bean's data
         * too.
         */
        public List<AllProjectTodayEnvironmentalMonitoringDateBean> getAllProjectTodayEnvironmentalMonitoringDate() {
            return allProjectTodayEnvironmentalMonitoringDate;
        }

        public void setAllProjectTodayEnvironmentalMonitoringDate(List<AllProjectTodayEnvironmentalMonitoringDateBean> allProjectTodayEnvironmentalMonitoringDate) {
            this.allProjectTodayEnvironmentalMonitoringDate = allProjectTodayEnvironmentalMonitoringDate;
        }

        /**
         * Alarm totals by kind. It has the same three int fields as HistoryEquipmentAlarmCountBean
         * and TodayEquipmentAlarmCountBean, but they are distinct types, so one can't be assigned
         * to another without copying each field.
         */
        public static class EquipmentAlarmCountBean {
            /**
             * noiseCount : 1
             * pm10Count : 1029
             * pm25Count : 315
             */

            private int noiseCount;
            /**
             * Counts are int; an unset count reads as 0, the same as no alarms.
             */
            private int pm10Count;
            private int pm25Count;
            public static ChangeQuickRedirect changeQuickRedirect;

            public int getNoiseCount() {
                return noiseCount;
            }

            public void setNoiseCount(int noiseCount) {
                this.noiseCount = noiseCount;
            }

            public int getPm10Count() {
                return pm10Count;
            }

            public void setPm10Count(int pm10Count) {
                this.pm10Count = pm10Count;
            }

            public int getPm25Count() {
                return pm25Count;
            }

            public void setPm25Count(int pm25Count) {
                this.pm25Count = pm25Count;
            }
        }

        /**
         * One project: its id and name, all-time and today alarm counts, and the devices under it.
         * Today and history counts are separate fields that nothing here keeps consistent; in the
         * sample, today's PM10 count is 9 against a history count of 1029.
         */
        public static class AllProjectTodayEnvironmentalMonitoringDateBean {
            /**
             * projectId : 2
             * projectName : 环境监测项目
             * historyEquipmentAlarmCount : {"noiseCount":1,"pm10Count":1029,"pm25Count":315}
             * todayEquipmentAlarmCount : {"noiseCount":1,"pm10Count":9,"pm25Count":0}
             * allEnvironmentalMonitoringDate : [{"environmentMonitoringId":2,"environmentMonitoringName":"错误","pm25":32,"pm10":35,"noise":36,"humidity":77,"airTemperature":26.3,"windSpeed":1.1,"ifOnline":false},{"environmentMonitoringId":1,"environmentMonitoringName":"环境监测仪器","pm25":0,"pm10":0,"noise":3,"humidity":0,"airTemperature":0,"windSpeed":0,"ifOnline":true}]
             */

            private int projectId;
            /**
             * Null until set; the sample holds a free-text name.
             */
            private String projectName;
            /**
             * Null until set, so getHistoryEquipmentAlarmCount can return null even when the
             * project itself is present.
             */
            private HistoryEquipmentAlarmCountBean historyEquipmentAlarmCount;
            /**
             * Same null rule as the history counts; check it before reading noiseCount and the
             * others.
             */
            private TodayEquipmentAlarmCountBean todayEquipmentAlarmCount;
            /**
             * Device readings for this project; null until set, and stored by reference.
             */
            private List<AllEnvironmentalMonitoringDateBean> allEnvironmentalMonitoringDate;
            public static ChangeQuickRedirect changeQuickRedirect;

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

            public HistoryEquipmentAlarmCountBean getHistoryEquipmentAlarmCount() {
                return historyEquipmentAlarmCount;
            }

            public void setHistoryEquipmentAlarmCount(HistoryEquipmentAlarmCountBean historyEquipmentAlarmCount) {
                this.historyEquipmentAlarmCount = historyEquipmentAlarmCount;
            }

            public TodayEquipmentAlarmCountBean getTodayEquipmentAlarmCount() {
                return todayEquipmentAlarmCount;
            }

            public void setTodayEquipmentAlarmCount(TodayEquipmentAlarmCountBean todayEquipmentAlarmCount) {
                this.todayEquipmentAlarmCount = todayEquipmentAlarmCount;
            }

            public List<AllEnvironmentalMonitoringDateBean> getAllEnvironmentalMonitoringDate() {
                return allEnvironmentalMonitoringDate;
            }

            public void setAllEnvironmentalMonitoringDate(List<AllEnvironmentalMonitoringDateBean> allEnvironmentalMonitoringDate) {
                this.allEnvironmentalMonitoringDate = allEnvironmentalMonitoringDate;
            }

            /**
             * All-time alarm counts for one project, stored as three ints with no logic.
             */
            public static class HistoryEquipmentAlarmCountBean {
                /**
                 * noiseCount : 1
                 * pm10Count : 1029
                 * pm25Count : 315
                 */

                private int noiseCount;
                private int pm10Count;
                private int pm25Count;
                public static ChangeQuickRedirect changeQuickRedirect;

                public int getNoiseCount() {
                    return noiseCount;
                }

                public void setNoiseCount(int noiseCount) {
                    this.noiseCount = noiseCount;
                }

                public int getPm10Count() {
                    return pm10Count;
                }

                public void setPm10Count(int pm10Count) {
                    this.pm10Count = pm10Count;
                }

                public int getPm25Count() {
                    return pm25Count;
                }

                public void setPm25Count(int pm25Count) {
                    this.pm25Count = pm25Count;
                }
            }

            /**
             * Today's alarm counts for one project. The fields match the history bean, but each
             * instance is separate, and setting one doesn't touch the other.
             */
            public static class TodayEquipmentAlarmCountBean {
                /**
                 * noiseCount : 1
                 * pm10Count : 9
                 * pm25Count : 0
                 */

                private int noiseCount;
                private int pm10Count;
                private int pm25Count;
                public static ChangeQuickRedirect changeQuickRedirect;

                public int getNoiseCount() {
                    return noiseCount;
                }

                public void setNoiseCount(int noiseCount) {
                    this.noiseCount = noiseCount;
                }

                public int getPm10Count() {
                    return pm10Count;
                }

                public void setPm10Count(int pm10Count) {
                    this.pm10Count = pm10Count;
                }

                public int getPm25Count() {
                    return pm25Count;
                }

                public void setPm25Count(int pm25Count) {
                    this.pm25Count = pm25Count;
                }
            }

            /**
             * Latest readings for one device. Readings are double, so decimals such as
             * airTemperature 26.3 and windSpeed 1.1 fit, while the id is an int. Don't infer
             * online state from the readings: in the sample, the device with ifOnline false
             * reports pm25 32 and noise 36, while the online one reports mostly zeros.
             */
            public static class AllEnvironmentalMonitoringDateBean {
                /**
                 * environmentMonitoringId : 2
                 * environmentMonitoringName : 错误
                 * pm25 : 32
                 * pm10 : 35
                 * noise : 36
                 * humidity : 77
                 * airTemperature : 26.3
                 * windSpeed : 1.1
                 * ifOnline : false
                 */

                private int environmentMonitoringId;
                /**
                 * Plain String with no check; null until set.
                 */
                private String environmentMonitoringName;
                /**
                 * All six readings default to 0.0 when unset, the same as a genuine zero reading
                 * such as the online sample device's pm25.
                 */
                private double pm25;
                private double pm10;
                private double noise;
                private double humidity;
                private double airTemperature;
                private double windSpeed;
                /**
                 * Plain boolean, so an absent value reads as false, the same as offline.
                 */
                private boolean ifOnline;
                public static ChangeQuickRedirect changeQuickRedirect;

                public int getEnvironmentMonitoringId() {
                    return environmentMonitoringId;
                }

                public void setEnvironmentMonitoringId(int environmentMonitoringId) {
                    this.environmentMonitoringId = environmentMonitoringId;
                }

                public String getEnvironmentMonitoringName() {
                    return environmentMonitoringName;
                }

                public void setEnvironmentMonitoringName(String environmentMonitoringName) {
                    this.environmentMonitoringName = environmentMonitoringName;
                }

                public double getPm25() {
                    return pm25;
                }

                public void setPm25(double pm25) {
                    this.pm25 = pm25;
                }

                public double getPm10() {
                    return pm10;
                }

                public void setPm10(double pm10) {
                    this.pm10 = pm10;
                }

                public double getNoise() {
                    return noise;
                }

                public void setNoise(double noise) {
                    this.noise = noise;
                }

                public double getHumidity() {
                    return humidity;
                }

                public void setHumidity(double humidity) {
                    this.humidity = humidity;
                }

                public double getAirTemperature() {
                    return airTemperature;
                }

                public void setAirTemperature(double airTemperature) {
                    this.airTemperature = airTemperature;
                }

                public double getWindSpeed() {
                    return windSpeed;
                }

                public void setWindSpeed(double windSpeed) {
                    this.windSpeed = windSpeed;
                }

                /**
                 * The getter keeps the is- prefix on top of the field name ifOnline, giving
                 * isIfOnline.
                 */
                public boolean isIfOnline() {
                    return ifOnline;
                }

                public void setIfOnline(boolean ifOnline) {
                    this.ifOnline = ifOnline;
                }
            }
        }
    }
}
