/*
 * Holds one integer status value with a plain getter and setter.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

public class FlowData {
    public static ChangeQuickRedirect changeQuickRedirect;
    int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
