/*
 * Adds a single GmBankInfo under bank to the inherited BaseResultModel fields; it is null until
 * set.
 */
package com.valsario.jianyitong.model.guarantee;

import com.valsario.jianyitong.model.BaseResultModel;

public class QueryBankInfo extends BaseResultModel {

    private GmBankInfo bank;

    public GmBankInfo getBank() {
        return bank;
    }

    public void setBank(GmBankInfo bank) {
        this.bank = bank;
    }
}
