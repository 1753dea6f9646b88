package com.valsario.jianyitong.model.laborSystem;

import com.valsario.jianyitong.model.BasePageBean;

import java.util.List;

import com.valsario.jianyitong.model.BaseResultModel;

public class PersonContractModel extends BaseResultModel {

    private BasePageBean page;
    private List<Object> contractListVOList;

    public BasePageBean getPage() {
        return page;
    }

    public List<Object> getContractListVOList() {
        return contractListVOList;
    }

    public static class ContractBean {
    }
}
