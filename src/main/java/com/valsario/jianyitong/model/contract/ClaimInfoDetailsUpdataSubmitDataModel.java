/*
 * Holds the same Object fields as ClaimInfoDetailsSubmitDataModel plus a claimId, all public and
 * untyped.
 */
package com.valsario.jianyitong.model.contract;

public class ClaimInfoDetailsUpdataSubmitDataModel {

    public Object claimId;
    public Object contractId;
    public Object claimDate;
    public Object claimReason;
    public Object claimStatus;
    public Object claimResult;
}
