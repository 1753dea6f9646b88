/*
 * Groups an offer's customer, project and tax-price fields as public strings, plus a nested holder
 * for one line item's prices, amount and ids. There are no accessors or logic, so callers read and
 * write the fields directly.
 */
package com.valsario.jianyitong.model.commercialOffer;

/**
 * desc: 商务标详情实体类
 */

public class BaseUserInfoModel {

    public String businessOfferId;
    public String customerName;
    public String contactName;
    public String contactMobile;
    public String customerAddress;
    public String projectName;
    public String remark;


    public String includingTaxPrice;
    public String excludingTaxPrice;
    public String taxPrice;
    public String taxRate;



    public static class BusinessOfferDetailDataModel {
        public double businessQuotedPrice;
        public double equipmentCostPrice;
        public double equipmentGuidePrice;
        public double businessSubtotalPrice;
        public int businessAmount;
        public int equipmentId;
        public int equipmentTypeId;
        public int businessOfferId;

        /**
         * A String, unlike the int ids above, so it alone can hold null.
         */
        public String businessOfferDetailId;
    }
}
