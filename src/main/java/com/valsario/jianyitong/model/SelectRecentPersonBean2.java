/*
 * Response model carrying a list of RecentPerson under data. The list is stored and returned as
 * given, and is null until set.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class SelectRecentPersonBean2 extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<RecentPerson> getData() {
        return data;
    }

    public void setData(List<RecentPerson> data) {
        this.data = data;
    }

    private List<RecentPerson> data;
}
