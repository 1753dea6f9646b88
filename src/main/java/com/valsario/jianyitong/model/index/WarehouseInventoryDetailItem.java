/*
 * Models warehouse inventory detail results and the per-row inventory entries a user fills in.
 * WarehouseInventoryDetailItem only carries two lists of WarehouseInventoryDetailBean plus a
 * PageBean. Each bean may own an AddInventoryModel, and both nested classes implement Parcelable
 * and Cloneable. writeToParcel and the matching Parcel constructor must write and read fields in
 * the same order, and the bean writes its AddInventoryModel last as a nested Parcelable. Most
 * non-trivial methods first ask PatchProxy whether a patch replaces them and, if one does, return
 * its result instead of running their own body.
 */
package com.valsario.jianyitong.model.index;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.model.wisdomsite.PageBean;

import java.util.List;

/**
 * Page-level container with no logic of its own; both lists are stored and returned by reference,
 * so editing a returned list edits this object.
 */
public class WarehouseInventoryDetailItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until set; holds the same element type as warehouseInventoryDetail, but the two lists
     * are separate objects with no link between them.
     */
    private List<WarehouseInventoryDetailBean> materailDetail;
    /**
     * Paging data stored exactly as given; this class never reads or updates it.
     */
    private PageBean page;
    private List<WarehouseInventoryDetailBean> warehouseInventoryDetail;

    public List<WarehouseInventoryDetailBean> getMaterailDetail() {
        return this.materailDetail;
    }

    public PageBean getPage() {
        return this.page;
    }

    public List<WarehouseInventoryDetailBean> getWarehouseInventoryDetail() {
        return this.warehouseInventoryDetail;
    }

    public void setMaterailDetail(List<WarehouseInventoryDetailBean> list) {
        this.materailDetail = list;
    }

    public void setPage(PageBean pageBean) {
        this.page = pageBean;
    }

    public void setWarehouseInventoryDetail(List<WarehouseInventoryDetailBean> list) {
      this.warehouseInventoryDetail = list;
    }


    /**
     * Holds one row's entered inventory values, almost all as Strings, next to the
     * warehouseInventoryId and materialDetailId they belong to. Because it is Parcelable,
     * WarehouseInventoryDetailBean can write it inside its own Parcel, and because it is
     * Cloneable, the bean's clone can copy it.
     */
    public static class AddInventoryModel implements Parcelable,Cloneable {
        /**
         * Android looks up this field by the name CREATOR when rebuilding the object from a
         * Parcel, so it must stay public, static, final and keep that name. It is built from a raw
         * Creator, so its overrides return Object and Object[] and hand off to the typed helpers.
         */
        public static final Creator<AddInventoryModel> CREATOR = new Creator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public AddInventoryModel createModel(Parcel source) {
                return new AddInventoryModel(source);
            }

            public AddInventoryModel[] newModelArray(int size) {
                // When PatchProxy reports a patch for this method, the patched result is returned
                // and the body is skipped. Both calls get the same argument array, the same
                // constant and the same signature classes, so they describe the same method.
                if (PatchProxy.isSupport(new Object[]{size}, this, changeQuickRedirect, false, 2202, new Class[]{Integer.TYPE}, AddInventoryModel[].class)) {
                    return (AddInventoryModel[]) PatchProxy.accessDispatch(new Object[]{size}, this, changeQuickRedirect, false, 2202, new Class[]{Integer.TYPE}, AddInventoryModel[].class);
                }
                return new AddInventoryModel[size];
            }

            @Override
            public Object[] newArray(int size) {
                if (PatchProxy.isSupport(new Object[]{size}, this, changeQuickRedirect, false, 2203, new Class[]{Integer.TYPE}, Object[].class)) {
                    return (Object[]) PatchProxy.accessDispatch(new Object[]{size}, this, changeQuickRedirect, false, 2203, new Class[]{Integer.TYPE}, Object[].class);
                }
                // Returns a real AddInventoryModel array, not an Object array; a caller that casts
                // the result to AddInventoryModel[] would get a ClassCastException from a plain
                // Object[].
                return newModelArray(size);
            }

            @Override
            public Object createFromParcel(Parcel source) {
                if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, 2204, new Class[]{Parcel.class}, Object.class)) {
                    return PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, 2204, new Class[]{Parcel.class}, Object.class);
                }
                // Rebuilds the object through the protected Parcel constructor, which consumes the
                // fields in the order writeToParcel wrote them.
                return createModel(source);
            }
        };
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Sent through a Parcel as one byte: 1 for true, 0 for false.
         */
        private boolean isComplete;
        /**
         * Starts as "0" only for objects made with the no-arg constructor; the Parcel constructor
         * overwrites it with whatever was written, including null.
         */
        private String funds = "0";
        private String warehouseInventoryId;
        private String materialDetailId;
        private String inventoryNumber;
        private String inventoryProspectNumber;
        private String inventoryComment;


        @Override
        public Object clone() {
            // Same PatchProxy pattern as the Creator methods: a patched result, when present,
            // replaces the whole clone.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2201, null, Object.class)) {
                return PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2201, null, Object.class);
            }
            AddInventoryModel clone = null;
            try {
                // super.clone copies every field; all of them are a boolean or immutable Strings,
                // so changing the copy through its setters never affects this object.
                clone = (AddInventoryModel) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return clone;
        }

        public String getFunds() {
            return funds;
        }

        public String getInventoryComment() {
            return inventoryComment;
        }

        public String getInventoryNumber() {
            return inventoryNumber;
        }

        public String getInventoryProspectNumber() {
            return inventoryProspectNumber;
        }

        public String getMaterialDetailId() {
            return materialDetailId;
        }

        public String getWarehouseInventoryId() {
            return warehouseInventoryId;
        }

        public boolean isComplete() {
            return isComplete;
        }

        public void setComplete(boolean complete) {
            isComplete = complete;
        }

        public void setFunds(String funds) {
            this.funds = funds;
        }

        public void setInventoryComment(String inventoryComment) {
            this.inventoryComment = inventoryComment;
        }

        public void setInventoryNumber(String inventoryNumber) {
            this.inventoryNumber = inventoryNumber;
        }

        public void setInventoryProspectNumber(String inventoryProspectNumber) {
            this.inventoryProspectNumber = inventoryProspectNumber;
        }

        public void setMaterialDetailId(String materialDetailId) {
            this.materialDetailId = materialDetailId;
        }

        public void setWarehouseInventoryId(String warehouseInventoryId) {
            this.warehouseInventoryId = warehouseInventoryId;
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        public int describeContents() {
            return 0;
        }
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.isSupport(new Object[]{dest, Integer.valueOf(flags)}, this, changeQuickRedirect, false, 2200, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{dest, Integer.valueOf(flags)}, this, changeQuickRedirect, false, 2200, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // The order of these writes is the Parcel layout: the Parcel constructor reads one
            // byte and then six Strings in exactly this order. Adding or moving a field means
            // changing both places together. Example: isComplete true with funds "0" writes the
            // byte 1 and then the String "0".
            dest.writeByte((byte) (this.isComplete ? 1 : 0));
            dest.writeString(this.funds);
            dest.writeString(this.warehouseInventoryId);
            dest.writeString(this.materialDetailId);
            dest.writeString(this.inventoryNumber);
            dest.writeString(this.inventoryProspectNumber);
            dest.writeString(this.inventoryComment);
        }

        /**
         * Leaves funds at "0", isComplete false and every other field null.
         */
        public AddInventoryModel() {
        }

        protected AddInventoryModel(Parcel in) {
            // Any non-zero byte reads back as true, so the 1 written for true becomes true again.
            this.isComplete = in.readByte() != (byte) 0;
            this.funds = in.readString();
            this.warehouseInventoryId = in.readString();
            this.materialDetailId = in.readString();
            this.inventoryNumber = in.readString();
            this.inventoryProspectNumber = in.readString();
            this.inventoryComment = in.readString();
        }

    }

    /**
     * One material row in the inventory lists. inventoryNumber and inventoryProspectNumber are
     * doubles, materialDetailId is a long, and most other values are Strings kept as received. A
     * row may own an AddInventoryModel holding the user's entry for it, and it copies that entry
     * in clone and nests it in the Parcel.
     */
    public static class WarehouseInventoryDetailBean implements Parcelable,Cloneable {
        /**
         * Same raw-Creator pattern as AddInventoryModel.CREATOR, with this class's own PatchProxy
         * constants.
         */
        public static final Creator<WarehouseInventoryDetailBean> CREATOR = new Creator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public WarehouseInventoryDetailBean createBean(Parcel source) {
                return new WarehouseInventoryDetailBean(source);
            }

            public WarehouseInventoryDetailBean[] newBeanArray(int size) {
                if (PatchProxy.isSupport(new Object[]{size}, this, changeQuickRedirect, false, 2207, new Class[]{Integer.TYPE}, WarehouseInventoryDetailBean[].class)) {
                    return (WarehouseInventoryDetailBean[]) PatchProxy.accessDispatch(new Object[]{size}, this, changeQuickRedirect, false, 2207, new Class[]{Integer.TYPE}, WarehouseInventoryDetailBean[].class);
                }
                return new WarehouseInventoryDetailBean[size];
            }

            @Override
            public Object[] newArray(int size) {
                if (PatchProxy.isSupport(new Object[]{size}, this, changeQuickRedirect, false, 2208, new Class[]{Integer.TYPE}, Object[].class)) {
                    return (Object[]) PatchProxy.accessDispatch(new Object[]{size}, this, changeQuickRedirect, false, 2208, new Class[]{Integer.TYPE}, Object[].class);
                }
                // Hands off to newBeanArray so the array's component type is
                // WarehouseInventoryDetailBean; a cast to the typed array then succeeds.
                return newBeanArray(size);
            }

            @Override
            public Object createFromParcel(Parcel source) {
                if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, 2209, new Class[]{Parcel.class}, Object.class)) {
                    return PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, 2209, new Class[]{Parcel.class}, Object.class);
                }
                // Rebuilds the row through the protected Parcel constructor, which mirrors
                // writeToParcel field by field.
                return createBean(source);
            }
        };
        public static ChangeQuickRedirect changeQuickRedirect;
        /*
            materialId : 物料id
            materialTypeId : 物料类型id
            materialName : 物料名称
            materialSpecification : 物料规格
            materialModel : 物料型号
            unitId : 数量单位
            materialAmount : 数量
            materialWarning : 仓库警戒值
            createTime : 创建时间
            warehouseName : 仓库名称
            number : 物料库存数
            materialUnitPrice : 物料单价
            entryTime : 入库时间
         */
        private int materialId;
        private int materialTypeId;
        private String projectId;
        private String materialName;
        private String materialSpecification;
        private String materialModel;
        private String unitId;
        private String materialAmount;
        private String materialWarning;
        private String createTime;
        private String warehouseName;
        private String number;
        private String materialUnitPrice;
        private String entryTime;
        private String inventoryComment;
        /**
         * Reads 0.0 when never set; writeDouble and readDouble carry the exact value through a
         * Parcel, so no rounding occurs.
         */
        private double inventoryNumber;
        private double inventoryProspectNumber;
        private String unitName;
        private String inventoryFund;
        private String supplierName;
        /**
         * A long here, while AddInventoryModel stores its materialDetailId as a String, so
         * comparing the two needs a conversion, for example 42L against "42".
         */
        private long materialDetailId;

        /**
         * The row's own entry. clone gives each copy a separate instance, and writeToParcel sends
         * it last as a nested Parcelable.
         */
        private AddInventoryModel addInventoryModel;

        public AddInventoryModel getAddInventoryModel() {
            return addInventoryModel;
        }

        public void setAddInventoryModel(AddInventoryModel addInventoryModel) {
            this.addInventoryModel = addInventoryModel;
        }

        @Override
        public Object clone() {
            // A patched result, when PatchProxy reports one, replaces the whole clone, including
            // the nested copy.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2206, null, Object.class)) {
                return PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2206, null, Object.class);
            }
            WarehouseInventoryDetailBean clone = null;
            try {
                // super.clone copies every field, so at first the copy shares this object's
                // addInventoryModel reference.
                clone = (WarehouseInventoryDetailBean) super.clone();
                // Replaces the shared reference with a separate copy, so edits to the clone's
                // entry do not reach the original row.
                if (this.addInventoryModel != null) {
                    clone.addInventoryModel = (AddInventoryModel) this.addInventoryModel.clone();
                }
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return clone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEntryTime() {
            return entryTime;
        }

        public String getInventoryComment() {
            return inventoryComment;
        }

        public String getInventoryFund() {
            return inventoryFund;
        }

        public double getInventoryNumber() {
            return inventoryNumber;
        }

        public double getInventoryProspectNumber() {
            return inventoryProspectNumber;
        }

        public String getMaterialAmount() {
            return materialAmount;
        }

        public long getMaterialDetailId() {
            return materialDetailId;
        }

        public int getMaterialId() {
            return materialId;
        }

        public String getMaterialModel() {
            return materialModel;
        }

        public String getMaterialName() {
            return materialName;
        }

        public String getMaterialSpecification() {
            return materialSpecification;
        }

        public int getMaterialTypeId() {
            return materialTypeId;
        }

        public String getMaterialUnitPrice() {
            return materialUnitPrice;
        }

        public String getMaterialWarning() {
            return materialWarning;
        }

        public String getNumber() {
            return number;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getUnitId() {
            return unitId;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEntryTime(String entryTime) {
            this.entryTime = entryTime;
        }

        public void setInventoryComment(String inventoryComment) {
            this.inventoryComment = inventoryComment;
        }

        public void setInventoryFund(String inventoryFund) {
            this.inventoryFund = inventoryFund;
        }

        public void setInventoryNumber(double inventoryNumber) {
            this.inventoryNumber = inventoryNumber;
        }

        public void setInventoryProspectNumber(double inventoryProspectNumber) {
            this.inventoryProspectNumber = inventoryProspectNumber;
        }

        public void setMaterialAmount(String materialAmount) {
            this.materialAmount = materialAmount;
        }

        public void setMaterialDetailId(long materialDetailId) {
            this.materialDetailId = materialDetailId;

        }

        public void setMaterialId(int materialId) {
            this.materialId = materialId;
        }

        public void setMaterialModel(String materialModel) {
            this.materialModel = materialModel;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
        }

        public void setMaterialSpecification(String materialSpecification) {
            this.materialSpecification = materialSpecification;
        }

        public void setMaterialTypeId(int materialTypeId) {
            this.materialTypeId = materialTypeId;
        }

        public void setMaterialUnitPrice(String materialUnitPrice) {
            this.materialUnitPrice = materialUnitPrice;
        }

        public void setMaterialWarning(String materialWarning) {
            this.materialWarning = materialWarning;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public void setWarehouseName(String warehouseName) {
            this.warehouseName = warehouseName;
        }

        /**
         * Returns 0 because no field holds a file descriptor; the nested model also reports 0.
         */
        public int describeContents() {
            return 0;
        }

        /**
         * Leaves every field at its default: null Strings and model, 0 for the numeric fields.
         */
        public WarehouseInventoryDetailBean() {
        }

        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.isSupport(new Object[]{dest, Integer.valueOf(flags)}, this, changeQuickRedirect, false, 2205, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{dest, Integer.valueOf(flags)}, this, changeQuickRedirect, false, 2205, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // The field order here is the Parcel layout that the Parcel constructor mirrors: two
            // ints, thirteen Strings, two doubles, three Strings, a long and then the nested
            // model. Moving a write here without the same change there shifts every later field.
            dest.writeInt(this.materialId);
            dest.writeInt(this.materialTypeId);
            dest.writeString(this.projectId);
            dest.writeString(this.materialName);
            dest.writeString(this.materialSpecification);
            dest.writeString(this.materialModel);
            dest.writeString(this.unitId);
            dest.writeString(this.materialAmount);
            dest.writeString(this.materialWarning);
            dest.writeString(this.createTime);
            dest.writeString(this.warehouseName);
            dest.writeString(this.number);
            dest.writeString(this.materialUnitPrice);
            dest.writeString(this.entryTime);
            dest.writeString(this.inventoryComment);
            dest.writeDouble(this.inventoryNumber);
            dest.writeDouble(this.inventoryProspectNumber);
            dest.writeString(this.unitName);
            dest.writeString(this.inventoryFund);
            dest.writeString(this.supplierName);
            dest.writeLong(this.materialDetailId);
            // writeParcelable writes the model's class name before its own fields, and a null
            // model is written as a null marker, so a row without an entry still writes and reads
            // back correctly.
            dest.writeParcelable(this.addInventoryModel, flags);
        }

        protected WarehouseInventoryDetailBean(Parcel in) {
            this.materialId = in.readInt();
            this.materialTypeId = in.readInt();
            this.projectId = in.readString();
            this.materialName = in.readString();
            this.materialSpecification = in.readString();
            this.materialModel = in.readString();
            this.unitId = in.readString();
            this.materialAmount = in.readString();
            this.materialWarning = in.readString();
            this.createTime = in.readString();
            this.warehouseName = in.readString();
            this.number = in.readString();
            this.materialUnitPrice = in.readString();
            this.entryTime = in.readString();
            this.inventoryComment = in.readString();
            this.inventoryNumber = in.readDouble();
            this.inventoryProspectNumber = in.readDouble();
            this.unitName = in.readString();
            this.inventoryFund = in.readString();
            this.supplierName = in.readString();
            this.materialDetailId = in.readLong();
            // Passes AddInventoryModel's class loader so the class name written by writeParcelable
            // can be resolved; the result is null when a null model was written.
            this.addInventoryModel = in.readParcelable(AddInventoryModel.class.getClassLoader());
        }

    }
}
