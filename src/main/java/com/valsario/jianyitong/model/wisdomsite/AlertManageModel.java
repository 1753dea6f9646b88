/*
 * Models an alarm statistics response made of a page object, a per-project breakdown and two lists
 * of today's alarm counts, one grouped by type and one by level. Each ProjectListModel carries
 * four count lists, today and history, each grouped by level or by type, and every entry repeats
 * the project id and name. All classes only store what they are given. No count is computed,
 * summed or cross-checked here, so the per-project entries and the overall grouped lists can
 * disagree without notice.
 */
package com.valsario.jianyitong.model.wisdomsite;

import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

/**
 * Extends BaseResultModel, so whatever result fields that base declares sit alongside the ones
 * below.
 */
public class AlertManageModel extends BaseResultModel {

    /**
     * projectList : [{"projectName":"测试","todayAlarmsCountByLevel":[],"historyAlarmsCountByLevel":[{"alarmLevel":1,"projectId":15,"count":1,"projectName":"测试"}],"todayAlarmsCountByType":[],"historyAlarmsCountByType":[{"alarmType":1,"projectId":15,"count":1,"projectName":"测试"}]},{"projectName":"测试名称","todayAlarmsCountByLevel":[{"alarmLevel":1,"projectId":4,"count":5,"projectName":"测试名称"}],"historyAlarmsCountByLevel":[{"alarmLevel":1,"projectId":4,"count":5,"projectName":"测试名称"},{"alarmLevel":2,"projectId":4,"count":1,"projectName":"测试名称"},{"alarmLevel":3,"projectId":4,"count":1,"projectName":"测试名称"}],"todayAlarmsCountByType":[{"alarmType":1,"projectId":4,"count":2,"projectName":"测试名称"},{"alarmType":2,"projectId":4,"count":2,"projectName":"测试名称"},{"alarmType":3,"projectId":4,"count":2,"projectName":"测试名称"}],"historyAlarmsCountByType":[{"alarmType":1,"projectId":4,"count":2,"projectName":"测试名称"},{"alarmType":2,"projectId":4,"count":2,"projectName":"测试名称"},{"alarmType":3,"projectId":4,"count":2,"projectName":"测试名称"}]},{"projectName":"新工地预警数据测试","todayAlarmsCountByLevel":[{"alarmLevel":3,"projectId":1,"count":1,"projectName":"新工地预警数据测试"}],"historyAlarmsCountByLevel":[{"alarmLevel":1,"projectId":1,"count":1,"projectName":"新工地预警数据测试"},{"alarmLevel":2,"projectId":1,"count":1,"projectName":"新工地预警数据测试"},{"alarmLevel":3,"projectId":1,"count":1,"projectName":"新工地预警数据测试"}],"todayAlarmsCountByType":[{"alarmType":1,"projectId":1,"count":1,"projectName":"新工地预警数据测试"}],"historyAlarmsCountByType":[{"alarmType":1,"projectId":1,"count":1,"projectName":"新工地预警数据测试"},{"alarmType":2,"projectId":1,"count":1,"projectName":"新工地预警数据测试"},{"alarmType":3,"projectId":1,"count":1,"projectName":"新工地预警数据测试"}]}]
     * todayAlarmGroupByTypeList : [{"alarmType":3,"count":4},{"alarmType":1,"count":3},{"alarmType":2,"count":2}]
     * page : {"size":15,"columnIsAsc":true,"current":1,"orderByField":[{"asc":true,"column":""}],"total":0,"records":null,"pages":0,"orderBy":[]}
     * todayAlarmGroupByLevelList : [{"alarmLevel":1,"count":6},{"alarmLevel":3,"count":2},{"alarmLevel":2,"count":1}]
     */

    private BasePageBean page;
    /**
     * All three lists are null until their setters run. Each getter returns the stored reference,
     * so a caller that adds to it changes this model.
     */
    private List<ProjectListModel> projectList;
    private List<TodayAlarmGroupByTypeListBean> todayAlarmGroupByTypeList;
    /**
     * Worked example from the example payload above: the level list sums to 6 + 2 + 1 = 9 and the
     * type list sums to 4 + 3 + 2 = 9, so both report nine alarms for the day. The class itself
     * never checks that these totals match.
     */
    private List<TodayAlarmGroupByLevelListBean> todayAlarmGroupByLevelList;

