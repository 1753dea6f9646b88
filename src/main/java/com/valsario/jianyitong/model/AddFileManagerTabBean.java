/*
 * Describes one tab of a file-management tab bar: a type code, a label and a drawable resource id,
 * all set in the constructor and changeable through setters. The int constants 17 to 21 name the
 * tab types a caller can pass as tabType, but nothing here checks that the value is one of them.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * File Desc:
 * <p>
 * 文件管理tab的实体类
 * <p>
 */
public class AddFileManagerTabBean {
    /**
     * Robust patch hook read by PatchProxy; no method in this class consults it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int ALL_FILE = 17;
    public static final int RECENT_UPLOAD = 18;
    public static final int CONSTRUCTION_LOG = 19;
    public static final int SUPERVISION_LOG = 20;
    public static final int PROJECT_CONTRACT = 21;
    private int tabType;
    private String tabName;
    private int tabDrawable;

    public AddFileManagerTabBean(int tabType, String tabName, int tabDrawable) {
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
