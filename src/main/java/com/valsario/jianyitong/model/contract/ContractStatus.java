/*
 * Lists contract statuses on top of BaseResultModel, each an int type code with its text.
 */
package com.valsario.jianyitong.model.contract;

import java.util.List;

import com.valsario.jianyitong.model.BaseResultModel;

public class ContractStatus extends BaseResultModel {

    private List<ContractStatusBean> contractStatus;

    public List<ContractStatusBean> getContractStatus() {
        return contractStatus;
    }

    /**
     * This is a class of its own, so its entries cannot be used in place of the type and value
     * pairs of other lists.
     */
    public static class ContractStatusBean {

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
