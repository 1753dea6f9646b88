package com.valsario.jianyitong.model;

public class ChooseEnterpriseDepartmentInfoBean extends BaseResultModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
    }
}
