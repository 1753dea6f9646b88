/*
 * Carries a project bid's contract effective and closing dates, both as Strings, alongside the
 * standard result fields of BaseResultModel.
 */
package com.valsario.jianyitong.model.log;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BaseResultModel;

public class SupervisionLogDateModel extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setProjectBid runs, so getProjectBid().getContractClosingDate() needs a null
     * check first.
     */
    private ProjectBidModel projectBid;

    public ProjectBidModel getProjectBid() {
        return projectBid;
    }

    public void setProjectBid(ProjectBidModel projectBid) {
        this.projectBid = projectBid;
    }

    /**
     * Static nested, so it can be created without an enclosing SupervisionLogDateModel; both dates
     * stay null when unset and are returned exactly as stored, with no parsing or format check.
     */
    public static class ProjectBidModel {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String contractClosingDate;
        private String contractEffectiveDate;

        public String getContractClosingDate() {
            return contractClosingDate;
        }

        public String getContractEffectiveDate() {
            return contractEffectiveDate;
        }

        public void setContractClosingDate(String contractClosingDate) {
            this.contractClosingDate = contractClosingDate;
        }

        public void setContractEffectiveDate(String contractEffectiveDate) {
            this.contractEffectiveDate = contractEffectiveDate;
        }
    }
}
