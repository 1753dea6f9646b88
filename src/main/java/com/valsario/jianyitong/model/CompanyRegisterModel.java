package com.valsario.jianyitong.model;

/**
 * Reply of the company registration: data is the code the login then sends as its verify code.
 */
public class CompanyRegisterModel extends BaseResultModel {

    private String data;

    public String getData() {
        return data;
    }
}
