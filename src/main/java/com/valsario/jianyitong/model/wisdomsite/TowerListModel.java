/*
 * Holds a monitoring list result that combines site-wide alarm totals, a page descriptor, and two
 * per-project lists, one for elevators and one for tower cranes, that share the same row type.
 * Each row nests four small count holders: alarm counts per level, and alarm plus lifting totals,
 * each kept for today and for history. The types only store and return values; any sums or ratios
 * are left to callers. The summary beans are inner classes while the row beans are static nested
 * classes, so only the rows can be created without an enclosing instance.
 */
package com.valsario.jianyitong.model.wisdomsite;

import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

public class TowerListModel extends BaseResultModel {

    /**
     * Site-wide summary, kept apart from the per-project rows; null until set.
     */
    private EquipmentPublicDataVOBean equipmentPublicDataVO;
    private BasePageBean page;
    /**
     * Elevator rows reuse the tower crane row type, so the same nested count holders describe both
     * kinds of equipment.
     */
    private List<PlatformTowerCraneMonitoringDataListBean> platformElevatorMonitoringDataList;
    private List<PlatformTowerCraneMonitoringDataListBean> platformTowerCraneMonitoringDataList;

    public EquipmentPublicDataVOBean getEquipmentPublicDataVO() {
        return equipmentPublicDataVO;
    }

    public void setEquipmentPublicDataVO(EquipmentPublicDataVOBean equipmentPublicDataVO) {
        this.equipmentPublicDataVO = equipmentPublicDataVO;
    }

