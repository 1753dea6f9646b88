/*
 * One button of the file action sheet: its label and the drawable shown beside it.
 */
package com.valsario.jianyitong.model;

public class FileBtnBean {

    private String name;
    private int drawable;

    public FileBtnBean(String name, int drawable) {
        this.name = name;
        this.drawable = drawable;
    }

    public String getName() {
        return name;
    }

    public int getDrawable() {
        return drawable;
    }
}
