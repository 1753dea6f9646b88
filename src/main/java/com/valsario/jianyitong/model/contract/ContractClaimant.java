/*
 * Lists processing statuses on top of BaseResultModel, each an int type code with its text. Its
 * ProcessingStatusBean matches the one in ProcessingStatusModel but is a separate class.
 */
package com.valsario.jianyitong.model.contract;

import java.util.List;

import com.valsario.jianyitong.model.BaseResultModel;

public class ContractClaimant extends BaseResultModel {

    private List<ProcessingStatusBean> processingStatus;

    public List<ProcessingStatusBean> getProcessingStatus() {
        return processingStatus;
    }

    public static class ProcessingStatusBean {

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
