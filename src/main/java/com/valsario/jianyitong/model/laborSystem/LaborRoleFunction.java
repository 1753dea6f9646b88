/*
 * Holds one function entry: an int drawable value with a title and subtitle, all set by the
 * constructor, whose argument order puts drawable first.
 */
package com.valsario.jianyitong.model.laborSystem;

public class LaborRoleFunction {

    private String title;
    private int drawable;
    private String subTitle;

    public LaborRoleFunction(int drawable, String title, String subTitle) {
        this.drawable = drawable;
        this.title = title;
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return title;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
