/*
 * Models a response holding recent tower crane readings, nested as a data object that wraps a list
 * of records. Each record carries a daily lifting count, an overload count and a device time. All
 * three are kept as strings, so callers must parse them before doing any arithmetic.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TowerCraneDataOfRecentModel extends BaseResultModel{


    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until set, so reading getData().getTowerCraneDataOfRecent() needs a null check at both
     * steps.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private List<TowerCraneDataOfRecentBean> towerCraneDataOfRecent;

        public List<TowerCraneDataOfRecentBean> getTowerCraneDataOfRecent() {
            return towerCraneDataOfRecent;
        }

        public void setTowerCraneDataOfRecent(List<TowerCraneDataOfRecentBean> towerCraneDataOfRecent) {
            this.towerCraneDataOfRecent = towerCraneDataOfRecent;
        }

        public static class TowerCraneDataOfRecentBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * Strings rather than ints, so a value such as "12" must be parsed first. A null or
             * non-numeric value makes Integer.parseInt throw.
             */
            private String liftingNumOfDay;
            private String overLoadNum;
            private String deviceTime;

            public String getLiftingNumOfDay() {
                return liftingNumOfDay;
            }

            public void setLiftingNumOfDay(String liftingNumOfDay) {
                this.liftingNumOfDay = liftingNumOfDay;
            }

            public String getOverLoadNum() {
                return overLoadNum;
            }

            public void setOverLoadNum(String overLoadNum) {
                this.overLoadNum = overLoadNum;
            }

            public String getDeviceTime() {
                return deviceTime;
            }

            public void setDeviceTime(String deviceTime) {
                this.deviceTime = deviceTime;
            }
        }
    }
}
