package com.valsario.jianyitong.model;

public class CapitalHistoryApprovalCountResultModel extends BaseResultModel {

    private String data;

    public String getData() {
        return data;
    }
}
