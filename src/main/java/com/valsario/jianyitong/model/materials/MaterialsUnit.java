/*
 * Holds a result's list of units, each with a unit id, name, owning project id and creation time
 * as text. The nested UnitList can travel through an Android Parcel: writeToParcel writes the four
 * fields, and CREATOR rebuilds an entry through the protected Parcel constructor, which reads them
 * back in the same order. Before running its own body, each parcel method asks PatchProxy whether
 * the static changeQuickRedirect hook takes the call.
 */
package com.valsario.jianyitong.model.materials;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

public class MaterialsUnit extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stored and returned by reference, so a caller's changes to the list show in this object; it
     * stays null until setUnitList runs.
     */
    private List<UnitList> unitList;

    public List<UnitList> getUnitList() {
        return unitList;
    }

    public void setUnitList(List<UnitList> unitList) {
        this.unitList = unitList;
    }

    public static class UnitList implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int unitId;
        private String unitName;
        private long projectId;
        private String createTime;

        public String getCreateTime() {
            return createTime;
        }

        public long getProjectId() {
            return projectId;
        }

        public int getUnitId() {
            return unitId;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setProjectId(long projectId) {
            this.projectId = projectId;
        }

        public void setUnitId(int unitId) {
            this.unitId = unitId;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        /**
         * Reads int, string, long, string in exactly the order writeToParcel writes them; moving a
         * read or write on one side only shifts every later field onto the wrong bytes.
         */
        protected UnitList(Parcel in) {
            unitId = in.readInt();
            unitName = in.readString();
            projectId = in.readLong();
            createTime = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // When the hook reports support, the patched code writes the parcel and this body is
            // skipped, so both must keep the same field order.
            if (PatchProxy.isSupport(new Object[]{dest, flags}, this, changeQuickRedirect, false, 2235, new Class[]{Parcel.class, int.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{dest, flags}, this, changeQuickRedirect, false, 2235, new Class[]{Parcel.class, int.class}, Void.TYPE);
                return;
            }

            dest.writeInt(unitId);
            dest.writeString(unitName);
            dest.writeLong(projectId);
            dest.writeString(createTime);
        }

        @Override
        public int describeContents() {
            // Zero because none of the fields is a file descriptor.
            return 0;
        }

        public static final Creator<UnitList> CREATOR = new Creator<UnitList>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public UnitList createFromParcel(Parcel in) {
                if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, 2238, new Class[]{Parcel.class}, Object.class)) {
                    return (UnitList) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, 2238, new Class[]{Parcel.class}, Object.class);
                }
                return new UnitList(in);
            }

            @Override
            public UnitList[] newArray(int size) {
                // Two hook checks with different return types are tried in turn; if neither
                // applies, a new array of size slots, all null, is returned for the Parcel code to
                // fill.
                if (PatchProxy.isSupport(new Object[]{size}, this, changeQuickRedirect, false, 2237, new Class[]{int.class}, Object[].class)) {
                    return (UnitList[]) PatchProxy.accessDispatch(new Object[]{size}, this, changeQuickRedirect, false, 2237, new Class[]{int.class}, Object[].class);
                }
                if (PatchProxy.isSupport(new Object[]{size}, this, changeQuickRedirect, false, 2236, new Class[]{int.class}, UnitList[].class)) {
                    return (UnitList[]) PatchProxy.accessDispatch(new Object[]{size}, this, changeQuickRedirect, false, 2236, new Class[]{int.class}, UnitList[].class);
                }
                return new UnitList[size];
            }
        };

        /**
         * Leaves numbers at 0 and strings null until the setters fill them.
         */
        public UnitList() {
        }
    }
}
