/*
 * Holds a material-category tree as a count plus a list of root nodes, and each
 * InventoryMaterialTypeTreeBean node nests child nodes of its own type in children. Each node also
 * carries a selection flag and a list of inventory detail beans, so one node holds both its place
 * in the tree and what was picked under it. Only the node class is Parcelable, so whole subtrees
 * can travel through a Parcel, and writeToParcel and the Parcel constructor must handle fields in
 * exactly the same order. Several node methods first ask PatchProxy whether a replacement is
 * registered on changeQuickRedirect; if one is, they return its result and skip their own body.
 */
package com.valsario.jianyitong.model.materials;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.index.WarehouseInventoryDetailItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 材料领用仓库库存：材料分类
 */

public class InventoryMaterialsSortBean extends BaseResultModel {
    /**
     * Static hook read by PatchProxy; the outer class's getters and setters never consult it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Count stored as received; nothing here ties it to data.size().
     */
    private int numbers;
    /**
     * Top-level nodes only; deeper levels are reached through each node's children list.
     */
    private List<InventoryMaterialTypeTreeBean> data;

    public int getNumbers() {
        return numbers;
    }

    public void setNumbers(int numbers) {
        this.numbers = numbers;
    }

    public List<InventoryMaterialTypeTreeBean> getData() {
        return data;
    }

    public void setData(List<InventoryMaterialTypeTreeBean> data) {
        this.data = data;
    }

    /**
     * Tree node. The children list makes the type recursive, while the parent is known only as
     * parentMaterialTypeId, with no parent reference, so moving upward needs a separate lookup.
     */
    public static class InventoryMaterialTypeTreeBean implements Parcelable,Cloneable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int keyId;
        private int materialTypeId;
        /**
         * This id is a long while the other ids are int, so writeToParcel uses writeLong and the
         * Parcel constructor uses readLong for it; the two must stay paired.
         */
        private long projectId;
        private int parentMaterialTypeId;
        private String materialTypeName;
        /**
         * Kept apart from children; no code here keeps it equal to children.size().
         */
        private int childNum;
        private int ifAvailable;
        private int sort;
        private String createTime;
        private int materialNum;
        private List<InventoryMaterialTypeTreeBean> children;

        /**
         * Selection state is parcelled as one byte (1 for true, 0 for false) and copied by value
         * in clone, so a clone can be toggled without changing the original.
         */
        private boolean isSelect;
        private List<WarehouseInventoryDetailItem.WarehouseInventoryDetailBean> warehouseInventoryDetail;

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

        public long getProjectId() {
            return projectId;
        }

        public void setProjectId(long projectId) {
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

        public List<InventoryMaterialTypeTreeBean> getChildren() {
            return children;
        }

        public void setChildren(List<InventoryMaterialTypeTreeBean> children) {
            this.children = children;
        }

        public List<WarehouseInventoryDetailItem.WarehouseInventoryDetailBean> getWarehouseInventoryDetail() {
            return warehouseInventoryDetail;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setWarehouseInventoryDetail(List<WarehouseInventoryDetailItem.WarehouseInventoryDetailBean> warehouseInventoryDetail) {
            this.warehouseInventoryDetail = warehouseInventoryDetail;
        }

        /**
         * Shallow copy through Object.clone. Scalar fields and isSelect are copied, but children
         * and warehouseInventoryDetail are the same list objects, so adding to a clone's list also
         * changes the original's. Returns null if cloning throws.
         */
        @Override
        public Object clone() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2231, null,
                    Object.class)) {
                return PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2231,
                        null, Object.class);
            }
            try {
                return super.clone();

            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Required by the Parcelable contract. readList on children relies on it to rebuild each
         * nested node through the Parcel constructor.
         */
        public static final Creator<InventoryMaterialTypeTreeBean> CREATOR = new Creator<InventoryMaterialTypeTreeBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public InventoryMaterialTypeTreeBean createFromParcel(Parcel in) {
                if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, 2234, new Class[]{Parcel.class}, Object.class)) {
                    return (InventoryMaterialTypeTreeBean) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, 2234, new Class[]{Parcel.class}, Object.class);
                }
                return new InventoryMaterialTypeTreeBean(in);
            }

            @Override
            public InventoryMaterialTypeTreeBean[] newArray(int size) {
                if (PatchProxy.isSupport(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 2232, new Class[]{int.class}, InventoryMaterialTypeTreeBean[].class)) {
                    return (InventoryMaterialTypeTreeBean[]) PatchProxy.accessDispatch(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 2232, new Class[]{int.class}, InventoryMaterialTypeTreeBean[].class);
                }
                // The new array holds size nulls until the caller fills it.
                return new InventoryMaterialTypeTreeBean[size];
            }
        };


        /**
         * All lists stay null until set. A node read from a Parcel differs: its children list is
         * always non-null.
         */
        public InventoryMaterialTypeTreeBean() {
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so the flags value is 0.
            return 0;
        }

        /**
         * Writes fields in a fixed order that the Parcel constructor reads back one for one.
         * Inserting, removing or reordering a write without the same change there shifts every
         * later read onto the wrong bytes.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.isSupport(new Object[]{dest, flags}, this, changeQuickRedirect, false, 2230, new Class[]{Parcel.class, int.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{dest, flags}, this, changeQuickRedirect, false, 2230, new Class[]{Parcel.class, int.class}, Void.TYPE);
                return;
            }
            dest.writeInt(this.keyId);
            dest.writeInt(this.materialTypeId);
            dest.writeLong(this.projectId);
            dest.writeInt(this.parentMaterialTypeId);
            dest.writeString(this.materialTypeName);
            dest.writeInt(this.childNum);
            dest.writeInt(this.ifAvailable);
            dest.writeInt(this.sort);
            dest.writeString(this.createTime);
            dest.writeInt(this.materialNum);
            // writeList writes each child as a Parcelable together with its class name, so the
            // whole subtree is written recursively through writeToParcel.
            dest.writeList(this.children);
            dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
            // writeTypedList writes no class names, so the reader must supply the element CREATOR.
            dest.writeTypedList(this.warehouseInventoryDetail);
        }

        /**
         * Called from CREATOR.createFromParcel. Reads in exactly the order writeToParcel wrote.
         */
        protected InventoryMaterialTypeTreeBean(Parcel in) {
            this.keyId = in.readInt();
            this.materialTypeId = in.readInt();
            this.projectId = in.readLong();
            this.parentMaterialTypeId = in.readInt();
            this.materialTypeName = in.readString();
            this.childNum = in.readInt();
            this.ifAvailable = in.readInt();
            this.sort = in.readInt();
            this.createTime = in.readString();
            this.materialNum = in.readInt();
            /**此处要注意只有*.class,.class才表示是该类本身*/
            in.readList(this.children = new ArrayList<>(),InventoryMaterialTypeTreeBean.class.getClassLoader());
            this.isSelect = in.readByte() != 0;
            // A list written as null comes back as null here, so callers must check it before
            // iterating.
            this.warehouseInventoryDetail = in.createTypedArrayList(WarehouseInventoryDetailItem.WarehouseInventoryDetailBean.CREATOR);
        }
    }
}
