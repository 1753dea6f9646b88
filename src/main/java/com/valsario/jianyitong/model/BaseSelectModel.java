package com.valsario.jianyitong.model;

public class BaseSelectModel {

    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
