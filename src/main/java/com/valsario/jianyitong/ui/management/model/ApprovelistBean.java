/*
 * Page flags of an attendance approval list; ifLastPage tells the list that no page follows.
 */
package com.valsario.jianyitong.ui.management.model;

import androidx.annotation.Keep;

@Keep
public class ApprovelistBean {
    private int pageIndex;
    private int pageSize;
    private boolean ifLastPage;

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public boolean isIfLastPage() {
        return ifLastPage;
    }
}
