/*
 * Holds one page of warehouse inventory checks: a PageBean for the page and a list of
 * WarehouseInventoryCustomsBean rows. Each row names a warehouse and an inventory run, with its
 * status, time, money amount and creator. It also has three PositionBean slots for the
 * construction, material and review approvals. All three slots share the single PositionBean type,
 * so each approval step carries the same fields: an approver id and name, a position type, a
 * result time and three untyped values. Nothing here fills in or checks these values; they pass
 * through setters and getters unchanged.
 */
package com.valsario.jianyitong.model.index;

import com.valsario.jianyitong.model.wisdomsite.PageBean;

import java.util.List;

public class QueryWarehouseInventory {


    private PageBean page;
    private List<WarehouseInventoryCustomsBean> warehouseInventoryCustoms;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<WarehouseInventoryCustomsBean> getWarehouseInventoryCustoms() {
        return warehouseInventoryCustoms;
    }

    public void setWarehouseInventoryCustoms(List<WarehouseInventoryCustomsBean> warehouseInventoryCustoms) {
        this.warehouseInventoryCustoms = warehouseInventoryCustoms;
    }

    /**
     * Static nested, so rows can be made without an enclosing QueryWarehouseInventory.
     */
    public static class WarehouseInventoryCustomsBean {


        private int warehouseInventoryId;
        private PositionBean constructionPosition;
        private String warehouseName;
        private String createTime;
        private int inventoryStatus;
        private int warehouseId;
        /**
         * A float keeps only about seven significant digits, so an amount such as 12345678.9 is
         * held as 12345679.0. Smaller amounts keep more of their fraction but are still binary
         * approximations.
         */
        private float inventoryFundAmount;
        /**
         * An ordinary instance field with a getter and setter. Because it is not static final,
         * Java serialization does not treat it as this class's version id.
         */
        private int serialVersionUID;
        private int createUserId;
        /**
         * Typed Object, so it holds whatever value was set, and callers must check its runtime
         * type before casting it to a String or anything else.
         */
        private Object createUserName;
        /**
         * The construction, material and review positions are three separate references. Nothing
         * stops the same PositionBean instance from being set in more than one slot, and then a
         * change made through one getter shows in the others.
         */
        private PositionBean materialPosition;
        private String inventoryTime;
        private PositionBean reviewPosition;

        public int getWarehouseInventoryId() {
            return warehouseInventoryId;
        }

        public void setWarehouseInventoryId(int warehouseInventoryId) {
            this.warehouseInventoryId = warehouseInventoryId;
        }

        public PositionBean getConstructionPosition() {
            return constructionPosition;
        }

        public void setConstructionPosition(PositionBean constructionPosition) {
            this.constructionPosition = constructionPosition;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public void setWarehouseName(String warehouseName) {
            this.warehouseName = warehouseName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getInventoryStatus() {
            return inventoryStatus;
        }

        public void setInventoryStatus(int inventoryStatus) {
            this.inventoryStatus = inventoryStatus;
        }

        public int getWarehouseId() {
            return warehouseId;
        }

        public void setWarehouseId(int warehouseId) {
            this.warehouseId = warehouseId;
        }

        public float getInventoryFundAmount() {
            return inventoryFundAmount;
        }

        public void setInventoryFundAmount(float inventoryFundAmount) {
            this.inventoryFundAmount = inventoryFundAmount;
        }

        public int getSerialVersionUID() {
            return serialVersionUID;
        }

        public void setSerialVersionUID(int serialVersionUID) {
            this.serialVersionUID = serialVersionUID;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public Object getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(Object createUserName) {
            this.createUserName = createUserName;
        }

        public PositionBean getMaterialPosition() {
            return materialPosition;
        }

        public void setMaterialPosition(PositionBean materialPosition) {
            this.materialPosition = materialPosition;
        }

        public String getInventoryTime() {
            return inventoryTime;
        }

        public void setInventoryTime(String inventoryTime) {
            this.inventoryTime = inventoryTime;
        }

        public PositionBean getReviewPosition() {
            return reviewPosition;
        }

        public void setReviewPosition(PositionBean reviewPosition) {
            this.reviewPosition = reviewPosition;
        }

        /**
         * Static nested, so one type can serve all three approval slots of a row.
         */
        public static class PositionBean {
            private int approveUserId;
            private String userName;
            /**
             * approvePositionId, resultId and approveStatus are typed Object, so their type
             * depends on what was set. A missing value reads null, while the int fields read 0
             * when never set.
             */
            private Object approvePositionId;
            private int positionType;
            private Object resultId;
            /**
             * The result time is kept as text, with no check that it follows createTime or
             * inventoryTime.
             */
            private String approveResultTime;
            private Object approveStatus;

            public int getApproveUserId() {
                return approveUserId;
            }

            public void setApproveUserId(int approveUserId) {
                this.approveUserId = approveUserId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public Object getApprovePositionId() {
                return approvePositionId;
            }

            public void setApprovePositionId(Object approvePositionId) {
                this.approvePositionId = approvePositionId;
            }

            public int getPositionType() {
                return positionType;
            }

            public void setPositionType(int positionType) {
                this.positionType = positionType;
            }

            public Object getResultId() {
                return resultId;
            }

            public void setResultId(Object resultId) {
                this.resultId = resultId;
            }

            public String getApproveResultTime() {
                return approveResultTime;
            }

            public void setApproveResultTime(String approveResultTime) {
                this.approveResultTime = approveResultTime;
            }

            public Object getApproveStatus() {
                return approveStatus;
            }

            public void setApproveStatus(Object approveStatus) {
                this.approveStatus = approveStatus;
            }
        }
    }
}
