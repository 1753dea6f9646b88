/*
 * Pairs a Company record with a list of ProjectPersons.PersonGroup entries on top of what
 * BaseResultModel carries; both stay null until their setters run.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class OrganCompPerson extends  BaseResultModel{
    public static ChangeQuickRedirect changeQuickRedirect;
    private Company companyMessage;
    private List<ProjectPersons.PersonGroup> usersGroup;

    public Company getCompanyMessage() {
        return companyMessage;
    }

    public void setCompanyMessage(Company company) {
        this.companyMessage = company;
    }

    public List<ProjectPersons.PersonGroup> getUsersGroup() {
        return usersGroup;
    }

    public void setUsersGroup(List<ProjectPersons.PersonGroup> usersGroup) {
        this.usersGroup = usersGroup;
    }


}
