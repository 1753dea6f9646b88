package com.valsario.jianyitong.model.laborSystem;

import java.util.List;

import com.valsario.jianyitong.model.BaseResultModel;

public class QueryContractList extends BaseResultModel {

    private List<LaborContractListBean> laborContractList;

    public List<LaborContractListBean> getLaborContractList() {
        return laborContractList;
    }

    public static class LaborContractListBean {
    }
}
