/*
 * Holds a tree of material types for a result: the outer class keeps the top-level list, and each
 * materialTypeTreeBean node carries ids, its parent's type id, a name, counts, an availability
 * flag, a sort value, a creation time, its own child nodes and a selection flag. Nodes can be
 * copied with clone or sent through a Parcel. There, writeToParcel writes the fields and recurses
 * into the children, and CREATOR rebuilds a node through the protected Parcel constructor in the
 * same order. Each parcel method and clone first asks PatchProxy whether the static
 * changeQuickRedirect hook takes the call.
 */
package com.valsario.jianyitong.model.materials.sort;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.ArrayList;
import java.util.List;

public class MaterialsSortBean extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Top-level nodes only; deeper levels hang off each node's children list. Stored and returned
     * by reference, and null until set.
     */
    private List<materialTypeTreeBean> materialTypeTree;

    public List<materialTypeTreeBean> getMaterialTypeTree() {
        return materialTypeTree;
    }

    public void setMaterialTypeTree(List<materialTypeTreeBean> materialTypeTree) {
        this.materialTypeTree = materialTypeTree;
    }

    public static class materialTypeTreeBean implements Cloneable, Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int keyId;
        private int materialTypeId;
        private long projectId;
        private int parentMaterialTypeId;
        private String materialTypeName;
        private int childNum;
        private int ifAvailable;
        private int sort;
        private String createTime;
        private int materialNum;
        /**
         * Nodes of the same type, so the tree can be of any depth; parcelling a node writes its
         * whole subtree.
         */
        private List<materialTypeTreeBean> children;
        /**
         * Parcelled as one byte, 1 for true and 0 for false, and copied by clone.
         */
        private boolean isSelect;

        /**
         * Shallow copy: Object.clone copies each field, so the clone shares the same children list
         * and child nodes with the original, and a change to a child made through one shows
         * through the other. Only the scalar fields, the strings' references and isSelect are
         * separate. Because the class implements Cloneable, super.clone does not throw here, so
         * the catch path that leaves object null is not reached.
         */
        @Override
        public Object clone() {
            Object object = null;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2240, null, Object.class)) {
                return (Object) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2240, null, Object.class);
            }

            try {
                object = super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return object;
        }


        public void setSort(int sort) {
            this.sort = sort;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public int getChildNum() {
            return childNum;
        }

        public List<materialTypeTreeBean> getChildren() {
            return children;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getIfAvailable() {
            return ifAvailable;
        }

        public int getKeyId() {
            return keyId;
        }

        public int getMaterialNum() {
            return materialNum;
        }

        public int getMaterialTypeId() {
            return materialTypeId;
        }

        public String getMaterialTypeName() {
            return materialTypeName;
        }

        public int getParentMaterialTypeId() {
            return parentMaterialTypeId;
        }

        public long getProjectId() {
            return projectId;
        }

        public int getSort() {
            return sort;
        }

        public void setChildNum(int childNum) {
            this.childNum = childNum;
        }

        public void setChildren(List<materialTypeTreeBean> children) {
            this.children = children;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setIfAvailable(int ifAvailable) {
            this.ifAvailable = ifAvailable;
        }

        public void setKeyId(int keyId) {
            this.keyId = keyId;
        }

        public void setMaterialNum(int materialNum) {
            this.materialNum = materialNum;
        }

        public void setMaterialTypeId(int materialTypeId) {
            this.materialTypeId = materialTypeId;
        }

        public void setMaterialTypeName(String materialTypeName) {
            this.materialTypeName = materialTypeName;
        }

        public void setParentMaterialTypeId(int parentMaterialTypeId) {
            this.parentMaterialTypeId = parentMaterialTypeId;
        }

        public void setProjectId(long projectId) {
            this.projectId = projectId;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * Reads in the same order writeToParcel writes, so any change to one side must be mirrored
         * on the other. children is always a fresh ArrayList here, and readList fills it with
         * nested nodes rebuilt through CREATOR. A node written with null children therefore comes
         * back with an empty list rather than null.
         */
        protected materialTypeTreeBean(Parcel in) {
            keyId = in.readInt();
            materialTypeId = in.readInt();
            projectId = in.readLong();
            parentMaterialTypeId = in.readInt();
            materialTypeName = in.readString();
            childNum = in.readInt();
            ifAvailable = in.readInt();
            sort = in.readInt();
            createTime = in.readString();
            materialNum = in.readInt();
            children = new ArrayList<>();
            in.readList(children, materialTypeTreeBean.class.getClassLoader());
            // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel writes.
            isSelect = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.isSupport(new Object[]{dest, flags}, this, changeQuickRedirect, false, 2239, new Class[]{Parcel.class, int.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{dest, flags}, this, changeQuickRedirect, false, 2239, new Class[]{Parcel.class, int.class}, Void.TYPE);
                return;
            }

            dest.writeInt(keyId);
            dest.writeInt(materialTypeId);
            dest.writeLong(projectId);
            dest.writeInt(parentMaterialTypeId);
            dest.writeString(materialTypeName);
            dest.writeInt(childNum);
            dest.writeInt(ifAvailable);
            dest.writeInt(sort);
            dest.writeString(createTime);
            dest.writeInt(materialNum);
            // Each child is written as a Parcelable value through this same method, so a deep tree
            // is written depth-first in one call.
            dest.writeList(children);
            dest.writeByte((byte) (isSelect ? 1 : 0));
        }

        @Override
        public int describeContents() {
            // Zero because none of the fields is a file descriptor.
            return 0;
        }

        public static final Creator<materialTypeTreeBean> CREATOR = new Creator<materialTypeTreeBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public materialTypeTreeBean createFromParcel(Parcel in) {
                if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, 2243, new Class[]{Parcel.class}, Object.class)) {
                    return (materialTypeTreeBean) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, 2243, new Class[]{Parcel.class}, Object.class);
                }
                return new materialTypeTreeBean(in);
            }

            @Override
            public materialTypeTreeBean[] newArray(int size) {
                // Two hook checks with different return types are tried in turn; if neither
                // applies, a new array of size slots, all null, is returned.
                if (PatchProxy.isSupport(new Object[]{size}, this, changeQuickRedirect, false, 2242, new Class[]{int.class}, Object[].class)) {
                    return (materialTypeTreeBean[]) PatchProxy.accessDispatch(new Object[]{size}, this, changeQuickRedirect, false, 2242, new Class[]{int.class}, Object[].class);
                }
                if (PatchProxy.isSupport(new Object[]{size}, this, changeQuickRedirect, false, 2241, new Class[]{int.class}, materialTypeTreeBean[].class)) {
                    return (materialTypeTreeBean[]) PatchProxy.accessDispatch(new Object[]{size}, this, changeQuickRedirect, false, 2241, new Class[]{int.class}, materialTypeTreeBean[].class);
                }
                return new materialTypeTreeBean[size];
            }
        };

        /**
         * Leaves children null and numbers at 0 until the setters run, unlike the Parcel
         * constructor, which always sets a list.
         */
        public materialTypeTreeBean() {
        }
    }
}
