/*
 * A company as the company search and join lists show it: id, name, logo, type, status, region
 * and whether the user has already applied to join it.
 */
package com.valsario.jianyitong.model;

public class Company {

    private int companyId;
    private String companyName;
    private String companyLogo;
    private String logoUrl;
    private int companyType;
    private int companyStatus;
    private String regionFullName;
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
}
