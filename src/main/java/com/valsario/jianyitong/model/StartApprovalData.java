/*
 * Carries one time value, kept as a String, on top of the BaseResultModel fields.
 */
package com.valsario.jianyitong.model;

public class StartApprovalData extends BaseResultModel {

    private String time;

    public String getTime() {
        return time;
    }
}
