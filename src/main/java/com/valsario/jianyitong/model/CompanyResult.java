package com.valsario.jianyitong.model;

public class CompanyResult extends BaseResultModel {

    private String company;

    public String getCompany() {
        return company;
    }
}
