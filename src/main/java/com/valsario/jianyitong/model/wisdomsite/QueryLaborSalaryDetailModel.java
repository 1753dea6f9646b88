package com.valsario.jianyitong.model.wisdomsite;

import com.valsario.jianyitong.model.BaseResultModel;

public class QueryLaborSalaryDetailModel extends BaseResultModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public static class PicsBean {
        }

        public static class SalaryRecordBean {
        }

        public static class UsersBean {
        }
    }
}
