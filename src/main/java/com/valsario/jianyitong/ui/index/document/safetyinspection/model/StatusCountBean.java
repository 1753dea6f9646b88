/*
 * Holds three counts as primitive ints that start at 0. Nothing here checks that they are
 * non-negative or derives one from the others, so open plus closed need not match any total.
 */
package com.valsario.jianyitong.ui.index.document.safetyinspection.model;

/**
 * 状态统计
 */

public class StatusCountBean {
    private int open; //未关闭
    private int closed; //已关闭
    private int overdue; //已过期

    public int getClosed() {
        return closed;
    }

    public int getOverdue() {
        return overdue;
    }

    public int getOpen() {
        return open;
    }

    public void setClosed(int closed) {
        this.closed = closed;
    }

    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public void setOpen(int open) {
        this.open = open;
    }
}
