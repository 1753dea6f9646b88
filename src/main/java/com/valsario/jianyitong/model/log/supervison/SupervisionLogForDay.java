/*
 * Holds a server reply for supervision log entries as the inherited result fields plus a list of
 * DataBean items. Each item pairs a log's date and week with the date and week it was created, and
 * adds an approval id, a supervision id and a status string.
 */
package com.valsario.jianyitong.model.log.supervison;

import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

public class SupervisionLogForDay extends BaseResultModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One supervision log entry; every field is a plain value with a getter and a setter, and
     * numeric fields that are never set stay 0.
     */
    public static class DataBean {

        private int approveId;
        /**
         * Dates are kept as long and weeks as int, so createDate/createWeek and logDate/logWeek
         * are separate pairs that callers must keep consistent themselves.
         */
        private long createDate;
        private int createWeek;
        private long logDate;
        private int logWeek;
        private String status;
        private int supervisionId;

        public int getApproveId() {
            return approveId;
        }

        public long getCreateDate() {
            return createDate;
        }

        public int getCreateWeek() {
            return createWeek;
        }

        public long getLogDate() {
            return logDate;
        }

        public int getLogWeek() {
            return logWeek;
        }

        public String getStatus() {
            return status;
        }

        public int getSupervisionId() {
            return supervisionId;
        }

        public void setApproveId(int approveId) {
            this.approveId = approveId;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public void setCreateWeek(int createWeek) {
            this.createWeek = createWeek;
        }

        public void setLogDate(long logDate) {
            this.logDate = logDate;
        }

        public void setLogWeek(int logWeek) {
            this.logWeek = logWeek;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSupervisionId(int supervisionId) {
            this.supervisionId = supervisionId;
        }
    }
}
