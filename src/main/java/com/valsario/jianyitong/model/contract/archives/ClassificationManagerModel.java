/*
 * Carries contract classification lists on top of BaseResultModel. It holds two separate
 * ArrayLists of ClassificationModel entries, contractClassifies and data, each set and read on its
 * own through plain accessors. ClassificationModel is a non-static inner class, so each entry is
 * tied to an enclosing ClassificationManagerModel instance. No method validates, copies or merges
 * the lists.
 */
package com.valsario.jianyitong.model.contract.archives;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.ArrayList;

public class ClassificationManagerModel extends BaseResultModel {
    /**
     * Robust field; static, so it is not part of any result instance, and the methods here never
     * read it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ArrayList<ClassificationModel> contractClassifies;
    /**
     * Independent of contractClassifies: setting one list never changes the other, and either may
     * be null while the other is filled.
     */
    private ArrayList<ClassificationModel> data;

    /**
     * Returns the stored ArrayList itself, so edits made through it affect this object.
     */
    public ArrayList<ClassificationModel> getContractClassifies() {
        return contractClassifies;
    }

    public void setContractClassifies(ArrayList<ClassificationModel> contractClassifies) {
        this.contractClassifies = contractClassifies;
    }

    public ArrayList<ClassificationModel> getData() {
        return data;
    }

    public void setData(ArrayList<ClassificationModel> data) {
        this.data = data;
    }

    /**
     * Non-static inner class: creating one outside this class needs an enclosing instance, as in
     * manager.new ClassificationModel().
     */
    public class ClassificationModel {

        public static ChangeQuickRedirect changeQuickRedirect;
        private int contractClassifyId;
        private String contractClassifyName;
        private int companyId;
        private int contractType;
        /**
         * Stored as a raw long with no unit conversion or formatting here.
         */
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
}
