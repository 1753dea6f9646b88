/*
 * Holds the list of contract classifications on top of BaseResultModel. Unlike the sibling holders
 * it has no BasePageBean, so nothing here pages the list. Each ContractClassifiesBean pairs a
 * classification id and name with its company, a numeric type, a creation time and two flags, all
 * exposed through plain accessors that store and return values unchanged.
 */
package com.valsario.jianyitong.model.contract.project;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

public class ContractTypeOfProject extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until set; the same list reference is stored and returned.
     */
    private List<ContractClassifiesBean> contractClassifies;

    public List<ContractClassifiesBean> getContractClassifies() {
        return contractClassifies;
    }

    public void setContractClassifies(List<ContractClassifiesBean> contractClassifies) {
        this.contractClassifies = contractClassifies;
    }

    public static class ContractClassifiesBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int companyId;
        private int contractClassifyId;
        private String contractClassifyName;
        /**
         * A raw int; nothing in this class maps it to a meaning.
         */
        private int contractType;
        /**
         * A primitive long here that defaults to 0 when unset.
         */
        private long createTime;
        /**
         * Both flags default to false, so an unset record reads as unavailable and not default.
         * Their getters use the is prefix, as isIfAvailable and isIfDefault.
         */
        private boolean ifAvailable;
        private boolean ifDefault;

        public int getCompanyId() {
            return companyId;
        }

        public int getContractClassifyId() {
            return contractClassifyId;
        }

        public String getContractClassifyName() {
            return contractClassifyName;
        }

        public int getContractType() {
            return contractType;
        }

        public long getCreateTime() {
            return createTime;
        }

        public boolean isIfAvailable() {
            return ifAvailable;
        }

        public boolean isIfDefault() {
            return ifDefault;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setContractClassifyId(int contractClassifyId) {
            this.contractClassifyId = contractClassifyId;
        }

        public void setContractClassifyName(String contractClassifyName) {
            this.contractClassifyName = contractClassifyName;
        }

        public void setContractType(int contractType) {
            this.contractType = contractType;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setIfAvailable(boolean ifAvailable) {
            this.ifAvailable = ifAvailable;
        }

        public void setIfDefault(boolean ifDefault) {
            this.ifDefault = ifDefault;
        }
    }
}
