package com.valsario.jianyitong.model.worker;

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

            public static class ValBean {
            }
        }
    }
}
