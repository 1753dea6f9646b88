/*
 * Carries the fields for adding one material to a project. Names, model, specification, warning
 * text and creation time are strings; unit, type and amount are ints; the project id is a long and
 * the material id is a string. The class only holds values through getters and setters; nothing
 * here validates or converts them.
 */
package com.valsario.jianyitong.model.materials;

public class AddMaterialsBean {

    /**
     * projectId is a long here, while AllWareHouseBean.WarehouseListBean keeps it as an int, so
     * copying a value from this class into that one needs a cast.
     */
    private long projectId;
    private String materialName;
    private String materialModel;
    private String materialSpecification;
    /**
     * unitId, materialTypeId and materialAmount default to 0 when never set, so a 0 cannot be told
     * apart from a value that was never supplied.
     */
    private int unitId;
    private String materialWarning;
    private int materialTypeId;
    private String createTime;
    private int materialAmount;
    /**
     * materialId is a String here, the same type AddExamineInfo uses for it.
     */
    private String materialId;

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMaterialModel() {
        return materialModel;
    }

    public void setMaterialModel(String materialModel) {
        this.materialModel = materialModel;
    }

    public String getMaterialSpecification() {
        return materialSpecification;
    }

    public void setMaterialSpecification(String materialSpecification) {
        this.materialSpecification = materialSpecification;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public String getMaterialWarning() {
        return materialWarning;
    }

    public void setMaterialWarning(String materialWarning) {
        this.materialWarning = materialWarning;
    }

    public int getMaterialTypeId() {
        return materialTypeId;
    }

    public void setMaterialTypeId(int materialTypeId) {
        this.materialTypeId = materialTypeId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getMaterialAmount() {
        return materialAmount;
    }

    public void setMaterialAmount(int materialAmount) {
        this.materialAmount = materialAmount;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }
}
