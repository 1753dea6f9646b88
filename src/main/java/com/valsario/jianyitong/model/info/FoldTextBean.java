/*
 * Row model for a multi-type list adapter that shows key/value text rows and separator lines.
 * getItemType returns the type given at construction, TYPE_LINE or TYPE_TEXT, which the adapter
 * uses to pick a row layout.
 */
package com.valsario.jianyitong.model.info;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.meituan.robust.ChangeQuickRedirect;

public class FoldTextBean implements MultiItemEntity {

    public static final int TYPE_LINE = 17;
    public static final int TYPE_TEXT = 34;
    public static ChangeQuickRedirect changeQuickRedirect;

    private int itemType;
    private String key;
    private String value;

    /**
     * value may be null as annotated, and itemType is not checked against TYPE_LINE or TYPE_TEXT.
     */
    public FoldTextBean(int itemType, String key, @Nullable String value) {
        this.itemType = itemType;
        this.key = key;
        this.value = value;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
