/*
 * Wraps a single Data object holding a project's acceptance date and real begin and end dates, all
 * as Strings. Unlike the other models here, it does not extend BaseResultModel, so it carries only
 * its data field.
 */
package com.valsario.jianyitong.model.log;

import com.meituan.robust.ChangeQuickRedirect;

public class QueryLogDataModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * A static nested class, so Data instances need no enclosing QueryLogDataModel and are
     * created as new QueryLogDataModel.Data(); all three dates are null until set.
     */
    public static class Data {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String acceptanceDate;
        private String realBeginDate;
        private String realEndDate;

        public String getAcceptanceDate() {
            return acceptanceDate;
        }

        public String getRealBeginDate() {
            return realBeginDate;
        }

        public String getRealEndDate() {
            return realEndDate;
        }

        public void setAcceptanceDate(String acceptanceDate) {
            this.acceptanceDate = acceptanceDate;
        }

        public void setRealBeginDate(String realBeginDate) {
            this.realBeginDate = realBeginDate;
        }

        public void setRealEndDate(String realEndDate) {
            this.realEndDate = realEndDate;
        }
    }
}
