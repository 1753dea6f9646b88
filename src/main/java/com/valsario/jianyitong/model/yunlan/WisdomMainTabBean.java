/*
 * Holds the display values for one tab: a name, an int drawable value, an int message count and an
 * int background value, all stored and returned unchanged.
 */
package com.valsario.jianyitong.model.yunlan;

import com.meituan.robust.ChangeQuickRedirect;

public class WisdomMainTabBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int tabDrawable;

    private String tabName;
    private int newMessageCount;
    private int backgroundDrawable;

    /**
     * The parameter order is name, drawable, then count, which differs from the field order. The
     * two int parameters are easy to swap, and a swapped call still compiles. backgroundDrawable
     * is not set here and stays 0 until setBackgroundDrawable runs.
     */
    public WisdomMainTabBean(String tabName,int tabDrawable, int newMessageCount) {
        this.tabName = tabName;
        this.tabDrawable = tabDrawable;
        this.newMessageCount = newMessageCount;
    }

    public int getBackgroundDrawable() {
        return backgroundDrawable;
    }

    public int getNewMessageCount() {
        return newMessageCount;
    }

    public int getTabDrawable() {
        return tabDrawable;
    }

    public String getTabName() {
        return tabName;
    }

    public void setBackgroundDrawable(int backgroundDrawable) {
        this.backgroundDrawable = backgroundDrawable;
    }

    public void setNewMessageCount(int newMessageCount) {
        this.newMessageCount = newMessageCount;
    }

    public void setTabDrawable(int tabDrawable) {
        this.tabDrawable = tabDrawable;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
