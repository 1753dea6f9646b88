/*
 * Describes a new material category to create: a key id, the category name and a createLocation
 * code. All three are set through the single constructor, and toString prints all three fields.
 */
package com.valsario.jianyitong.model.materials;

public class AddSortInfo {
    private int keyId;//供应商id
    private String newMaterialTypeName;//物料分类名称
    private int createLocation = 2;//创建方式

    /**
     * The constructor always assigns createLocation, so the field's initial value of 2 is replaced
     * by whatever the caller passes.
     */
    public AddSortInfo(int keyId, String newMaterialTypeName, int createLocation) {
        this.keyId = keyId;
        this.newMaterialTypeName = newMaterialTypeName;
        this.createLocation = createLocation;
    }

    public int getCreateLocation() {
        return createLocation;
    }

    public void setCreateLocation(int createLocation) {
        this.createLocation = createLocation;
    }

    public int getKeyId() {
        return keyId;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public String getNewMaterialTypeName() {
        return newMaterialTypeName;
    }

    public void setNewMaterialTypeName(String newMaterialTypeName) {
        this.newMaterialTypeName = newMaterialTypeName;
    }

    @Override
    public String toString() {
        return "AddSortInfo{" +
                "keyId=" + keyId +
                ", newMaterialTypeName='" + newMaterialTypeName + '\'' +
                ", createLocation=" + createLocation +
                '}';
    }
}
