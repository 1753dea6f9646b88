/*
 * Public Object fields for a settlement: date, content, contract, applied and paid amounts,
 * schedule, invoice flag and invoice amount; any type of value can be stored in them.
 */
package com.valsario.jianyitong.model.contract;

public class CloseAccountsSubmitDataModel {

    public Object settlementDate;
    public Object settlementContent;
    public Object contractId;
    public Object applyAmount;
    public Object paymentAmount;
    public Object contractSchedule;
    public Object ifInvoice;
    public Object invoiceAmount;
}
