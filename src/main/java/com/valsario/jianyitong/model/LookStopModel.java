package com.valsario.jianyitong.model;

/**
 * Reply of a shutdown (stoppage) log's detail: the stop record, and the signer's role type and
 * identity name.
 */
public class LookStopModel extends BaseResultModel {

    private SupervisionLogBean.SuperStopDetialModel data;
    private int signatureRoleType;
    private String userIdentityName;

    public SupervisionLogBean.SuperStopDetialModel getData() {
        return data;
    }

    public int getSignatureRoleType() {
        return signatureRoleType;
    }

    public String getUserIdentityName() {
        return userIdentityName;
    }
}
