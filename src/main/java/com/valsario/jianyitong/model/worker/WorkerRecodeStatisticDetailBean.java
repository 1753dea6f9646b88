package com.valsario.jianyitong.model.worker;

import com.valsario.jianyitong.model.BaseResultModel;

public class WorkerRecodeStatisticDetailBean extends BaseResultModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public static class SalaryRecordsBean {
        }
    }
}
