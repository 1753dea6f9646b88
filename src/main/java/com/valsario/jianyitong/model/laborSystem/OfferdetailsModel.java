package com.valsario.jianyitong.model.laborSystem;

import java.util.List;

import com.valsario.jianyitong.model.BaseResultModel;

public class OfferdetailsModel extends BaseResultModel {

    private String responseMessageVO;
    private QuotationVOBean quotationVO;
    private List<LaborQuotationLogList> laborQuotationLogList;
    private String laborContract;

    public String getResponseMessageVO() {
        return responseMessageVO;
    }

    public QuotationVOBean getQuotationVO() {
        return quotationVO;
    }

    public List<LaborQuotationLogList> getLaborQuotationLogList() {
        return laborQuotationLogList;
    }

    public String getLaborContract() {
        return laborContract;
    }

    public static class LaborQuotationLogList {
    }

    public static class QuotationVOBean {
    }
}
