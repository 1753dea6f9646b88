/*
 * Holds two string lists, data and userPrivileges, each null until its setter runs; it is
 * Serializable and extends BaseResultModel.
 */
package com.valsario.jianyitong.model;

import java.io.Serializable;
import java.util.List;

public class CheckUserPrivilegesBean extends BaseResultModel implements Serializable {

    private List<String> data;
    private List<String> userPrivileges;

    public List<String> getData() {
        return data;
    }

    public List<String> getUserPrivileges() {
        return userPrivileges;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public void setUserPrivileges(List<String> userPrivileges) {
        this.userPrivileges = userPrivileges;
    }

    /**
     * Prints only userPrivileges and leaves data out, so two beans that differ only in data print
     * the same text.
     */
    @Override
    public String toString() {
        return "CheckUserPrivilegesBean{" +
                "userPrivileges=" + userPrivileges +
                '}';
    }
}
