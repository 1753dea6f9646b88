/*
 * Holds the list of contract classifications returned with a BaseResultModel result. Unlike the
 * other list models in this package, it has no paging data. Each ContractClassifiesBean gives a
 * classification's id, name, contract type, owning company id, availability and default flags, and
 * a numeric creation time. All members are plain accessors.
 */
package com.valsario.jianyitong.model.contract.company;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

public class ContractTypeOfCompany extends BaseResultModel {

    /**
     * Static field of the Robust library's ChangeQuickRedirect type; no method in this class uses
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<ContractClassifiesBean> data;

    public List<ContractClassifiesBean> getData() {
        return data;
    }

    public void setData(List<ContractClassifiesBean> data) {
        this.data = data;
    }

    /**
     * Boolean flags default to false and ints to 0 when unset. Nothing here ensures that exactly
     * one entry in the list has ifDefault true, so a caller picking a default may find several or
     * none.
     */
    public static class ContractClassifiesBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        private int contractType;
        private int contractClassifyId;
        private String contractClassifyName;
        private boolean ifAvailable;
        private boolean ifDefault;
        private int companyId;
        /**
         * A long number rather than a text form like the date strings in the other models; the
         * class never converts it.
         */
        private long createTime;

        public int getContractType() {
            return contractType;
        }

        public int getContractClassifyId() {
            return contractClassifyId;
        }

        public String getContractClassifyName() {
            return contractClassifyName;
        }

        public boolean isIfAvailable() {
            return ifAvailable;
        }

        public boolean isIfDefault() {
            return ifDefault;
        }

        public int getCompanyId() {
            return companyId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setContractType(int contractType) {
            this.contractType = contractType;
        }

        public void setContractClassifyId(int contractClassifyId) {
            this.contractClassifyId = contractClassifyId;
        }

        public void setContractClassifyName(String contractClassifyName) {
            this.contractClassifyName = contractClassifyName;
        }

        public void setIfAvailable(boolean ifAvailable) {
            this.ifAvailable = ifAvailable;
        }

        public void setIfDefault(boolean ifDefault) {
            this.ifDefault = ifDefault;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
