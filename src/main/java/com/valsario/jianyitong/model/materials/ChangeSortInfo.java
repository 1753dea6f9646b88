/*
 * Holds a material category id (an int) and its materialTypeName (text). Both are set
 * together by the only constructor, and there is no no-argument constructor, so every instance
 * starts with both values supplied.
 */
package com.valsario.jianyitong.model.materials;

public class ChangeSortInfo {
    private int materialTypeId;//物料分类id
    private String materialTypeName;//物料分类名称

    public ChangeSortInfo(int materialTypeId, String materialTypeName) {
        this.materialTypeId = materialTypeId;
        this.materialTypeName = materialTypeName;
    }

    public int getMaterialTypeId() {
        return materialTypeId;
    }

    public void setMaterialTypeId(int materialTypeId) {
        this.materialTypeId = materialTypeId;
    }

    public String getMaterialTypeName() {
        return materialTypeName;
    }

    public void setMaterialTypeName(String materialTypeName) {
        this.materialTypeName = materialTypeName;
    }
}
