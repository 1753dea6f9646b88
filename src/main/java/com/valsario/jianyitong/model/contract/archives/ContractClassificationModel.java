/*
 * Groups several lookup lists for contracts on top of BaseResultModel. There are four lists of
 * type/value pairs (SettlementMethod), two lists of ContractClassifies and one list of
 * WarningTypeListModel. Every list is a public field and also has a getter and setter, so writing
 * a field directly has the same effect as calling its setter. The three element types are
 * non-static inner classes, each tied to an enclosing ContractClassificationModel. Nothing is
 * computed, validated or copied, and each list keeps the reference last stored.
 */
package com.valsario.jianyitong.model.contract.archives;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.ArrayList;

public class  ContractClassificationModel extends BaseResultModel {
    /**
     * Static Robust field shared by all instances; no method here reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * changeType, contractStatus, processingStatus and settlementMethod all use SettlementMethod
     * elements. Nothing stops one type number from appearing in two lists, so a lookup must use
     * the list the code came from.
     */
    public ArrayList<SettlementMethod> changeType;
    public ArrayList<ContractClassifies> contractClassifies;
    public ArrayList<SettlementMethod> contractStatus;
    /**
     * Same element type as contractClassifies but a separate list; filling one leaves the other as
     * it was.
     */
    public ArrayList<ContractClassifies> data;
    public ArrayList<SettlementMethod> processingStatus;
    public ArrayList<SettlementMethod> settlementMethod;
    public ArrayList<WarningTypeListModel> warningTypeList;

    /**
     * Returns the public field directly, so a direct write to changeType is seen here at once.
     */
    public ArrayList<SettlementMethod> getChangeType() {
        return changeType;
    }

    public void setChangeType(ArrayList<SettlementMethod> changeType) {
        this.changeType = changeType;
    }

    public ArrayList<ContractClassifies> getContractClassifies() {
        return contractClassifies;
    }

    public void setContractClassifies(ArrayList<ContractClassifies> contractClassifies) {
        this.contractClassifies = contractClassifies;
    }

    public ArrayList<SettlementMethod> getContractStatus() {
        return contractStatus;
    }

    public void setContractStatus(ArrayList<SettlementMethod> contractStatus) {
        this.contractStatus = contractStatus;
    }

    public ArrayList<ContractClassifies> getData() {
        return data;
    }

    public void setData(ArrayList<ContractClassifies> data) {
        this.data = data;
    }

    public ArrayList<SettlementMethod> getProcessingStatus() {
        return processingStatus;
    }

    public void setProcessingStatus(ArrayList<SettlementMethod> processingStatus) {
        this.processingStatus = processingStatus;
    }

    public ArrayList<SettlementMethod> getSettlementMethod() {
        return settlementMethod;
    }

    public void setSettlementMethod(ArrayList<SettlementMethod> settlementMethod) {
        this.settlementMethod = settlementMethod;
    }

    public ArrayList<WarningTypeListModel> getWarningTypeList() {
        return warningTypeList;
    }

    public void setWarningTypeList(ArrayList<WarningTypeListModel> warningTypeList) {
        this.warningTypeList = warningTypeList;
    }

    /**
     * Pairs an int code with its display text; despite its name, it is the element type of all
     * four code lists above.
     */
    public class SettlementMethod {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * int, so an unset code reads as 0.
         */
        private int type;
        private String value;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Has the same fields as ClassificationManagerModel.ClassificationModel but is a distinct
     * type, so one cannot be assigned to the other without copying each field.
     */
    public class ContractClassifies {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int contractClassifyId;
        private String contractClassifyName;
        private int companyId;
        private int contractType;
        private long createTime;
        /**
         * Both flags default to false when never set.
         */
        private boolean ifDefault;
        private boolean ifAvailable;

        public int getContractClassifyId() {
            return contractClassifyId;
        }

        public void setContractClassifyId(int contractClassifyId) {
            this.contractClassifyId = contractClassifyId;
        }

        public String getContractClassifyName() {
            return contractClassifyName;
        }

        public void setContractClassifyName(String contractClassifyName) {
            this.contractClassifyName = contractClassifyName;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public int getContractType() {
            return contractType;
        }

        public void setContractType(int contractType) {
            this.contractType = contractType;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public boolean isIfDefault() {
            return ifDefault;
        }

        public void setIfDefault(boolean ifDefault) {
            this.ifDefault = ifDefault;
        }

        public boolean isIfAvailable() {
            return ifAvailable;
        }

        public void setIfAvailable(boolean ifAvailable) {
            this.ifAvailable = ifAvailable;
        }
    }

    /**
     * One warning type, holding its id, name and creation time.
     */
    public class WarningTypeListModel {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int contractWarningTypeId;
        private String contractWarningTypeName;
        /**
         * long, so it reads as 0 when never set.
         */
        private long createTime;

        public int getContractWarningTypeId() {
            return contractWarningTypeId;
        }

        public void setContractWarningTypeId(int contractWarningTypeId) {
            this.contractWarningTypeId = contractWarningTypeId;
        }

        public String getContractWarningTypeName() {
            return contractWarningTypeName;
        }

        public void setContractWarningTypeName(String contractWarningTypeName) {
            this.contractWarningTypeName = contractWarningTypeName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
