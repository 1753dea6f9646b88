/*
 * Adds a list of GmBankInfo entries under bankList to the inherited BaseResultModel fields; the
 * list is null until set.
 */
package com.valsario.jianyitong.model.guarantee;

import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

public class QueryBankBean extends BaseResultModel {

    private List<GmBankInfo> bankList;
    public List<GmBankInfo> getBankList() {
        return bankList;
    }

    public void setBankList(List<GmBankInfo> bankList) {
        this.bankList = bankList;
    }
}
