/*
 * Models one page of a company's inventory list. The outer object pairs a DataBean holding
 * PaymentInventoryListBean items with a PageBean of paging counters, and each type only stores and
 * returns what it is given. Unlike the similarly shaped payment-list model, none of these types
 * implements Serializable. Only the item type implements Cloneable, so a caller can copy one entry
 * field by field and change the copy without touching the original. The item's toString and clone
 * both consult PatchProxy first.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * The data and page fields stay null until their setters run, so readers must check both before
 * walking into the list.
 */
public class PaymentinventorybycompanyBean extends BaseResultModel{
    public static ChangeQuickRedirect changeQuickRedirect;

    private DataBean data;
    private PageBean page;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Within this file the simple name PaymentInventoryListBean means the nested class
         * declared below, which hides the top-level class of the same name in this package;
         * referring to that top-level class from here needs its fully qualified name.
         */
        private List<PaymentInventoryListBean> paymentInventoryList;

        public List<PaymentInventoryListBean> getPaymentInventoryList() {
            return paymentInventoryList;
        }

        public void setPaymentInventoryList(List<PaymentInventoryListBean> paymentInventoryList) {
            this.paymentInventoryList = paymentInventoryList;
        }

        /**
         * One inventory entry; its list is returned by reference, so edits made through
         * getPaymentInventoryList() reach the owning DataBean directly.
         */
        public static class PaymentInventoryListBean implements Cloneable {
            public static ChangeQuickRedirect changeQuickRedirect;

            private int inventoryId;
            private String inventoryName;
            private int companyId;
            private int inventoryStatus;
            private int sortIndex;
            /**
             * The field is named isDel while its accessors are isDel() and setDel(), so the bean
             * property seen through them is del; it defaults to false.
             */
            private boolean isDel;

            public int getInventoryId() {
                return inventoryId;
            }

            public void setInventoryId(int inventoryId) {
                this.inventoryId = inventoryId;
            }

            public String getInventoryName() {
                return inventoryName;
            }

            public void setInventoryName(String inventoryName) {
                this.inventoryName = inventoryName;
            }

            public int getCompanyId() {
                return companyId;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public int getInventoryStatus() {
                return inventoryStatus;
            }

            public void setInventoryStatus(int inventoryStatus) {
                this.inventoryStatus = inventoryStatus;
            }

            public int getSortIndex() {
                return sortIndex;
            }

            public void setSortIndex(int sortIndex) {
                this.sortIndex = sortIndex;
            }

            public boolean isDel() {
                return isDel;
            }

            public void setDel(boolean del) {
                isDel = del;
            }

            @Override
            public String toString() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2084, null, String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2084, null, String.class);
                }
                // With inventoryId 3, inventoryName "A" and every other field at its default, this
                // yields PaymentInventoryListBean{inventoryId=3, inventoryName='A', companyId=0,
                // inventoryStatus=0, sortIndex=0, isDel=false}.
                return "PaymentInventoryListBean{" +
                        "inventoryId=" + inventoryId +
                        ", inventoryName='" + inventoryName + '\'' +
                        ", companyId=" + companyId +
                        ", inventoryStatus=" + inventoryStatus +
                        ", sortIndex=" + sortIndex +
                        ", isDel=" + isDel +
                        '}';
            }

            @Override
            public Object clone() throws CloneNotSupportedException {
                // A registered patch, when present, supplies the copy in place of Object.clone.
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2085, null, Object.class)) {
                    return PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2085, null, Object.class);
                }
                try {
                    // Object.clone copies each of the six fields as is. Both objects then share
                    // the inventoryName String, and because String is immutable, a later
                    // setInventoryName on either copy replaces only that copy's reference.
                    return super.clone();
                } catch (CloneNotSupportedException e) {
                    return null;
                }
            }
        }
    }

    /**
     * A separate paging holder with the same fields as the payment-list one; its flags are stored
     * independently and do not follow pageIndex.
     */
    public static class PageBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int pageIndex;
        private int pageSize;
        private int recordTotal;
        private int pageTotal;
        private boolean ifFirstPage;
        private boolean ifLastPage;

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getRecordTotal() {
            return recordTotal;
        }

        public void setRecordTotal(int recordTotal) {
            this.recordTotal = recordTotal;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        public boolean isIfFirstPage() {
            return ifFirstPage;
        }

        public void setIfFirstPage(boolean ifFirstPage) {
            this.ifFirstPage = ifFirstPage;
        }

        public boolean isIfLastPage() {
            return ifLastPage;
        }

        public void setIfLastPage(boolean ifLastPage) {
            this.ifLastPage = ifLastPage;
        }
    }
}
