/*
 * Carries one page of draft log entries: a BasePageBean for paging plus a list of LogsBean rows,
 * each giving a site, a diary id, a log id and two long dates. Values go in only through the
 * setters and come out through the getters, with no checks or copying in between.
 */
package com.valsario.jianyitong.model.log;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

public class DraftLogListData extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private BasePageBean page;
    /**
     * Null until setLogs runs, so a caller must check before iterating; the list is stored and
     * returned as the same reference.
     */
    private List<LogsBean> logs;

    public List<LogsBean> getLogs() {
        return logs;
    }

    public BasePageBean getPage() {
        return page;
    }

    public void setLogs(List<LogsBean> logs) {
        this.logs = logs;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    public static class LogsBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int constructionDiaryId;
        private long beginLogDate;
        private long logDate;
        private String constructionSite;
        /**
         * Kept as an int here, while AddConstructionLogModel holds its constructionLogId as a
         * String, so the two cannot be compared without converting one of them.
         */
        private int constructionLogId;

        public long getBeginLogDate() {
            return beginLogDate;
        }

        public int getConstructionDiaryId() {
            return constructionDiaryId;
        }

        public int getConstructionLogId() {
            return constructionLogId;
        }

        public String getConstructionSite() {
            return constructionSite;
        }

        public long getLogDate() {
            return logDate;
        }

        public void setBeginLogDate(long beginLogDate) {
            this.beginLogDate = beginLogDate;
        }

        public void setConstructionDiaryId(int constructionDiaryId) {
            this.constructionDiaryId = constructionDiaryId;
        }

        public void setConstructionLogId(int constructionLogId) {
            this.constructionLogId = constructionLogId;
        }

        public void setConstructionSite(String constructionSite) {
            this.constructionSite = constructionSite;
        }

        public void setLogDate(long logDate) {
            this.logDate = logDate;
        }
    }
}
