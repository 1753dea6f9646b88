package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

public class TodolistnumBean extends BaseResultModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int toDoNum;

    public int getToDoNum() {
        return toDoNum;
    }

    public void setToDoNum(int toDoNum) {
        this.toDoNum = toDoNum;
    }

}
