/*
 * Holds one to-do entry as a mutable title and integer type, set through the two-argument
 * constructor or through setters after the empty one.
 */
package com.valsario.jianyitong.ui.upcoming.model;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 待办条目：标题与类型
 */
public class UpcomingItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int type;
    private String title;

    public UpcomingItem(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public UpcomingItem() {
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
