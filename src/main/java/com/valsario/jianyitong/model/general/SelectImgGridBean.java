/*
 * Holds one cell of an image-picker grid for a multi-type adapter. getItemType returns ADD_IMG for
 * the add cell or SHOW_IMG for a chosen image, and the cell carries an id and a path. It does no
 * file classification of its own.
 */
package com.valsario.jianyitong.model.general;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class SelectImgGridBean implements MultiItemEntity, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Same values as SelectFileGridBean.ADD_FILE and SHOW_FILE.
     */
    public static final int ADD_IMG = 17;
    public static final int SHOW_IMG = 18;
    private int id;
    private int itemType;
    private String path;

    public SelectImgGridBean(int itemType, int id, String path) {
        this.itemType = itemType;
        this.id = id;
        this.path = path;
    }

    public int getId() {
        return this.id;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public String getPath() {
        return this.path;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
