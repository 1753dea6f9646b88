/*
 * Holds one package-private approval count, nummber, read and written through its getter and
 * setter; it starts at 0.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Description    打包的view数据
 */
public class PackMineApprovalData {
    public static ChangeQuickRedirect changeQuickRedirect;
    //审批数量
    int nummber;

    public int getNummber() {
        return nummber;
    }

    public void setNummber(int nummber) {
        this.nummber = nummber;
    }

}
