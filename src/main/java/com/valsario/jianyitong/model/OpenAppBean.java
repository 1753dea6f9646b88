/*
 * Holds one launchable app entry for a chooser list: its icon, its label, the ComponentName used
 * to start it, and a selection flag. The constructor fills the first three fields.
 */
package com.valsario.jianyitong.model;

import android.content.ComponentName;
import android.graphics.drawable.Drawable;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * <p>说明：检测App图标、名字、包名的一个Model</p>
 */
public class OpenAppBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    // img
    private Drawable icon;
    // title
    private String label;
    // class
    private ComponentName ComponentName;
    // 是否选中
    private boolean isSelect;

    /**
     * Selection is not a constructor argument, so every new entry starts with isSelect false.
     */
    public OpenAppBean(Drawable icon, String label, android.content.ComponentName componentName) {
        this.icon = icon;
        this.label = label;
        this.ComponentName = componentName;
    }

    public android.content.ComponentName getComponentName() {
        return ComponentName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setComponentName(android.content.ComponentName componentName) {
        ComponentName = componentName;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * The only way to change the flag; nothing here keeps a single entry selected across a list.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }
}
