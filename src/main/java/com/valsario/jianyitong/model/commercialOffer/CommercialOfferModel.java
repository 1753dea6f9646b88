/*
 * Models a full offer as one tree. businessOffer carries the header fields, while
 * businessOfferChecklistCustomList and systemConfigurationList are two lists of the same group
 * type. Each group holds its line items in BusinessOfferDetailCustomListBean and its extra charges
 * in BusinessOfferOtherExpensesListBean. Every type is a plain holder filled by setters and read
 * by getters, and lists come back as the same references that were stored, so a change made
 * through a returned list shows up in the model. The only logic is the detail-id getter, which
 * rewrites an empty id as null.
 */
package com.valsario.jianyitong.model.commercialOffer;

import android.text.TextUtils;

import com.valsario.jianyitong.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

/**
 * Every nested type also implements Serializable, so the whole tree can go through Java
 * serialization. A field whose runtime value is not Serializable would make writing fail with
 * NotSerializableException.
 */
public class CommercialOfferModel extends BaseResultModel implements Serializable {

    /**
     * businessOffer : {"businessOfferId":24,"businessOfferNumber":"AS202006240001","projectName":"测试公有云","remark":"utest","createTime":"2020/06/24","createUserId":28,"businessOfferStatus":1}
     * businessOfferChecklistCustomList : [{"equipmentTypeId":null,"equipmentTypeName":null,"ifCheckEquipmentType":false,"totalSystemCost":null,"supplierEquipmentList":[],"systemId":1,"systemName":"虚拟化","systemIfAvailable":1,"businessOfferDetailCustomList":[...],"businessOfferOtherExpensesList":[...]}]
     * systemConfigurationList : [{"equipmentTypeId":40,"equipmentTypeName":"公有云","ifCheckEquipmentType":false,"totalSystemCost":null,"supplierEquipmentList":[...],"systemId":null,"systemName":null,"systemIfAvailable":0,"businessOfferDetailCustomList":null,"businessOfferOtherExpensesList":null}]
     */

    private BusinessOfferBean businessOffer;
    /**
     * Both lists hold the same group type. The samples show system groups here and equipment-type
     * groups in systemConfigurationList, where the detail and expense lists are null, so code
     * walking either list must allow null inner lists.
     */
    private List<BusinessOfferChecklistCustomListBean> businessOfferChecklistCustomList;
    private List<BusinessOfferChecklistCustomListBean> systemConfigurationList;

    public BusinessOfferBean getBusinessOffer() {
        return businessOffer;
    }

    public List<BusinessOfferChecklistCustomListBean> getBusinessOfferChecklistCustomList() {
        return businessOfferChecklistCustomList;
    }

    public List<BusinessOfferChecklistCustomListBean> getSystemConfigurationList() {
        return systemConfigurationList;
    }

    /**
     * Setters store the given objects as they are, with no copy and no null check, so a later
     * change to the caller's list is seen here.
     */
    public void setBusinessOffer(BusinessOfferBean businessOffer) {
        this.businessOffer = businessOffer;
    }

    public void setBusinessOfferChecklistCustomList(List<BusinessOfferChecklistCustomListBean> businessOfferChecklistCustomList) {
        this.businessOfferChecklistCustomList = businessOfferChecklistCustomList;
    }

    public void setSystemConfigurationList(List<BusinessOfferChecklistCustomListBean> systemConfigurationList) {
        this.systemConfigurationList = systemConfigurationList;
    }

    /**
     * Header of the offer. The ids, status and prices are text here, apart from createUserId, so
     * comparing them with numbers needs parsing first.
     */
    public static class BusinessOfferBean implements Serializable {
        /**
         * businessOfferId : 24
         * businessOfferNumber : AS202006240001
         * customerName :
         * companyId : null
         * contactName :
         * contactMobile :
         * customerAddress :
         * projectName : 测试公有云
         * remark : utest
         * createTime : 2020/06/24
         * createUserId : 28
         * businessOfferStatus : 1
         */

