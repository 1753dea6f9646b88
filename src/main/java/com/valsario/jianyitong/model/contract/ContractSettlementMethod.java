package com.valsario.jianyitong.model.contract;

import com.valsario.jianyitong.model.BaseResultModel;

public class ContractSettlementMethod extends BaseResultModel {

    private SettlementMethodBean settlementMethod;

    public SettlementMethodBean getSettlementMethod() {
        return settlementMethod;
    }

    public static class SettlementMethodBean {

        private int type;
        private String value;

        public int getType() {
            return type;
        }

        public String getValue() {
            return value;
        }
    }
}
