/*
 * Carries a company role's display name, its numeric type and a company flag. Instances are built
 * through the three-argument constructor and adjusted later through setters, and the class is
 * Serializable so they can travel as serialized data.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class CompanyRoleBean extends BaseResultModel implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String CompanyRoleName;
    private int CompanyRoleType;
    private boolean isCompany;

    /**
     * There is no no-argument constructor, so every instance starts with all three values
     * supplied. The static changeQuickRedirect field is not part of the serialized state.
     */
    public CompanyRoleBean(String companyRoleName, int companyRoleType, boolean isCompany) {
        CompanyRoleName = companyRoleName;
        CompanyRoleType = companyRoleType;
        this.isCompany = isCompany;
    }

    public boolean isCompany() {
        return isCompany;
    }

    public void setCompany(boolean company) {
        isCompany = company;
    }

    public String getCompanyRoleName() {
        return CompanyRoleName;
    }

    public int getCompanyRoleType() {
        return CompanyRoleType;
    }

    public void setCompanyRoleName(String CompanyRoleName) {
        this.CompanyRoleName = CompanyRoleName;
    }

    public void setCompanyRoleType(int CompanyRoleType) {
        this.CompanyRoleType = CompanyRoleType;
    }
}