    public BasePageBean getPage() {
        return page;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    public List<PlatformTowerCraneMonitoringDataListBean> getPlatformElevatorMonitoringDataList() {
        return platformElevatorMonitoringDataList;
    }

    public void setPlatformElevatorMonitoringDataList(List<PlatformTowerCraneMonitoringDataListBean> platformElevatorMonitoringDataList) {
        this.platformElevatorMonitoringDataList = platformElevatorMonitoringDataList;
    }

    public List<PlatformTowerCraneMonitoringDataListBean> getPlatformTowerCraneMonitoringDataList() {
        return platformTowerCraneMonitoringDataList;
    }

    public void setPlatformTowerCraneMonitoringDataList(List<PlatformTowerCraneMonitoringDataListBean> platformTowerCraneMonitoringDataList) {
        this.platformTowerCraneMonitoringDataList = platformTowerCraneMonitoringDataList;
    }

    /**
     * Groups two summary blocks: counts by alarm level across all equipment, and today's alarm
     * counts split by equipment kind. This is an inner class of TowerListModel and holds inner
     * classes of its own, so creating the deepest bean takes a chain of enclosing instances.
     */
    public class EquipmentPublicDataVOBean {

        private EquipmentAlarmLevelVOBean equipmentAlarmLevelVO;
        private EquipmentTodayAlarmVOBean equipmentTodayAlarmVO;

        public EquipmentAlarmLevelVOBean getEquipmentAlarmLevelVO() {
            return equipmentAlarmLevelVO;
        }

        public void setEquipmentAlarmLevelVO(EquipmentAlarmLevelVOBean equipmentAlarmLevelVO) {
            this.equipmentAlarmLevelVO = equipmentAlarmLevelVO;
        }

        public EquipmentTodayAlarmVOBean getEquipmentTodayAlarmVO() {
            return equipmentTodayAlarmVO;
        }

        public void setEquipmentTodayAlarmVO(EquipmentTodayAlarmVOBean equipmentTodayAlarmVO) {
            this.equipmentTodayAlarmVO = equipmentTodayAlarmVO;
        }

        /**
         * Four counters, one per alarm level. Each int starts at 0, so a level that was never set
         * reads the same as a level with no alarms.
         */
        public class EquipmentAlarmLevelVOBean {

            private int allAlarms;
            private int allIllegal;
            private int allRemind;
            private int allWarning;

            public int getAllAlarms() {
                return allAlarms;
            }

            public void setAllAlarms(int allAlarms) {
                this.allAlarms = allAlarms;
            }

            public int getAllIllegal() {
                return allIllegal;
            }

            public void setAllIllegal(int allIllegal) {
                this.allIllegal = allIllegal;
            }

            public int getAllRemind() {
                return allRemind;
            }

            public void setAllRemind(int allRemind) {
                this.allRemind = allRemind;
            }

            public int getAllWarning() {
                return allWarning;
            }

            public void setAllWarning(int allWarning) {
                this.allWarning = allWarning;
            }
        }

        /**
         * Today's alarm totals split by elevator and tower crane. The two are independent fields
         * and nothing here keeps a combined figure, so a caller wanting the total adds them; for
         * example, 3 elevator plus 5 tower crane alarms gives 8.
         */
        public class EquipmentTodayAlarmVOBean {

            private int todayElevatorAlarmNum;
            private int todayTowerCraneAlarmNum;

            public int getTodayElevatorAlarmNum() {
                return todayElevatorAlarmNum;
            }

            public void setTodayElevatorAlarmNum(int todayElevatorAlarmNum) {
                this.todayElevatorAlarmNum = todayElevatorAlarmNum;
            }

            public int getTodayTowerCraneAlarmNum() {
                return todayTowerCraneAlarmNum;
            }

            public void setTodayTowerCraneAlarmNum(int todayTowerCraneAlarmNum) {
                this.todayTowerCraneAlarmNum = todayTowerCraneAlarmNum;
            }
        }
    }


    /**
     * One project's row: its projectId and projectName plus four nested count holders. Any holder
     * may be null when not set, so callers check it before reading its counts. The class is
     * static, so rows can be built without an outer TowerListModel.
     */
    public static class PlatformTowerCraneMonitoringDataListBean {

        private HistoryAlarmLevelVOBean historyAlarmLevelVO;
        private HistoryAlarmNumAndLiftingNumVOBean historyAlarmNumAndLiftingNumVO;
        /**
         * Kept as a String, so ids are compared with equals rather than ==.
         */
        private String projectId;
        private String projectName;
        private TodayAlarmLevelVOBean todayAlarmLevelVO;
        private TodayAlarmNumAndLiftingNumVOBean todayAlarmNumAndLiftingNumVO;

        public HistoryAlarmLevelVOBean getHistoryAlarmLevelVO() {
            return historyAlarmLevelVO;
        }

        public void setHistoryAlarmLevelVO(HistoryAlarmLevelVOBean historyAlarmLevelVO) {
            this.historyAlarmLevelVO = historyAlarmLevelVO;
        }

        public HistoryAlarmNumAndLiftingNumVOBean getHistoryAlarmNumAndLiftingNumVO() {
            return historyAlarmNumAndLiftingNumVO;
        }

        public void setHistoryAlarmNumAndLiftingNumVO(HistoryAlarmNumAndLiftingNumVOBean historyAlarmNumAndLiftingNumVO) {
            this.historyAlarmNumAndLiftingNumVO = historyAlarmNumAndLiftingNumVO;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public TodayAlarmLevelVOBean getTodayAlarmLevelVO() {
            return todayAlarmLevelVO;
        }

        public void setTodayAlarmLevelVO(TodayAlarmLevelVOBean todayAlarmLevelVO) {
            this.todayAlarmLevelVO = todayAlarmLevelVO;
        }

        public TodayAlarmNumAndLiftingNumVOBean getTodayAlarmNumAndLiftingNumVO() {
            return todayAlarmNumAndLiftingNumVO;
        }

        public void setTodayAlarmNumAndLiftingNumVO(TodayAlarmNumAndLiftingNumVOBean todayAlarmNumAndLiftingNumVO) {
            this.todayAlarmNumAndLiftingNumVO = todayAlarmNumAndLiftingNumVO;
        }

        /**
         * Per-level counts over the project's history. They cover the same four levels as the
         * today holder below but are held as int, so the two cannot be exchanged without
         * conversion.
         */
        public static class HistoryAlarmLevelVOBean {

            private int alarms;
            private int illegal;
            private int remind;
            private int warning;

            public int getAlarms() {
                return alarms;
            }

            public void setAlarms(int alarms) {
                this.alarms = alarms;
            }

            public int getIllegal() {
                return illegal;
            }

            public void setIllegal(int illegal) {
                this.illegal = illegal;
            }

            public int getRemind() {
                return remind;
            }

            public void setRemind(int remind) {
                this.remind = remind;
            }

            public int getWarning() {
                return warning;
            }

            public void setWarning(int warning) {
                this.warning = warning;
            }
        }

        /**
         * Lifetime totals of alarms and lifts. A rate is left to the caller: with int division, 12
         * alarms over 480 lifts gives 0, so cast to float first (0.025). A lifting total of 0
         * makes int division throw ArithmeticException.
         */
        public static class HistoryAlarmNumAndLiftingNumVOBean {

            private int totalAlarmNum;
            private int totalLiftingNum;

            public int getTotalAlarmNum() {
                return totalAlarmNum;
            }

            public void setTotalAlarmNum(int totalAlarmNum) {
                this.totalAlarmNum = totalAlarmNum;
            }

            public int getTotalLiftingNum() {
                return totalLiftingNum;
            }

            public void setTotalLiftingNum(int totalLiftingNum) {
                this.totalLiftingNum = totalLiftingNum;
            }
        }

        /**
         * Covers the same four levels as HistoryAlarmLevelVOBean but holds them as float, so today
         * and history values differ in type; for example, a today count of 2 comes back as 2.0f.
         */
        public static class TodayAlarmLevelVOBean {
            /**
             * Each counter is set to 0 at construction, which matches the default a float field
             * would get anyway.
             */
            private float remind=0;
            private float warning=0;
            private float alarms=0;
            private float illegal=0;

            public float getAlarms() {
                return alarms;
            }

            public void setAlarms(float alarms) {
                this.alarms = alarms;
            }

            public float getIllegal() {
                return illegal;
            }

            public void setIllegal(float illegal) {
                this.illegal = illegal;
            }

            public float getRemind() {
                return remind;
            }

            public void setRemind(float remind) {
                this.remind = remind;
            }

            public float getWarning() {
                return warning;
            }

            public void setWarning(float warning) {
                this.warning = warning;
            }
        }

        /**
         * Holds the same two totals as HistoryAlarmNumAndLiftingNumVOBean, but for today. The
         * classes are distinct types, so an instance of one cannot be stored in a field declared
         * as the other.
         */
        public static class TodayAlarmNumAndLiftingNumVOBean {

            private int totalAlarmNum;
            private int totalLiftingNum;

            public int getTotalAlarmNum() {
                return totalAlarmNum;
            }

            public void setTotalAlarmNum(int totalAlarmNum) {
                this.totalAlarmNum = totalAlarmNum;
            }

            public int getTotalLiftingNum() {
                return totalLiftingNum;
            }

            public void setTotalLiftingNum(int totalLiftingNum) {
                this.totalLiftingNum = totalLiftingNum;
            }
        }
    }
}
