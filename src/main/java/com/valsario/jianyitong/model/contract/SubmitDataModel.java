/*
 * Public-field contract change payload; only changeId is nullable, while the int fields default to
 * 0.
 */
package com.valsario.jianyitong.model.contract;

public class SubmitDataModel {

    public Integer changeId;
    public int contractId;
    public String changeDate;//最新日期
    public String changeReason;//变更原因
    public int changeType;//合同变更类型id

}
