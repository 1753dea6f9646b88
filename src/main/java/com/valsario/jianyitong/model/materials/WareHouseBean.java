/*
 * Plain holder for one warehouse record: company, project and creator ids, an availability flag
 * kept as an int, a comment, a name, an id and a creation time, each read and written through a
 * getter and setter with no checks.
 */
package com.valsario.jianyitong.model.materials;

import com.meituan.robust.ChangeQuickRedirect;

public class WareHouseBean {
    /**
     * Static PatchProxy hook field; no method in this class consults it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private int companyId;
    private String createTime;
    private int createUserId;
    /**
     * Stored exactly as given; nothing here gives any value a meaning.
     */
    private int ifAvailable;
    private long projectId;
    private String warehouseComment;
    /**
     * Unlike the numeric ids above, the warehouse id is kept as a String.
     */
    private String warehouseId;
    private String warehouseName;

    public int getCompanyId() {
        return companyId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public int getIfAvailable() {
        return ifAvailable;
    }

    public long getProjectId() {
        return projectId;
    }

    public String getWarehouseComment() {
        return warehouseComment;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public void setIfAvailable(int ifAvailable) {
        this.ifAvailable = ifAvailable;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public void setWarehouseComment(String warehouseComment) {
        this.warehouseComment = warehouseComment;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

}
