/*
 * Result model carrying one integer, maxApply, which reads 0 when the response leaves it unset.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

public class MaxApplyBean extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int maxApply;

    public int getMaxApply() {
        return maxApply;
    }

    public void setMaxApply(int maxApply) {
        this.maxApply = maxApply;
    }
}
