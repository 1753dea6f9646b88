/*
 * Lists labour contracts by id and name, each with a check flag that, unlike the other fields, can
 * be changed through setCheck.
 */
package com.valsario.jianyitong.model.laborSystem;

import java.util.List;

import com.valsario.jianyitong.model.BaseResultModel;

public class QueryContractList extends BaseResultModel {

    private List<LaborContractListBean> laborContractList;

    public List<LaborContractListBean> getLaborContractList() {
        return laborContractList;
    }

    public static class LaborContractListBean {

        private int contractId;
        private String contractName;
        /**
         * check starts false on every row and changes only through setCheck, so a selection lives
         * in these objects and is lost when the list is replaced.
         */
        private boolean check;

        public int getContractId() {
            return contractId;
        }

        public String getContractName() {
            return contractName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
