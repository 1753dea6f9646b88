/*
 * Plain id and name pair with a boolean flag. It does not extend BaseResultModel, so it carries no
 * shared result fields. The field Id is capitalised while its accessors are getId and setId, and
 * iscontorl defaults to false.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

public class SearchViolationModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIscontorl() {
        return iscontorl;
    }

    public void setIscontorl(boolean iscontorl) {
        this.iscontorl = iscontorl;
    }

    private int Id;
    private String name;
    private boolean iscontorl;
}
