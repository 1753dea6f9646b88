/*
 * Holds four count strings under a data root, the same counts found in the detail model's root but
 * with no lists or nested objects. The values are stored and returned unchanged, and data stays
 * null until setData is called.
 */
package com.valsario.jianyitong.model.wisdomsite;

import com.valsario.jianyitong.model.BaseResultModel;

public class TowerCraneAlarmModel extends BaseResultModel {
    public class TowerCraneAlarmData{
        private String remind;
        private String illegal; //违规
        private String alarms; //告警
        private String warning; // 预警

        public String getAlarms() {
            return alarms;
        }

        public String getIllegal() {
            return illegal;
        }

        public String getRemind() {
            return remind;
        }

        public String getWarning() {
            return warning;
        }

        public void setAlarms(String alarms) {
            this.alarms = alarms;
        }

        public void setIllegal(String illegal) {
            this.illegal = illegal;
        }

        public void setRemind(String remind) {
            this.remind = remind;
        }

        public void setWarning(String warning) {
            this.warning = warning;
        }
    }

    public TowerCraneAlarmData getData() {
        return data;
    }

    public void setData(TowerCraneAlarmData data) {
        this.data = data;
    }

    /**
     * Declared public, unlike data in the other models, so code can read or replace it without
     * going through the accessors.
     */
    public TowerCraneAlarmData data;
}
