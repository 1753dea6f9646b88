/*
 * Reply listing the supervision-log drafts of a project: for each, the project name, the log date
 * in milliseconds, its weekday number and the log's id.
 */
package com.valsario.jianyitong.model;

import java.util.List;

public class OverViewDataBean extends BaseResultModel {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String projectName;
        private long date;
        private int week;
        private int supervisionLogId;

        public String getProjectName() {
            return projectName;
        }

        public long getDate() {
            return date;
        }

        public int getWeek() {
            return week;
        }

        public int getSupervisionLogId() {
            return supervisionLogId;
        }
    }
}
