package com.valsario.jianyitong.model;

/**
 * Reply of saving a shutdown (stoppage) log: the new log's id, which the signing request takes.
 */
public class AddShutdownLogModel extends BaseResultModel {

    private String lockoutLogId;

    public String getLockoutLogId() {
        return lockoutLogId;
    }
}
