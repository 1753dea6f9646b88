/*
 * Models a today's-alarm list result: the outer object keeps BaseResultModel's status fields and a
 * DataBean whose alarmInfo list holds AlarmInfoBean entries, each with content text, an id and a
 * device time string.
 */
package com.valsario.jianyitong.model.yunlan;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

public class WisdomTodayAlarmBean extends BaseResultModel {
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
        /**
         * Stored and returned by reference, so a list passed to setAlarmInfo stays shared with the
         * caller.
         */
        private List<AlarmInfoBean> alarmInfo;

        public List<AlarmInfoBean> getAlarmInfo() {
            return alarmInfo;
        }

        public void setAlarmInfo(List<AlarmInfoBean> alarmInfo) {
            this.alarmInfo = alarmInfo;
        }
    }

    /**
     * Nested directly in the outer class rather than in DataBean, so it is referred to as
     * WisdomTodayAlarmBean.AlarmInfoBean.
     */
    public static class AlarmInfoBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String alarmContent;
        private int alarmId;
        /**
         * deviceTime is kept as a raw string, and nothing here parses it.
         */
        private String deviceTime;

        public String getAlarmContent() {
            return alarmContent;
        }

        public void setAlarmContent(String alarmContent) {
            this.alarmContent = alarmContent;
        }

        public int getAlarmId() {
            return alarmId;
        }

        public void setAlarmId(int alarmId) {
            this.alarmId = alarmId;
        }

        public String getDeviceTime() {
            return deviceTime;
        }

        public void setDeviceTime(String deviceTime) {
            this.deviceTime = deviceTime;
        }
    }
}
