/*
 * Pairs a user id with a sort value; the only constructor takes both, so no no-argument instance
 * can be made, yet the setters still allow either to change afterwards.
 */
package com.valsario.jianyitong.model.laborSystem;

import com.meituan.robust.ChangeQuickRedirect;

public class UpdateContractApprovalSetting {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int userId;
    private int sort;

    public UpdateContractApprovalSetting(int userId, int sort) {
        this.userId = userId;
        this.sort = sort;
    }

    public int getSort() {
        return sort;
    }

    public int getUserId() {
        return userId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
