/*
 * Lists contract change types on top of BaseResultModel, each an int type code with its text;
 * ContractClaimant, ContractSettlementMethod and ContractStatus use the same pair shape.
 */
package com.valsario.jianyitong.model.contract;

import java.util.List;

import com.valsario.jianyitong.model.BaseResultModel;

public class ContractChange extends BaseResultModel {

    private List<ChangeTypeBean> changeType;

    public List<ChangeTypeBean> getChangeType() {
        return changeType;
    }

    public static class ChangeTypeBean {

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
