package com.valsario.jianyitong.model;

/**
 * Reply to adding a stoppage log: the new log's id, which is then signed.
 */
public class AddShutdownLogModel extends BaseResultModel {
    private String lockoutLogId;

    public String getLockoutLogId() {
        return lockoutLogId;
    }
}
