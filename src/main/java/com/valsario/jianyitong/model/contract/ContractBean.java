/*
 * Holds one contract record as plain data: identifiers, parties, amount, dates, classification,
 * status and warning fields, plus several attachment and history slots typed only as Object. Every
 * field starts at Java's default (null for references, 0 for numbers) and changes only through its
 * setter. Getters return the stored value unchanged, with one exception: getContractStatusText
 * turns the numeric contractStatus into a display label. No call order is required, and nothing
 * here checks that related fields agree with each other.
 */
package com.valsario.jianyitong.model.contract;

import com.meituan.robust.ChangeQuickRedirect;

public class ContractBean {
    /**
     * Static hook field from the Robust library, which may assign it at runtime to redirect method
     * calls; no code in this class reads or writes it, and each nested class elsewhere declares
     * its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Dates are kept as raw long values with no unit or time zone handling here; nothing converts
     * beginDate into beginDateStr or keeps the two in step.
     */
    private long beginDate;
    /**
     * This and the other Object-typed fields carry no type information, so callers must check or
     * cast what they get back; they stay null unless a setter stores something.
     */
    private String beginDateStr;
    private int companyId;
    /**
     * The amount is stored as text, so sorting or arithmetic needs parsing first, and this class
     * never checks that the text is a valid number.
     */
    private String contractAmount;
    private Object contractChangeList;
    private Object contractClaimList;
    private int contractClassifyId;
    private String contractClassifyName;
    private String contractCode;
    private String contractContext;
    private Object contractFileList;
    private int contractId;
    private String contractName;
    private Object contractPresentationList;
    private Object contractRefFileList;
    private Object contractSettlementList;
    /**
     * No range check is applied, so a value outside 1 to 6 can be stored and only shows up as an
     * empty label in getContractStatusText.
     */
    private int contractStatus;//合同状态：1-签订；2-履行;3-撤销；4-终止；5-无效；6-完成
    private int contractType;
    private Object contractWarningTypeIds;
    private String contractWarningTypeName;
    private Object createTime;
    private int createUserId;
    private long endDate;
    private String endDateStr;
    private String firstParty;
    private int paymentMethod;
    private int projectId;
    private Object projectIds;
    private String projectName;
    /**
     * A second, text form of the signing date next to the long signDate; the two are set
     * independently and may disagree.
     */
    private String retSignDate;
    private String secondParty;
    private long signDate;
    private int warningStatus;

    public long getBeginDate() {
        return beginDate;
    }

    public String getBeginDateStr() {
        return beginDateStr;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getContractAmount() {
        return contractAmount;
    }

    public Object getContractChangeList() {
        return contractChangeList;
    }

    public Object getContractClaimList() {
        return contractClaimList;
    }

    public int getContractClassifyId() {
        return contractClassifyId;
    }

    public String getContractClassifyName() {
        return contractClassifyName;
    }

    public String getContractCode() {
        return contractCode;
    }

    public String getContractContext() {
        return contractContext;
    }

    public Object getContractFileList() {
        return contractFileList;
    }

    public int getContractId() {
        return contractId;
    }

    public String getContractName() {
        return contractName;
    }

    public Object getContractPresentationList() {
        return contractPresentationList;
    }

    public Object getContractRefFileList() {
        return contractRefFileList;
    }

    public Object getContractSettlementList() {
        return contractSettlementList;
    }

    public int getContractStatus() {
        return contractStatus;
    }

    /**
     * Derives a display label from contractStatus with a plain switch on the int code, so it
     * reflects whatever was last passed to setContractStatus. For example, status 2 gives "履行" and
     * status 6 gives "完成". Keep these labels in step with the code list on the field if codes are
     * added.
     */
    public String getContractStatusText() {
        switch (contractStatus) {
            case 1:
                return "签订";
            case 2:
                return "履行";
            case 3:
                return "撤销";
            case 4:
                return "终止";
            case 5:
                return "无效";
            case 6:
                return "完成";
            // An unset status (0) or any unknown code such as 7 yields an empty string rather than
            // null, so callers can display the result without a null check.
            default:
                return "";
        }
    }

    public int getContractType() {
        return contractType;
    }

    public Object getContractWarningTypeIds() {
        return contractWarningTypeIds;
    }

    public String getContractWarningTypeName() {
        return contractWarningTypeName;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getEndDateStr() {
        return endDateStr;
    }

    public String getFirstParty() {
        return firstParty;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public int getProjectId() {
        return projectId;
    }

    public Object getProjectIds() {
        return projectIds;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getRetSignDate() {
        return retSignDate;
    }

    public String getSecondParty() {
        return secondParty;
    }

    public long getSignDate() {
        return signDate;
    }

    public int getWarningStatus() {
        return warningStatus;
    }

    /**
     * Setters store their argument as is, with no validation or side effects, so they can be
     * called in any order.
     */
    public void setBeginDate(long beginDate) {
        this.beginDate = beginDate;
    }

    public void setBeginDateStr(String beginDateStr) {
        this.beginDateStr = beginDateStr;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setContractAmount(String contractAmount) {
        this.contractAmount = contractAmount;
    }

    public void setContractChangeList(Object contractChangeList) {
        this.contractChangeList = contractChangeList;
    }

    public void setContractClaimList(Object contractClaimList) {
        this.contractClaimList = contractClaimList;
    }

    public void setContractClassifyId(int contractClassifyId) {
        this.contractClassifyId = contractClassifyId;
    }

    public void setContractClassifyName(String contractClassifyName) {
        this.contractClassifyName = contractClassifyName;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public void setContractContext(String contractContext) {
        this.contractContext = contractContext;
    }

    public void setContractFileList(Object contractFileList) {
        this.contractFileList = contractFileList;
    }

    public void setContractId(int contractId) {
        this.contractId = contractId;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public void setContractPresentationList(Object contractPresentationList) {
        this.contractPresentationList = contractPresentationList;
    }

    public void setContractRefFileList(Object contractRefFileList) {
        this.contractRefFileList = contractRefFileList;
    }

    public void setContractSettlementList(Object contractSettlementList) {
        this.contractSettlementList = contractSettlementList;
    }

    /**
     * Accepts any int; the label lookup in getContractStatusText is the only place that interprets
     * this value.
     */
    public void setContractStatus(int contractStatus) {
        this.contractStatus = contractStatus;
    }

    public void setContractType(int contractType) {
        this.contractType = contractType;
    }

    public void setContractWarningTypeIds(Object contractWarningTypeIds) {
        this.contractWarningTypeIds = contractWarningTypeIds;
    }

    public void setContractWarningTypeName(String contractWarningTypeName) {
        this.contractWarningTypeName = contractWarningTypeName;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setEndDateStr(String endDateStr) {
        this.endDateStr = endDateStr;
    }

    public void setFirstParty(String firstParty) {
        this.firstParty = firstParty;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setProjectIds(Object projectIds) {
        this.projectIds = projectIds;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setRetSignDate(String retSignDate) {
        this.retSignDate = retSignDate;
    }

    public void setSecondParty(String secondParty) {
        this.secondParty = secondParty;
    }

    public void setSignDate(long signDate) {
        this.signDate = signDate;
    }

    public void setWarningStatus(int warningStatus) {
        this.warningStatus = warningStatus;
    }
}
