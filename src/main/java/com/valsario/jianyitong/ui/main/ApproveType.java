/*
 * Lists approval and check categories, each bound to a fixed integer code that getCode returns;
 * for example, Funds_Approve gives 19 and Safety_Check gives 14.
 */
package com.valsario.jianyitong.ui.main;

import com.meituan.robust.ChangeQuickRedirect;

public enum ApproveType {
    BusinessTravel_Approve(97),
    GuaranteeMoney_Pay(34),
    Funds_Approve(19),
    CertificateBorrowing_Approve(46),
    File_Approve(16),
    Issue_Approve(99),
    Quality_Check(15),
    Safety_Check(14),
    AsKLeave_Check(86);
    
    public static ChangeQuickRedirect changeQuickRedirect;
    private int code;

    private ApproveType(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
