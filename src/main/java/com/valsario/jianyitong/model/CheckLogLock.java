/*
 * Reply with a single check result string, null when never set.
 */
package com.valsario.jianyitong.model;

public class CheckLogLock extends BaseResultModel {

    private String checkResult;

    public String getCheckResult() {
        return checkResult;
    }
}
