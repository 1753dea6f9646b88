// Plain stand-in for the Baidu OCR SDK (an OCR service; not served by any registry): the fields read from an
// ID card.
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private String name;
    private String gender;
    private String ethnic;
    private String birthday;
    private String address;
    private String idNumber;
    private String issueAuthority;
    private String signDate;
    private String expiryDate;

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getEthnic() {
        return ethnic;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAddress() {
        return address;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getIssueAuthority() {
        return issueAuthority;
    }

    public String getSignDate() {
        return signDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }
}