    /**
     * Typed as BasePageBean, while AlarmListBean uses PageBean. In the example the page shows
     * total 0 and pages 0 even though projectList holds three projects, so the paging figures and
     * the list length are independent here.
     */
    public BasePageBean getPage() {
        return page;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    public List<ProjectListModel> getProjectList() {
        return projectList;
    }

    public void setProjectList(List<ProjectListModel> projectList) {
        this.projectList = projectList;
    }

    public List<TodayAlarmGroupByTypeListBean> getTodayAlarmGroupByTypeList() {
        return todayAlarmGroupByTypeList;
    }

    public void setTodayAlarmGroupByTypeList(List<TodayAlarmGroupByTypeListBean> todayAlarmGroupByTypeList) {
        this.todayAlarmGroupByTypeList = todayAlarmGroupByTypeList;
    }

    public List<TodayAlarmGroupByLevelListBean> getTodayAlarmGroupByLevelList() {
        return todayAlarmGroupByLevelList;
    }

    public void setTodayAlarmGroupByLevelList(List<TodayAlarmGroupByLevelListBean> todayAlarmGroupByLevelList) {
        this.todayAlarmGroupByLevelList = todayAlarmGroupByLevelList;
    }

    /**
     * Static nested, so it can be built without an AlertManageModel. Its four lists cross the two
     * time scopes with the two groupings, and the example shows empty arrays for today when a
     * project has none.
     */
    public static class ProjectListModel {
        /**
         * projectName : 测试
         * todayAlarmsCountByLevel : []
         * historyAlarmsCountByLevel : [{"alarmLevel":1,"projectId":15,"count":1,"projectName":"测试"}]
         * todayAlarmsCountByType : []
         * historyAlarmsCountByType : [{"alarmType":1,"projectId":15,"count":1,"projectName":"测试"}]
         */

        private String projectName;
        private List<HistoryAlarmsCountByLevelBean> historyAlarmsCountByLevel;
        /**
         * In the example, project 1 has history rows for levels 1, 2 and 3 but a today row only
         * for level 3. A level missing from a list therefore means no row was sent, not a row with
         * count 0.
         */
        private List<HistoryAlarmsCountByTypeBean> historyAlarmsCountByType;
        private List<TodayAlarmsCountByLevelBean> todayAlarmsCountByLevel;
        private List<TodayAlarmsCountByTypeBean> todayAlarmsCountByType;

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public List<HistoryAlarmsCountByLevelBean> getHistoryAlarmsCountByLevel() {
            return historyAlarmsCountByLevel;
        }

        public void setHistoryAlarmsCountByLevel(List<HistoryAlarmsCountByLevelBean> historyAlarmsCountByLevel) {
            this.historyAlarmsCountByLevel = historyAlarmsCountByLevel;
        }

        public List<HistoryAlarmsCountByTypeBean> getHistoryAlarmsCountByType() {
            return historyAlarmsCountByType;
        }

        public void setHistoryAlarmsCountByType(List<HistoryAlarmsCountByTypeBean> historyAlarmsCountByType) {
            this.historyAlarmsCountByType = historyAlarmsCountByType;
        }

        public List<TodayAlarmsCountByLevelBean> getTodayAlarmsCountByLevel() {
            return todayAlarmsCountByLevel;
        }

        public void setTodayAlarmsCountByLevel(List<TodayAlarmsCountByLevelBean> todayAlarmsCountByLevel) {
            this.todayAlarmsCountByLevel = todayAlarmsCountByLevel;
        }

        public List<TodayAlarmsCountByTypeBean> getTodayAlarmsCountByType() {
            return todayAlarmsCountByType;
        }

        public void setTodayAlarmsCountByType(List<TodayAlarmsCountByTypeBean> todayAlarmsCountByType) {
            this.todayAlarmsCountByType = todayAlarmsCountByType;
        }

        /**
         * Like the next two classes, this is a non-static inner class, so each instance is tied to
         * an enclosing ProjectListModel and must be created through one;
         * TodayAlarmsCountByTypeBean is the exception.
         */
        public class HistoryAlarmsCountByLevelBean {
            /**
             * alarmLevel : 1
             * projectId : 15
             * count : 1
             * projectName : 测试
             */

            private int alarmLevel;
            private int projectId;
            /**
             * One row per level for one project. In the example, project 4's history has counts 5,
             * 1 and 1 across levels 1, 2 and 3, for a total of 7.
             */
            private int count;
            private String projectName;

            public int getAlarmLevel() {
                return alarmLevel;
            }

            public void setAlarmLevel(int alarmLevel) {
                this.alarmLevel = alarmLevel;
            }

            public int getProjectId() {
                return projectId;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }
        }

        public class HistoryAlarmsCountByTypeBean {
            /**
             * alarmType : 1
             * projectId : 15
             * count : 1
             * projectName : 测试
             */

            private int alarmType;
            /**
             * projectId and projectName repeat the enclosing project's values on every row, so a
             * row can be read on its own; nothing ties them to ProjectListModel.projectName.
             */
            private int projectId;
            private int count;
            private String projectName;

            public int getAlarmType() {
                return alarmType;
            }

            public void setAlarmType(int alarmType) {
                this.alarmType = alarmType;
            }

            public int getProjectId() {
                return projectId;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }
        }

        /**
         * Has the same four fields as HistoryAlarmsCountByLevelBean but is a separate type, so a
         * list of one cannot be assigned to a field of the other.
         */
        public class TodayAlarmsCountByLevelBean {
            /**
             * alarmLevel : 1
             * projectId : 4
             * count : 5
             * projectName : 测试名称
             */

            private int alarmLevel;
            private int projectId;
            private int count;
            private String projectName;

            public int getAlarmLevel() {
                return alarmLevel;
            }

            public void setAlarmLevel(int alarmLevel) {
                this.alarmLevel = alarmLevel;
            }

            public int getProjectId() {
                return projectId;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }
        }

        /**
         * The only static class among the four per-project count types, so it can be constructed
         * without a ProjectListModel instance.
         */
        public static class TodayAlarmsCountByTypeBean {
            /**
             * alarmType : 1
             * projectId : 4
             * count : 2
             * projectName : 测试名称
             */

            private int alarmType;
            private int projectId;
            private int count;
            /**
             * In the example, project 4's today-by-type rows each carry count 2 for types 1, 2 and
             * 3, giving 6 for that project.
             */
            private String projectName;

            public int getAlarmType() {
                return alarmType;
            }

            public void setAlarmType(int alarmType) {
                this.alarmType = alarmType;
            }

            public int getProjectId() {
                return projectId;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }
        }
    }

    /**
     * Holds project-wide totals for today keyed by alarm type. The example lists them in
     * descending count order (4, 3, 2), but the class keeps whatever order the list arrives in.
     */
    public static class TodayAlarmGroupByTypeListBean {
        /**
         * alarmType : 3
         * count : 4
         */

        private int alarmType;
        /**
         * count is a plain int, so summing many of them with int arithmetic wraps past 2147483647
         * without error.
         */
        private int count;

        public int getAlarmType() {
            return alarmType;
        }

        public void setAlarmType(int alarmType) {
            this.alarmType = alarmType;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * The level-keyed counterpart of TodayAlarmGroupByTypeListBean. Both fields default to 0 when
     * never set, so a zero count cannot be told apart from a missing one.
     */
    public static class TodayAlarmGroupByLevelListBean {
        /**
         * alarmLevel : 1
         * count : 6
         */

        private int alarmLevel;
        private int count;

        public int getAlarmLevel() {
            return alarmLevel;
        }

        public void setAlarmLevel(int alarmLevel) {
            this.alarmLevel = alarmLevel;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
