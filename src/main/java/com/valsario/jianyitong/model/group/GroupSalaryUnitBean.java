package com.valsario.jianyitong.model.group;

import com.valsario.jianyitong.model.BaseResultModel;

public class GroupSalaryUnitBean extends BaseResultModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
    }
}
