/*
 * Holds a material category id and a materialTypeName value, both stored as ints. Both are set
 * together by the only constructor, and there is no no-argument constructor, so every instance
 * starts with both values supplied.
 */
package com.valsario.jianyitong.model.materials;

public class ChangeSortInfo {
    private int materialTypeId;//物料分类id
    private int materialTypeName;//物料分类名称

    public ChangeSortInfo(int materialTypeId, int materialTypeName) {
        this.materialTypeId = materialTypeId;
        this.materialTypeName = materialTypeName;
    }

    public int getMaterialTypeId() {
        return materialTypeId;
    }

    public void setMaterialTypeId(int materialTypeId) {
        this.materialTypeId = materialTypeId;
    }

    public int getMaterialTypeName() {
        return materialTypeName;
    }

    public void setMaterialTypeName(int materialTypeName) {
        this.materialTypeName = materialTypeName;
    }
}
