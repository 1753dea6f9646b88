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

    /**
     * One offer of the list: the offer record (CommercialOfferModel.BusinessOfferBean) and the name
     * of the user who made it.
     */
    public static class DataBean extends com.valsario.jianyitong.model.commercialOffer.CommercialOfferModel.BusinessOfferBean {
        private String createUserName;

        public String getCreateUserName() {
            return createUserName;
        }
    }
}
