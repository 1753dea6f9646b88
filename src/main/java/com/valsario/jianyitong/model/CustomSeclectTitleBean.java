/*
 * Holds one selectable title entry: a display name, a checked flag and an int type, all given at
 * construction and changeable through setters.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

public class CustomSeclectTitleBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String titleName;
    private boolean isCheck;
    private int type;

    /**
     * There is no no-argument constructor, so every instance starts with an explicit checked state
     * and type.
     */
    public CustomSeclectTitleBean(String titleName, boolean isCheck, int type) {
        this.titleName = titleName;
        this.isCheck = isCheck;
        this.type = type;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
