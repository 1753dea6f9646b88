/*
 * Carries the editable fields of one contract handover record in a plain holder with getters and
 * setters only. Its field names match those of ContractHandoverDetail's
 * ContractPresentationCustomBean, so values can be copied across one field at a time.
 */
package com.valsario.jianyitong.model.contract.handover;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 更新合同档案移交内容
 */
public class UpdateContractHanoverBean {
    /**
     * Robust hot-fix hook, never assigned in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A primitive int that reads 0 when unset, while presentationId is an Integer and can be null.
     */
    private int contractId;
    //移交id
    private Integer presentationId;
    //移交时间
    private long presentationDate;
    //移交人
    private int presentationUserId;
    //接收人
    private String receiveUserName;
    //移交内容
    private  String  presentationContent;

    public int getContractId() {
        return contractId;
    }

    public String getPresentationContent() {
        return presentationContent;
    }

    public long getPresentationDate() {
        return presentationDate;
    }

    /**
     * May return null; assigning the result to an int unboxes it and throws NullPointerException
     * in that case.
     */
    public Integer getPresentationId() {
        return presentationId;
    }

    public int getPresentationUserId() {
        return presentationUserId;
    }

    public String getReceiveUserName() {
        return receiveUserName;
    }

    public void setContractId(int contractId) {
        this.contractId = contractId;
    }

    public void setPresentationContent(String presentationContent) {
        this.presentationContent = presentationContent;
    }

    public void setPresentationDate(long presentationDate) {
        this.presentationDate = presentationDate;
    }

    /**
     * Accepts null, leaving the id absent rather than 0.
     */
    public void setPresentationId(Integer presentationId) {
        this.presentationId = presentationId;
    }

    public void setPresentationUserId(int presentationUserId) {
        this.presentationUserId = presentationUserId;
    }

    public void setReceiveUserName(String receiveUserName) {
        this.receiveUserName = receiveUserName;
    }
}
