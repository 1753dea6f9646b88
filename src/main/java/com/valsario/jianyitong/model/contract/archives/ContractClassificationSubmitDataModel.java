/*
 * Public-field request payload for a contract, with a static nested WarningModel for one warning
 * entry. Only companyId has a getter and setter; every other field is read and written directly.
 */
package com.valsario.jianyitong.model.contract.archives;

import com.meituan.robust.ChangeQuickRedirect;

public class ContractClassificationSubmitDataModel {

    /**
     * "beginDate" : string,(起始日期)
     * "companyId":,
     * "contractAmount":"string", 合同金额
     * "contractClassifyId": number, 合同分类id
     * "contractCode":"string", 合同编号
     * "contractId":,
     * "contractName": string, 合同名称
     * "contractStatus":,(合同状态)
     * "contractType":,
     * "endDate":string,
     * "firstParty":"string",
     * "paymentMethod": number,结算方式
     * "projectId":"string",
     * "secondParty":"string",
     * "signDate":"string"
     */
//添加预警单独实体类
    public static class WarningModel {

        public int contractId;
        public int contractWarningDataId;
        public int contractWarningTypeId;
        public String contractWarningValue;
        /**
         * Boxed Boolean, so null stays distinct from false.
         */
        public Boolean ifWarning;

    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public String beginDate;
    public int companyId;
    /**
     * Amount kept as a String; no numeric parsing happens here.
     */
    public String contractAmount;
    public int contractClassifyId;
    public String contractCode;
    /**
     * Integer, unlike the other ids, so it can be left null rather than 0.
     */
    public Integer contractId;
    public String contractName;
    public int contractStatus;
    public int contractType;
    public String endDate;
    public String firstParty;
    public int paymentMethod;
    /**
     * String, whereas companyId and contractClassifyId are int.
     */
    public String projectId;
    public String secondParty;
    public String signDate;

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }
}
