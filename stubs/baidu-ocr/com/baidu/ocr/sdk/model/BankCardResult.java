// Plain stand-in for the Baidu OCR SDK (an OCR service; not served by any registry): the fields read from a
// bank card.
package com.baidu.ocr.sdk.model;

public class BankCardResult {
    private String bankCardNumber;
    private String bankName;

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public String getBankName() {
        return bankName;
    }
}
