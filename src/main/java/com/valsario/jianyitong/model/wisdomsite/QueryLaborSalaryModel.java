package com.valsario.jianyitong.model.wisdomsite;

import com.valsario.jianyitong.model.BasePageBean;

import com.valsario.jianyitong.model.BaseResultModel;

public class QueryLaborSalaryModel extends BaseResultModel {

    private BasePageBean page;
    private DataBean data;
    private int count;

    public BasePageBean getPage() {
        return page;
    }

    public DataBean getData() {
        return data;
    }

    public int getCount() {
        return count;
    }

    public static class DataBean {
    }
}
