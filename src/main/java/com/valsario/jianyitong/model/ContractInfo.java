/*
 * Holds one contract's fields as a plain serializable value: its identity and code, the
 * contracting and issuing companies with their ids, names and operators, the date, fund amount,
 * type and project id. Every getter returns its field as stored and every setter overwrites it
 * with no checks, so null strings and zero numbers pass straight through.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * Serializable is declared without a serialVersionUID, so the JVM derives one from the class
 * shape. Adding, removing or retyping a field changes that value and makes earlier serialized
 * copies unreadable.
 */
public class ContractInfo implements Serializable {
    /**
     * This field is static, so Java serialization skips it and it is never part of a stored
     * contract. The code here never assigns it; it is left for the Robust patch library.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String contractCode;
    private int contractCompanyId;
    private String contractCompanyName;
    private long contractDate;
    /**
     * The fund is kept as a double, so sums of fund amounts can carry binary rounding error: for
     * example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double contractFund;
    private int contractId;
    private String contractOperator;
    private int contractType;//0施工 1监理
    private int issueCompanyId;
    private String issueCompanyName;
    private String issueOperator;
    private int projectId;

    public String getContractCode() {
        return contractCode;
    }

    public int getContractCompanyId() {
        return contractCompanyId;
    }

    public String getContractCompanyName() {
        return contractCompanyName;
    }

    public long getContractDate() {
        return contractDate;
    }

    public double getContractFund() {
        return contractFund;
    }

    public int getContractId() {
        return contractId;
    }

    public String getContractOperator() {
        return contractOperator;
    }

    public int getContractType() {
        return contractType;
    }

    public int getIssueCompanyId() {
        return issueCompanyId;
    }

    public String getIssueCompanyName() {
        return issueCompanyName;
    }

    public String getIssueOperator() {
        return issueOperator;
    }

    public int getProjectId() {
        return projectId;
    }


    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public void setContractCompanyId(int contractCompanyId) {
        this.contractCompanyId = contractCompanyId;
    }

    public void setContractCompanyName(String contractCompanyName) {
        this.contractCompanyName = contractCompanyName;
    }

    public void setContractDate(long contractDate) {
        this.contractDate = contractDate;
    }

    public void setContractFund(double contractFund) {
        this.contractFund = contractFund;
    }

    public void setContractId(int contractId) {
        this.contractId = contractId;
    }

    public void setContractOperator(String contractOperator) {
        this.contractOperator = contractOperator;
    }

    public void setContractType(int contractType) {
        this.contractType = contractType;
    }

    public void setIssueCompanyId(int issueCompanyId) {
        this.issueCompanyId = issueCompanyId;
    }

    public void setIssueCompanyName(String issueCompanyName) {
        this.issueCompanyName = issueCompanyName;
    }

    public void setIssueOperator(String issueOperator) {
        this.issueOperator = issueOperator;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }
}
