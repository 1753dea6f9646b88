/*
 * Pairs an approving user's id with a position type. Both values are set by the only constructor
 * and can be changed later through the setters.
 */
package com.valsario.jianyitong.model.materials;

public class AddPersonApproveBean {

    private int approveUserId;
    private int positionType;

    public AddPersonApproveBean(int approveUserId, int positionType) {
        this.approveUserId = approveUserId;
        this.positionType = positionType;
    }

    public int getApproveUserId() {
        return approveUserId;
    }

    public void setApproveUserId(int approveUserId) {
        this.approveUserId = approveUserId;
    }

    public int getPositionType() {
        return positionType;
    }

    public void setPositionType(int positionType) {
        this.positionType = positionType;
    }
}
