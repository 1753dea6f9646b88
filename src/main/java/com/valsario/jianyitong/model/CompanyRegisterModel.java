package com.valsario.jianyitong.model;

/**
 * Reply to a company registration: data is the code the following login sends as its verify code.
 */
public class CompanyRegisterModel extends BaseResultModel {
    private String data;

    public String getData() {
        return data;
    }
}
