/*
 * Reply carrying one total as a double in data, 0 when never set.
 */
package com.valsario.jianyitong.model;

public class ChartTotalFundsBean extends BaseResultModel {

    private double data;

    public double getData() {
        return data;
    }
}
