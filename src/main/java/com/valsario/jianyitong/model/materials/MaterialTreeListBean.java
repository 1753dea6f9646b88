/*
 * Holds a material-category tree as a count plus a list of root nodes, and each DataBean node
 * nests child nodes of its own type in children. It does not extend BaseResultModel and implements
 * neither Parcelable nor Serializable, so it cannot go into a Parcel or be serialized as it
 * stands. It is a plain holder filled and read through getters and setters.
 */
package com.valsario.jianyitong.model.materials;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class MaterialTreeListBean {
    /**
     * Static hook slot; no method in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * numbers : 1
     * data : [{"keyId":16234,"materialTypeId":97,"projectId":2,"parentMaterialTypeId":70,"materialTypeName":"插线板1","childNum":0,"ifAvailable":1,"sort":1,"createTime":"2019-07-04","materialNum":0,"children":[]}]
     */

    private int numbers;
    /**
     * Root nodes only; deeper levels hang off each node's children.
     */
    private List<DataBean> data;

    public int getNumbers() {
        return numbers;
    }

    public void setNumbers(int numbers) {
        this.numbers = numbers;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so nodes can be created on their own. A recursive walk stops at nodes whose
     * children list is empty or null, and the walking code must handle both cases.
     */
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * keyId : 16234
         * materialTypeId : 97
         * projectId : 2
         * parentMaterialTypeId : 70
         * materialTypeName : 插线板1
         * childNum : 0
         * ifAvailable : 1
         * sort : 1
         * createTime : 2019-07-04
         * materialNum : 0
         * children : []
         */

        private int keyId;
        private int materialTypeId;
        /**
         * This is an int, unlike the long projectId in InventoryMaterialTypeTreeBean, so copying
         * between the two trees needs a narrowing cast for this field.
         */
        private int projectId;
        private int parentMaterialTypeId;
        private String materialTypeName;
        /**
         * Not derived from children; setChildNum and setChildren are independent, so the two can
         * disagree.
         */
        private int childNum;
        private int ifAvailable;
        private int sort;
        private String createTime;
        private int materialNum;
        /**
         * getChildren returns this same list object without copying, so changes made through it
         * alter this node.
         */
        private List<DataBean> children;

        public int getKeyId() {
            return keyId;
        }

        public void setKeyId(int keyId) {
            this.keyId = keyId;
        }

        public int getMaterialTypeId() {
            return materialTypeId;
        }

        public void setMaterialTypeId(int materialTypeId) {
            this.materialTypeId = materialTypeId;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public int getParentMaterialTypeId() {
            return parentMaterialTypeId;
        }

        public void setParentMaterialTypeId(int parentMaterialTypeId) {
            this.parentMaterialTypeId = parentMaterialTypeId;
        }

        public String getMaterialTypeName() {
            return materialTypeName;
        }

        public void setMaterialTypeName(String materialTypeName) {
            this.materialTypeName = materialTypeName;
        }

        public int getChildNum() {
            return childNum;
        }

        public void setChildNum(int childNum) {
            this.childNum = childNum;
        }

        public int getIfAvailable() {
            return ifAvailable;
        }

        public void setIfAvailable(int ifAvailable) {
            this.ifAvailable = ifAvailable;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getMaterialNum() {
            return materialNum;
        }

        public void setMaterialNum(int materialNum) {
            this.materialNum = materialNum;
        }

        public List<DataBean> getChildren() {
            return children;
        }

        public void setChildren(List<DataBean> children) {
            this.children = children;
        }
    }
}
