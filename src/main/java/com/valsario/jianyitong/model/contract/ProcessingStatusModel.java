package com.valsario.jianyitong.model.contract;

import java.util.List;

public class ProcessingStatusModel {

    private List<ProcessingStatusBean> processingStatus;

    public List<ProcessingStatusBean> getProcessingStatus() {
        return processingStatus;
    }

    public static class ProcessingStatusBean {

        private String value;
        private int type;

        public String getValue() {
            return value;
        }

        public int getType() {
            return type;
        }
    }
}
