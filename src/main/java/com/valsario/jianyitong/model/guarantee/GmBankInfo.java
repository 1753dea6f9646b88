/*
 * Serializable holder for one bank account's details (name, card number, code, bank name and
 * branch). It can be passed whole wherever a Serializable is needed, and it is read and written
 * only through plain getters and setters.
 */
package com.valsario.jianyitong.model.guarantee;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding,
 * removing or renaming a field changes that value, and older serialized instances then fail to
 * load.
 */
public class GmBankInfo implements Serializable {

    private String bankAccountName;//银行开户名

    private String bankCardNumber;//银行卡号

    private String bankId;//银行代码

    /**
     * Unlike its neighbours, this field carries no note. It is a free text String that is stored
     * and returned as is.
     */
    private String bankName;
    private String bankAddress;//银行开户支行

    public String getBankAccountName() {
        return bankAccountName;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
