package com.valsario.jianyitong.model;

import java.util.List;

public class QueryCompanyConditionBean extends BaseResultModel {

    private BasePageBean page;
    private List<CompanyListBean> companyList;

    public BasePageBean getPage() {
        return page;
    }

    public List<CompanyListBean> getCompanyList() {
        return companyList;
    }

    public static class CompanyListBean {
    }
}
