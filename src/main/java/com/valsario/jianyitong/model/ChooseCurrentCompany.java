/*
 * Holds three ints for the chosen company: department id, company type and ifLeader, which is an
 * int rather than a boolean. Carries no reply code.
 */
package com.valsario.jianyitong.model;

public class ChooseCurrentCompany {

    private int companyDepartmentId;
    private int companyType;
    private int ifLeader;

    public int getCompanyDepartmentId() {
        return companyDepartmentId;
    }

    public int getCompanyType() {
        return companyType;
    }

    public int getIfLeader() {
        return ifLeader;
    }
}
