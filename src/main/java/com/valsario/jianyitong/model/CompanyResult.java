/*
 * Reply wrapping one Company next to the inherited code; the company is null when never set.
 */
package com.valsario.jianyitong.model;

public class CompanyResult extends BaseResultModel {

    private Company company;

    public Company getCompany() {
        return company;
    }
}
