package com.valsario.jianyitong.model.wisdomsite;

import com.valsario.jianyitong.model.BasePageBean;

import com.valsario.jianyitong.model.BaseResultModel;

public class TodayCarBean extends BaseResultModel {

    private DataList data;
    private String out;
    private String in;
    private BasePageBean page;

    public DataList getData() {
        return data;
    }

    public String getOut() {
        return out;
    }

    public String getIn() {
        return in;
    }

    public BasePageBean getPage() {
        return page;
    }

    public static class DataList {
    }
}
