/*
 * Carries one user role as an int, which reads as 0 when no value was set.
 */
package com.valsario.jianyitong.model;

public class UserRoleBean {

    private int userRole;

    public int getUserRole() {
        return userRole;
    }
}
