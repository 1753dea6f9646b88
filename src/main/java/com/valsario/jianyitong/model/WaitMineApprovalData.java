/*
 * Holds one time value as a String; unlike StartApprovalData, it does not extend BaseResultModel.
 */
package com.valsario.jianyitong.model;

public class WaitMineApprovalData {

    private String time;

    public String getTime() {
        return time;
    }
}
