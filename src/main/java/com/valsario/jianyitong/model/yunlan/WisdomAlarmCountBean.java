/*
 * Holds alarm totals nested three levels deep: WisdomAlarmCountBean wraps DataBean, which wraps
 * AlarmCountBean with two int counts. Reading a count requires both getData() and getAlarmCount()
 * to be non-null, since each returns null until its setter runs.
 */
package com.valsario.jianyitong.model.yunlan;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BaseResultModel;

public class WisdomAlarmCountBean extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private AlarmCountBean alarmCount;

        public AlarmCountBean getAlarmCount() {
            return alarmCount;
        }

        public void setAlarmCount(AlarmCountBean alarmCount) {
            this.alarmCount = alarmCount;
        }

        /**
         * Both counts default to 0 when unset, so a missing count cannot be told from a real zero.
         * Both are int, so they can be added or compared directly.
         */
        public static class AlarmCountBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private int historyAlarmCount;

            private int todayAlarmCount;

            public int getHistoryAlarmCount() {
                return historyAlarmCount;
            }

            public int getTodayAlarmCount() {
                return todayAlarmCount;
            }

            public void setHistoryAlarmCount(int historyAlarmCount) {
                this.historyAlarmCount = historyAlarmCount;
            }

            public void setTodayAlarmCount(int todayAlarmCount) {
                this.todayAlarmCount = todayAlarmCount;
            }
        }
    }
}
