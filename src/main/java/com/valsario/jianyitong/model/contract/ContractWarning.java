/*
 * Carries a list of contract warning types on top of whatever BaseResultModel holds, with each
 * entry a WarningTypeListBean of id, name and creation time. The outer class only stores and hands
 * back that list, and the nested class is a plain holder with no logic.
 */
package com.valsario.jianyitong.model.contract;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

public class ContractWarning extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setWarningTypeList is called; the getter returns the same list reference, so
     * changes a caller makes to it are visible here.
     */
    private List<WarningTypeListBean> warningTypeList;

    public List<WarningTypeListBean> getWarningTypeList() {
        return warningTypeList;
    }

    public void setWarningTypeList(List<WarningTypeListBean> warningTypeList) {
        this.warningTypeList = warningTypeList;
    }

    public static class WarningTypeListBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int contractWarningTypeId;
        private String contractWarningTypeName;
        /**
         * Kept as a raw long, unlike the Object-typed createTime in ContractBean.
         */
        private long createTime;

        public int getContractWarningTypeId() {
            return contractWarningTypeId;
        }

        public String getContractWarningTypeName() {
            return contractWarningTypeName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setContractWarningTypeId(int contractWarningTypeId) {
            this.contractWarningTypeId = contractWarningTypeId;
        }

        public void setContractWarningTypeName(String contractWarningTypeName) {
            this.contractWarningTypeName = contractWarningTypeName;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
