/*
 * Wraps a server reply that lists warehouses as the inherited result fields plus WarehouseListBean
 * items. Each item holds a warehouse's id, name, project, creator, comment, creation time and two
 * image strings, along with an isSelect flag. clone gives a separate item whose setters do not
 * affect the source.
 */
package com.valsario.jianyitong.model.materials;

import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

public class AllWareHouseBean extends BaseResultModel {
    private List<WarehouseListBean> warehouseList;

    public List<WarehouseListBean> getWarehouseList() {
        return warehouseList;
    }

    public void setWarehouseList(List<WarehouseListBean> warehouseList) {
        this.warehouseList = warehouseList;
    }

    /**
     * Implementing Cloneable is what lets super.clone() succeed; without it, Object.clone throws
     * CloneNotSupportedException.
     */
    public static class WarehouseListBean implements Cloneable {

        private String warehouseId;
        private String warehouseName;
        private int projectId;
        private int createUserId;
        private String createUserName;
        private String warehouseComment;
        private String createTime;
        private String icon;
        private String picUrl;
        private boolean isSelect;//是否被选中

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getWarehouseId() {
            return warehouseId;
        }

        public void setWarehouseId(String warehouseId) {
            this.warehouseId = warehouseId;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public void setWarehouseName(String warehouseName) {
            this.warehouseName = warehouseName;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public String getWarehouseComment() {
            return warehouseComment;
        }

        public void setWarehouseComment(String warehouseComment) {
            this.warehouseComment = warehouseComment;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        @Override
        public String toString() {
            // Prints every field except picUrl and isSelect; warehouseId is a String but is shown
            // without quotes, unlike the other strings.
            return "WarehouseListBean{" +
                    "warehouseId=" + warehouseId +
                    ", warehouseName='" + warehouseName + '\'' +
                    ", projectId=" + projectId +
                    ", createUserId=" + createUserId +
                    ", createUserName='" + createUserName + '\'' +
                    ", warehouseComment='" + warehouseComment + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", icon='" + icon + '\'' +
                    '}';
        }

        @Override
        public WarehouseListBean clone() throws CloneNotSupportedException {
            return (WarehouseListBean) super.clone();
        }
    }
}
