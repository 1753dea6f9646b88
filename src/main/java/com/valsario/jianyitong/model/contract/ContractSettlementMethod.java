/*
 * Lists settlement methods on top of BaseResultModel, each an int type code paired with its text.
 */
package com.valsario.jianyitong.model.contract;

import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

public class ContractSettlementMethod extends BaseResultModel {

    private List<SettlementMethodBean> settlementMethod;

    public List<SettlementMethodBean> getSettlementMethod() {
        return settlementMethod;
    }

    public static class SettlementMethodBean {

        /**
         * If an entry lacks a field, type reads as 0 and value as null.
         */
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
