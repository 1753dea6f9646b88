/*
 * Base of list rows that can be ticked in a selection list.
 */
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
