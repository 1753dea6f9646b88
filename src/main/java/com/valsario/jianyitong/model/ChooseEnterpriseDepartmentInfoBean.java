package com.valsario.jianyitong.model;

import java.util.List;

public class ChooseEnterpriseDepartmentInfoBean extends BaseResultModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
