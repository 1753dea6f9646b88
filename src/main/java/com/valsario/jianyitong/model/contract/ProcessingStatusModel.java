/*
 * Lists processing statuses as an ArrayList of type codes with text; unlike ContractClaimant,
 * which holds the same list, it does not extend BaseResultModel.
 */
package com.valsario.jianyitong.model.contract;

import java.util.ArrayList;

public class ProcessingStatusModel {

    private ArrayList<ProcessingStatusBean> processingStatus;

    public ArrayList<ProcessingStatusBean> getProcessingStatus() {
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
