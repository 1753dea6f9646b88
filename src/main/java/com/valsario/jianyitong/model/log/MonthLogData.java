/*
 * Models a month's log entries: a boolean check flag beside a list of MonthLogsBean rows, each
 * describing one log by creator, project, dates, type and pdf id. Every member is a plain field
 * with a getter and setter, so the only behaviour is the value each field starts with.
 */
package com.valsario.jianyitong.model.log;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

public class MonthLogData extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Defaults to false when never set, so an absent flag cannot be told apart from an explicit
     * false.
     */
    private boolean check;
    private List<MonthLogsBean> monthLogs;

    public List<MonthLogsBean> getMonthLogs() {
        return monthLogs;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setMonthLogs(List<MonthLogsBean> monthLogs) {
        this.monthLogs = monthLogs;
    }

    public static class MonthLogsBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private long createDate;
        private int createUserId;
        private long logDate;
        private int logId;
        private String projectName;
        /**
         * Starts at -1 rather than Java's default 0, so a row whose type was never set stays
         * distinct from a real type 0. For example, a fresh MonthLogsBean returns getLogType() ==
         * -1 until setLogType is called.
         */
        private int logType = -1;
        private int pdfId;

        public long getCreateDate() {
            return createDate;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public long getLogDate() {
            return logDate;
        }

        public int getLogId() {
            return logId;
        }

        public int getLogType() {
            return logType;
        }

        public int getPdfId() {
            return pdfId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public void setLogDate(long logDate) {
            this.logDate = logDate;
        }

        public void setLogId(int logId) {
            this.logId = logId;
        }

        public void setLogType(int logType) {
            this.logType = logType;
        }

        public void setPdfId(int pdfId) {
            this.pdfId = pdfId;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }
    }
}
