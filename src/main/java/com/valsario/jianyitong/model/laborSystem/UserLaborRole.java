/*
 * Result model that adds a public boolean hasUserLaborCompetence, read and written directly and
 * false by default, next to userRoleType, an int reached through accessors.
 */
package com.valsario.jianyitong.model.laborSystem;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BaseResultModel;

public class UserLaborRole extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean hasUserLaborCompetence;
    private int userRoleType;

    public int getUserRoleType() {
        return userRoleType;
    }

    public void setUserRoleType(int userRoleType) {
        this.userRoleType = userRoleType;
    }
}
