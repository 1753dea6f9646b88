/*
 * Pairs a name with a table id, both fixed at construction because they have no setters; only the
 * docx flag can change later.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

public class Directory {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String name;
    private int tableId;
    /**
     * Not set by the constructor, so it stays false until setDocx(true) is called.
     */
    private boolean isDocx;

    public Directory(String name, int tableId) {
        this.name = name;
        this.tableId = tableId;
    }

    public String getName() {
        return name;
    }

    public int getTableId() {
        return tableId;
    }

    public boolean isDocx() {
        return isDocx;
    }

    public void setDocx(boolean docx) {
        isDocx = docx;
    }
}
