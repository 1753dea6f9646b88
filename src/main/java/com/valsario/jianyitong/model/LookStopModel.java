package com.valsario.jianyitong.model;

/**
 * Reply with one stoppage record: the record itself, the signer's role type (1 is the foreman) and
 * the signer's identity name.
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
