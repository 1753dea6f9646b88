/*
 * Result carrying one collectId integer, reachable through its getter and setter and also as a
 * public field.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

public class MyFavoriteItemsAdd extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int collectId;

    public int getCollectId() {
        return collectId;
    }

    public void setCollectId(int collectId) {
        this.collectId = collectId;
    }
}
