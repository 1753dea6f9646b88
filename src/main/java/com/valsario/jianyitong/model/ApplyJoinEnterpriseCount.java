/*
 * A response whose only payload is one int, readable through getData; there is no setter, so it
 * stays 0 unless filled by other means.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

public class ApplyJoinEnterpriseCount extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int data;

    public int getData() {
        return data;
    }
}
