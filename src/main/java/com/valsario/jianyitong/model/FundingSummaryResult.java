/*
 * Holds the same five headline figures as the top level of FundingStatisticsResult, but every
 * figure here, amounts included, is a String. Callers must parse the amounts before doing
 * arithmetic, and nothing in the class checks or derives any value.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

public class FundingSummaryResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String projectName;
    /**
     * A null or non-numeric amount makes Double.parseDouble throw, so check before parsing.
     */
    private String totalAmount;
    private String disbursed;
    private String balance;
    private String noPaid;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getDisbursed() {
        return disbursed;
    }

    public void setDisbursed(String disbursed) {
        this.disbursed = disbursed;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getNoPaid() {
        return noPaid;
    }

    public void setNoPaid(String noPaid) {
        this.noPaid = noPaid;
    }
}