        private String businessOfferId;
        /**
         * Kept as the text received; nothing here builds or checks its format.
         */
        private String businessOfferNumber;
        private String customerName;
        /**
         * Typed Object because the sample holds null. Whatever value lands here must itself be
         * Serializable, or writing this bean throws NotSerializableException.
         */
        private Object companyId;
        private String contactName;
        private String contactMobile;
        private String customerAddress;
        private String projectName;
        private String remark;
        private String createTime;
        /**
         * An int, so a missing value reads as 0 rather than null.
         */
        private int createUserId;
        /**
         * Nothing here maps status values to meanings, so callers compare the raw text.
         */
        private String businessOfferStatus;

        /**
         * The four tax fields are independent strings. Nothing here derives includingTaxPrice from
         * excludingTaxPrice and taxPrice or applies taxRate, so a caller that changes one must
         * update the others.
         */
        private String includingTaxPrice;
        private String excludingTaxPrice;
        private String taxPrice;
        private String taxRate;

        public String getBusinessOfferId() {
            return businessOfferId;
        }

        public String getBusinessOfferNumber() {
            return businessOfferNumber;
        }

        public String getCustomerName() {
            return customerName;
        }

        /**
         * Callers must check or cast the runtime type, since nothing here fixes it.
         */
        public Object getCompanyId() {
            return companyId;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public String getCustomerAddress() {
            return customerAddress;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public String getBusinessOfferStatus() {
            return businessOfferStatus;
        }

        public String getIncludingTaxPrice() {
            return includingTaxPrice;
        }

        public String getExcludingTaxPrice() {
            return excludingTaxPrice;
        }

        public String getTaxPrice() {
            return taxPrice;
        }

        public String getTaxRate() {
            return taxRate;
        }

        public void setIncludingTaxPrice(String includingTaxPrice) {
            this.includingTaxPrice = includingTaxPrice;
        }

        public void setExcludingTaxPrice(String excludingTaxPrice) {
            this.excludingTaxPrice = excludingTaxPrice;
        }

        public void setTaxPrice(String taxPrice) {
            this.taxPrice = taxPrice;
        }

        public void setTaxRate(String taxRate) {
            this.taxRate = taxRate;
        }

        public void setBusinessOfferId(String businessOfferId) {
            this.businessOfferId = businessOfferId;
        }

        public void setBusinessOfferNumber(String businessOfferNumber) {
            this.businessOfferNumber = businessOfferNumber;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setCompanyId(Object companyId) {
            this.companyId = companyId;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
        }

        public void setCustomerAddress(String customerAddress) {
            this.customerAddress = customerAddress;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public void setBusinessOfferStatus(String businessOfferStatus) {
            this.businessOfferStatus = businessOfferStatus;
        }
    }

    /**
     * Serves both lists of the outer model. Per the samples, a group fills either the system
     * fields or the equipment-type fields, and the other set stays at null or zero.
     */
    public static class BusinessOfferChecklistCustomListBean implements Serializable {

        /**
         * equipmentTypeId : null
         * equipmentTypeName : null
         * ifCheckEquipmentType : false
         * totalSystemCost : null
         * supplierEquipmentList : []
         * systemId : 1
         * systemName : 虚拟化
         * systemIfAvailable : 1
         * businessOfferDetailCustomList : [{"businessOfferDetailId":27,"businessOfferId":24,"equipmentId":1,"equipmentName":"Broadwell+ 2U主机","equipmentUnit":"台","equipmentGuidePrice":54506,"equipmentCostPrice":4630,"businessQuotedPrice":9876,"businessAmount":1,"businessSubtotalPrice":9876,"sort":1,"equipmentTypeId":1,"equipmentTypeName":"虚拟化资源池","count":0,"ifCheckEquipment":false,"ifAvailable":true}]
         * businessOfferOtherExpensesList : [{"otherExpensesId":1,"otherExpensesName":"其他费用1","otherExpensesPrice":1111,"otherExpensesRatio":0.6,"businessOfferId":24,"equipmentTypeId":40}]
         */

        private int equipmentTypeId;
        private String equipmentTypeName;
        /**
         * Kept apart from ifCheckEquipment on each item, and nothing here keeps the two in step,
         * so checking a group does not mark its items.
         */
        private boolean ifCheckEquipmentType;
        /**
         * Stored as text and not summed from the items or expenses; it is null in the samples, so
         * display code must handle null.
         */
        private String totalSystemCost;
        /**
         * Uses the same item type as businessOfferDetailCustomList, so an item object fits either
         * list without conversion.
         */
        private List<BusinessOfferDetailCustomListBean> supplierEquipmentList;
        private int systemId;
        private String systemName;
        /**
         * An int rather than a boolean; the samples show 1 and 0, and callers test it by value.
         */
        private int systemIfAvailable;
        private List<BusinessOfferDetailCustomListBean> businessOfferDetailCustomList;
        /**
         * Each expense carries its own businessOfferId and equipmentTypeId as text, and nothing
         * links them to this group's int ids.
         */
        private List<BusinessOfferOtherExpensesListBean> businessOfferOtherExpensesList;

        public int getEquipmentTypeId() {
            return equipmentTypeId;
        }

        public String getEquipmentTypeName() {
            return equipmentTypeName;
        }

        public boolean isIfCheckEquipmentType() {
            return ifCheckEquipmentType;
        }

        public String getTotalSystemCost() {
            return totalSystemCost;
        }

        public List<BusinessOfferDetailCustomListBean> getSupplierEquipmentList() {
            return supplierEquipmentList;
        }

        public int getSystemId() {
            return systemId;
        }

        public String getSystemName() {
            return systemName;
        }

        public int getSystemIfAvailable() {
            return systemIfAvailable;
        }

        public List<BusinessOfferDetailCustomListBean> getBusinessOfferDetailCustomList() {
            return businessOfferDetailCustomList;
        }

        public List<BusinessOfferOtherExpensesListBean> getBusinessOfferOtherExpensesList() {
            return businessOfferOtherExpensesList;
        }

        public void setEquipmentTypeId(int equipmentTypeId) {
            this.equipmentTypeId = equipmentTypeId;
        }

        public void setEquipmentTypeName(String equipmentTypeName) {
            this.equipmentTypeName = equipmentTypeName;
        }

        public void setIfCheckEquipmentType(boolean ifCheckEquipmentType) {
            this.ifCheckEquipmentType = ifCheckEquipmentType;
        }

        public void setTotalSystemCost(String totalSystemCost) {
            this.totalSystemCost = totalSystemCost;
        }

        public void setSupplierEquipmentList(List<BusinessOfferDetailCustomListBean> supplierEquipmentList) {
            this.supplierEquipmentList = supplierEquipmentList;
        }

        public void setSystemId(int systemId) {
            this.systemId = systemId;
        }

        public void setSystemName(String systemName) {
            this.systemName = systemName;
        }

        public void setSystemIfAvailable(int systemIfAvailable) {
            this.systemIfAvailable = systemIfAvailable;
        }

        public void setBusinessOfferDetailCustomList(List<BusinessOfferDetailCustomListBean> businessOfferDetailCustomList) {
            this.businessOfferDetailCustomList = businessOfferDetailCustomList;
        }

        public void setBusinessOfferOtherExpensesList(List<BusinessOfferOtherExpensesListBean> businessOfferOtherExpensesList) {
            this.businessOfferOtherExpensesList = businessOfferOtherExpensesList;
        }
    }

    /**
     * Extra charge lines. Every field, even price and ratio, is a String, so arithmetic needs
     * Double.parseDouble or similar, which throws on null or non-numeric text.
     */
    public static class BusinessOfferOtherExpensesListBean implements Serializable {
        /**
         * otherExpensesId : 1
         * otherExpensesName : 其他费用1
         * otherExpensesPrice : 1111.0
         * otherExpensesRatio : 0.6
         * businessOfferId : 24
         * equipmentTypeId : 40
         */

        private String otherExpensesId;
        private String otherExpensesName;
        /**
         * Price and ratio are stored separately and never combined here.
         */
        private String otherExpensesPrice;
        private String otherExpensesRatio;
        /**
         * Text here, while the item bean stores businessOfferId as an int, so matching the two
         * needs a conversion; "24".equals(24) is false.
         */
        private String businessOfferId;
        private String equipmentTypeId;

        public String getOtherExpensesId() {
            return otherExpensesId;
        }

        public String getOtherExpensesName() {
            return otherExpensesName;
        }

        public String getOtherExpensesPrice() {
            return otherExpensesPrice;
        }

        public String getOtherExpensesRatio() {
            return otherExpensesRatio;
        }

        public String getBusinessOfferId() {
            return businessOfferId;
        }

        public String getEquipmentTypeId() {
            return equipmentTypeId;
        }

        public void setOtherExpensesId(String otherExpensesId) {
            this.otherExpensesId = otherExpensesId;
        }

        public void setOtherExpensesName(String otherExpensesName) {
            this.otherExpensesName = otherExpensesName;
        }

        public void setOtherExpensesPrice(String otherExpensesPrice) {
            this.otherExpensesPrice = otherExpensesPrice;
        }

        public void setOtherExpensesRatio(String otherExpensesRatio) {
            this.otherExpensesRatio = otherExpensesRatio;
        }

        public void setBusinessOfferId(String businessOfferId) {
            this.businessOfferId = businessOfferId;
        }

        public void setEquipmentTypeId(String equipmentTypeId) {
            this.equipmentTypeId = equipmentTypeId;
        }
    }

    /**
     * One priced line item. Unit prices are doubles and the amount is an int, but the subtotal is
     * stored rather than computed.
     */
    public static class BusinessOfferDetailCustomListBean implements Serializable {

        /**
         * businessOfferDetailId : 27
         * businessOfferId : 24
         * equipmentId : 1
         * equipmentName : Broadwell+ 2U主机
         * equipmentUnit : 台
         * equipmentGuidePrice : 54506.0
         * equipmentCostPrice : 4630.0
         * businessQuotedPrice : 9876.0
         * businessAmount : 1
         * businessSubtotalPrice : 9876.0
         * sort : 1
         * equipmentTypeId : 1
         * equipmentTypeName : 虚拟化资源池
         * equipmentSpecification : CPU：Intel(R) Xeon(R) Silver 4114 CPU @ 2.20GHz 10核；
         内存：64G；
         系统盘：500G；
         缓存盘：240G SSD；
         容量盘：1.2T*7
         * count : 0
         * ifCheckEquipment : false
         * ifAvailable : true
         */

        private String businessOfferDetailId;
        private int businessOfferId;
        private int equipmentId;
        private String equipmentName;
        private String equipmentUnit;
        /**
         * Guide, cost and quoted prices are doubles, so sums of them carry binary rounding, and
         * money needs formatting before display.
         */
        private double equipmentGuidePrice;
        private double equipmentCostPrice;
        private double businessQuotedPrice;
        private int businessAmount;
        /**
         * Not recomputed when businessQuotedPrice or businessAmount change. The sample gives 9876
         * × 1 = 9876, but after setBusinessAmount(2) this still reads 9876 until
         * setBusinessSubtotalPrice is called.
         */
        private double businessSubtotalPrice;
        /**
         * Stored only; nothing here orders either list by it.
         */
        private int sort;
        private int equipmentTypeId;
        /**
         * Object here, while the group's equipmentTypeName is a String, so read it with toString()
         * after a null check. Any value set must be Serializable for writing to succeed.
         */
        private Object equipmentTypeName;
        /**
         * May span several lines, as the sample shows.
         */
        private String equipmentSpecification;
        /**
         * A separate int from businessAmount; nothing here ties one to the other.
         */
        private int count;
        private boolean ifCheckEquipment;
        /**
         * Both item flags are independent booleans with no shared rule here, unlike the group's
         * int systemIfAvailable.
         */
        private boolean ifAvailable;

        public int getBusinessOfferId() {
            return businessOfferId;
        }

        public int getEquipmentId() {
            return equipmentId;
        }

        public String getEquipmentName() {
            return equipmentName;
        }

        public String getEquipmentUnit() {
            return equipmentUnit;
        }

        public double getEquipmentGuidePrice() {
            return equipmentGuidePrice;
        }

        public double getEquipmentCostPrice() {
            return equipmentCostPrice;
        }

        public double getBusinessQuotedPrice() {
            return businessQuotedPrice;
        }

        public int getBusinessAmount() {
            return businessAmount;
        }

        public double getBusinessSubtotalPrice() {
            return businessSubtotalPrice;
        }

        public int getSort() {
            return sort;
        }

        public int getEquipmentTypeId() {
            return equipmentTypeId;
        }

        public Object getEquipmentTypeName() {
            return equipmentTypeName;
        }

        public String getEquipmentSpecification() {
            return equipmentSpecification;
        }

        public int getCount() {
            return count;
        }

        public boolean isIfCheckEquipment() {
            return ifCheckEquipment;
        }

        public boolean isIfAvailable() {
            return ifAvailable;
        }

        public void setBusinessOfferId(int businessOfferId) {
            this.businessOfferId = businessOfferId;
        }

        public void setEquipmentId(int equipmentId) {
            this.equipmentId = equipmentId;
        }

        public void setEquipmentName(String equipmentName) {
            this.equipmentName = equipmentName;
        }

        public void setEquipmentUnit(String equipmentUnit) {
            this.equipmentUnit = equipmentUnit;
        }

        public void setEquipmentGuidePrice(double equipmentGuidePrice) {
            this.equipmentGuidePrice = equipmentGuidePrice;
        }

        public void setEquipmentCostPrice(double equipmentCostPrice) {
            this.equipmentCostPrice = equipmentCostPrice;
        }

        public void setBusinessQuotedPrice(double businessQuotedPrice) {
            this.businessQuotedPrice = businessQuotedPrice;
        }

        public void setBusinessAmount(int businessAmount) {
            this.businessAmount = businessAmount;
        }

        public void setBusinessSubtotalPrice(double businessSubtotalPrice) {
            this.businessSubtotalPrice = businessSubtotalPrice;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setEquipmentTypeId(int equipmentTypeId) {
            this.equipmentTypeId = equipmentTypeId;
        }

        public void setEquipmentTypeName(Object equipmentTypeName) {
            this.equipmentTypeName = equipmentTypeName;
        }

        public void setEquipmentSpecification(String equipmentSpecification) {
            this.equipmentSpecification = equipmentSpecification;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setIfCheckEquipment(boolean ifCheckEquipment) {
            this.ifCheckEquipment = ifCheckEquipment;
        }

        public void setIfAvailable(boolean ifAvailable) {
            this.ifAvailable = ifAvailable;
        }

        /**
         * The getter has a side effect: the first read of "" turns the field into null for good,
         * so a bean serialized before a read and one serialized after it carry different values.
         * Only null and zero-length strings count as empty, so " " is returned unchanged.
         */
        public String getBusinessOfferDetailId() {
            // an empty id is stored back as null
            if(TextUtils.isEmpty(businessOfferDetailId)) {
                businessOfferDetailId = null;
            }
            return businessOfferDetailId;
        }

        /**
         * Stores the value as given, so an empty string stays in the field until the getter runs.
         */
        public void setBusinessOfferDetailId(String businessOfferDetailId) {
            this.businessOfferDetailId = businessOfferDetailId;
        }

    }
}
