/*
 * Holds one user, an int id and a name, both settable and read back unchanged; the id reads 0
 * until set.
 */
package com.valsario.jianyitong.model.laborSystem;

import com.valsario.jianyitong.model.BaseResultModel;

public class SettingContractApprove extends BaseResultModel {

    private int userId;
    private String userName;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
