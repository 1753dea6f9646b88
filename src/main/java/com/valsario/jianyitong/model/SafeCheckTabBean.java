/*
 * Pairs a tab label with its position; the only constructor needs both values, and the setters can
 * change either later with no checks.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

public class SafeCheckTabBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String tabName;
    private int tabPosition;

    /**
     * No range check, so a negative tabPosition is kept as given.
     */
    public SafeCheckTabBean(String tabName, int tabPosition) {
        this.tabName = tabName;
        this.tabPosition = tabPosition;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }
}
