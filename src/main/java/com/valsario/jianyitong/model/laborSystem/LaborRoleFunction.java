package com.valsario.jianyitong.model.laborSystem;

public class LaborRoleFunction {

    private String title;
    private String drawable;
    private String subTitle;

    public String getTitle() {
        return title;
    }

    public String getDrawable() {
        return drawable;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
