package com.valsario.jianyitong.model;

public class CommercialOfferListModel extends BaseResultModel {

    private BasePageBean page;
    private DataBean data;

    public BasePageBean getPage() {
        return page;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
    }
}
