/*
 * A company as the company search and join lists show it: id, name, logo, type, status, region
 * and whether the user has already applied to join it.
 */
package com.valsario.jianyitong.model;

public class Company {

    private int companyId;
    private String companyName;
    private String companyLogo;
    /**
     * companyLogo and logoUrl are separate fields with separate getters and setters; nothing here
     * derives one from the other.
     */
    private String logoUrl;
    /**
     * Type and status are plain ints, 0 when never set; no code here maps them to labels.
     */
    private int companyType;
    private int companyStatus;
    private String regionFullName;
    /**
     * flag is the only field without a setter: nothing in this class writes it, so it reads false
     * until it is filled some other way.
     */
    private boolean flag;

    public int getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public int getCompanyType() {
        return companyType;
    }

    public int getCompanyStatus() {
        return companyStatus;
    }

    public String getRegionFullName() {
        return regionFullName;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * The setters store values as given, with no checks, so a null or empty name or address is
     * kept as it is.
     */
    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setCompanyType(int companyType) {
        this.companyType = companyType;
    }

    public void setCompanyStatus(int companyStatus) {
        this.companyStatus = companyStatus;
    }

    public void setRegionFullName(String regionFullName) {
        this.regionFullName = regionFullName;
    }
}
