/*
 * Wraps a company's settings alongside the standard result fields: one nested CompanySettingBean
 * holds the company id and two picture counts, one for supervision logs and one for construction
 * logs.
 */
package com.valsario.jianyitong.model.log;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BaseResultModel;

public class LogUpdateCountModel extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays null when no settings object was set, so reading
     * getCompanySetting().getConstructionLogPicNum() needs a null check first.
     */
    private CompanySettingBean companySetting;

    public CompanySettingBean getCompanySetting() {
        return companySetting;
    }

    public void setCompanySetting(CompanySettingBean companySetting) {
        this.companySetting = companySetting;
    }

    public static class CompanySettingBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int companyId;
        /**
         * Both picture counts are plain ints with no range check, so an absent value reads as 0
         * rather than null.
         */
        private int supervisionLogPicNum;
        private int constructionLogPicNum;

        public int getCompanyId() {
            return companyId;
        }

        public int getConstructionLogPicNum() {
            return constructionLogPicNum;
        }

        public int getSupervisionLogPicNum() {
            return supervisionLogPicNum;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setConstructionLogPicNum(int constructionLogPicNum) {
            this.constructionLogPicNum = constructionLogPicNum;
        }

        public void setSupervisionLogPicNum(int supervisionLogPicNum) {
            this.supervisionLogPicNum = supervisionLogPicNum;
        }
    }
}
