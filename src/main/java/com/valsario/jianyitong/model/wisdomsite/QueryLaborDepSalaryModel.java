package com.valsario.jianyitong.model.wisdomsite;

import com.valsario.jianyitong.model.BasePageBean;

public class QueryLaborDepSalaryModel {

    private BasePageBean page;
    private DataBean data;
    private String count;

    public BasePageBean getPage() {
        return page;
    }

    public DataBean getData() {
        return data;
    }

    public String getCount() {
        return count;
    }

    public static class DataBean {
    }
}
