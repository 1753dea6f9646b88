/*
 * Wraps one list of approver entries on top of the inherited result fields. Each entry carries
 * company and user ids, a user name and a sort value, and the list is returned exactly as stored.
 */
package com.valsario.jianyitong.model.laborSystem;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

public class CompanyContractApproval extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<LaborApproveListBean> laborApproveList;

    public List<LaborApproveListBean> getLaborApproveList() {
        return laborApproveList;
    }

    public void setLaborApproveList(List<LaborApproveListBean> laborApproveList) {
        this.laborApproveList = laborApproveList;
    }

    /**
     * Static nested class, so entries can be created without an enclosing model.
     */
    public static class LaborApproveListBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int companyId;
        private int laborApproverId;
        /**
         * sort is only stored. The list getter returns entries in the order they were set, not
         * ordered by this value.
         */
        private int sort;
        private int userId;
        private String userName;

        public int getCompanyId() {
            return companyId;
        }

        /**
         * Reads the laborApproverId field under a different accessor name, so a rename must change
         * the field and both accessors together.
         */
        public int getContractApproverId() {
            return laborApproverId;
        }

        public int getSort() {
            return sort;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setContractApproverId(int laborApproverId) {
            this.laborApproverId = laborApproverId;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
