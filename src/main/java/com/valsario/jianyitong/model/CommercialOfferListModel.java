package com.valsario.jianyitong.model;

import java.util.List;

public class CommercialOfferListModel extends BaseResultModel {

    private BasePageBean page;
    private List<DataBean> data;

    public BasePageBean getPage() {
        return page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
