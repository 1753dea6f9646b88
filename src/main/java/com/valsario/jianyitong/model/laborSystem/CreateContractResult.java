/*
 * Wraps a single LaborContractBean inside the inherited result fields. The bean holds ids, a name,
 * a status code, two document URLs and a creation time, each returned exactly as it was set.
 */
package com.valsario.jianyitong.model.laborSystem;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BaseResultModel;

public class CreateContractResult extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until set, so callers must check it before reading any contract field.
     */
    private LaborContractBean laborContract;

    public LaborContractBean getLaborContract() {
        return laborContract;
    }

    public void setLaborContract(LaborContractBean laborContract) {
        this.laborContract = laborContract;
    }

    /**
     * Static nested class with the same getter/setter shape as
     * CompanyContractModel.LaborRecruitBean but a different field set. It adds createTime,
     * quotationId and userId and has no approveStatus, priceType, recruitType or quotationUserId,
     * so rows of one type cannot stand in for the other.
     */
    public static class LaborContractBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int attachmentId;
        private String contractDocUrl;
        private int contractId;
        private String contractName;
        private String contractPdfUrl;
        /**
         * A bare int: 0 is returned both when the field was never set and when 0 was sent.
         */
        private int contractStatus;
        /**
         * createTime is text; any date comparison or formatting needs parsing by the caller.
         */
        private String createTime;
        private int quotationId;
        private int userId;

        public int getAttachmentId() {
            return attachmentId;
        }

        public String getContractDocUrl() {
            return contractDocUrl;
        }

        public int getContractId() {
            return contractId;
        }

        public String getContractName() {
            return contractName;
        }

        public String getContractPdfUrl() {
            return contractPdfUrl;
        }

        public int getContractStatus() {
            return contractStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getQuotationId() {
            return quotationId;
        }

        public int getUserId() {
            return userId;
        }

        public void setAttachmentId(int attachmentId) {
            this.attachmentId = attachmentId;
        }

        public void setContractDocUrl(String contractDocUrl) {
            this.contractDocUrl = contractDocUrl;
        }

        public void setContractId(int contractId) {
            this.contractId = contractId;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }

        public void setContractPdfUrl(String contractPdfUrl) {
            this.contractPdfUrl = contractPdfUrl;
        }

        public void setContractStatus(int contractStatus) {
            this.contractStatus = contractStatus;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setQuotationId(int quotationId) {
            this.quotationId = quotationId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
