package com.valsario.jianyitong.model.worker;

import java.util.List;

import com.valsario.jianyitong.model.BasePageBean;

import com.valsario.jianyitong.model.BaseResultModel;

public class PersonalClockingStatisticDetailBean extends BaseResultModel {

    private BasePageBean page;
    private DataBean data;

    public BasePageBean getPage() {
        return page;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public static class AttendanceListBean {

            private String key;
            private List<ValBean> val;

            public String getKey() {
                return key;
            }

            public List<ValBean> getVal() {
                return val;
            }

            public static class ValBean {

                private double dayShift;
                private long enterTime;
                private double nightShift;
                private long outTime;

                public double getDayShift() {
                    return dayShift;
                }

                public long getEnterTime() {
                    return enterTime;
                }

                public double getNightShift() {
                    return nightShift;
                }

                public long getOutTime() {
                    return outTime;
                }
            }
        }
    }
}
