/*
 * Describes one tab of a materials-supply tab bar: type code, label and drawable resource id, set
 * in the constructor and editable through setters. Nothing checks that tabType is one of the
 * constants below.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * File Desc:
 * <p>
 * 物资供给tab的实体类
 * <p>
 */
public class AddMaterialsManagerTabBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These codes reuse 17 to 21, the same values as AddFileManagerTabBean, so a tab type alone
     * does not tell which of the two tab bars it came from.
     */
    public static final int WAREHOUSE = 17;
    public static final int RECEIVE_MATERIALS = 18;
    public static final int IN_WAREHOUSE = 19;
    public static final int GIVE_OUT_MATERIALS = 20;
    public static final int CHECK_MATERIALS = 21;
    private int tabType;
    private String tabName;
    private int tabDrawable;

    public AddMaterialsManagerTabBean(int tabType, String tabName, int tabDrawable) {
        this.tabType = tabType;
        this.tabName = tabName;
        this.tabDrawable = tabDrawable;
    }

    public int getTabDrawable() {
        return tabDrawable;
    }

    public String getTabName() {
        return tabName;
    }

    public int getTabType() {
        return tabType;
    }

    public void setTabDrawable(int tabDrawable) {
        this.tabDrawable = tabDrawable;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }
}
