package com.valsario.jianyitong.model;

public class ChartTotalFundsBean extends BaseResultModel {

    private String data;

    public String getData() {
        return data;
    }
}
