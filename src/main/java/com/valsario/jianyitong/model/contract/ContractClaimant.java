package com.valsario.jianyitong.model.contract;

import java.util.List;

import com.valsario.jianyitong.model.BaseResultModel;

public class ContractClaimant extends BaseResultModel {

    private List<ProcessingStatusBean> processingStatus;

    public List<ProcessingStatusBean> getProcessingStatus() {
        return processingStatus;
    }

    public static class ProcessingStatusBean {
    }
}
