/*
 * A paged list of companies: a BasePageBean for the paging plus the companies on that page, each
 * an id and a name.
 */
package com.valsario.jianyitong.model;

import java.util.List;

public class QueryCompanyConditionBean extends BaseResultModel {

    /**
     * Typed as the base BasePageBean, whereas the approval replies use the PageBean subclass of
     * SimpleFileApprovalResultModel.
     */
    private BasePageBean page;
    private List<CompanyListBean> companyList;

    public BasePageBean getPage() {
        return page;
    }

    public List<CompanyListBean> getCompanyList() {
        return companyList;
    }

    public static class CompanyListBean {

        private int companyId;
        private String companyName;

        public int getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }
    }
}
