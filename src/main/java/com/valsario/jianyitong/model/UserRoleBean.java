package com.valsario.jianyitong.model;

public class UserRoleBean {

    private String userRole;

    public String getUserRole() {
        return userRole;
    }
}
