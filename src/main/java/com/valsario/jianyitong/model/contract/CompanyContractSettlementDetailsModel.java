package com.valsario.jianyitong.model.contract;

import java.util.List;

import com.valsario.jianyitong.model.BaseResultModel;

public class CompanyContractSettlementDetailsModel extends BaseResultModel {

    private List<ContractSettlementListBean> contractSettlementList;

    public List<ContractSettlementListBean> getContractSettlementList() {
        return contractSettlementList;
    }

    public static class ContractSettlementListBean {

        public static class SettlementFileListBean {
        }
    }
}
