/*
 * Holds one page of contract rows: a BasePageBean for the paging data and a list of
 * LaborRecruitBean rows, on top of the inherited result fields. Both getters return the stored
 * references, so a caller that appends the next page's rows to the returned list grows the model's
 * own list. Each row is a flat set of ids, status and type codes, a name and two document URLs,
 * stored without checks.
 */
package com.valsario.jianyitong.model.laborSystem;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

public class CompanyContractModel extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until set; no check ties its values to the size of laborRecruitListVOList.
     */
    private BasePageBean page;
    private List<LaborRecruitBean> laborRecruitListVOList;

    public BasePageBean getPage() {
        return page;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    public List<LaborRecruitBean> getLaborRecruitListVOList() {
        return laborRecruitListVOList;
    }

    public void setLaborRecruitListVOList(List<LaborRecruitBean> laborRecruitListVOList) {
        this.laborRecruitListVOList = laborRecruitListVOList;
    }

    /**
     * Static nested class, so rows can be built on their own, for example new
     * CompanyContractModel.LaborRecruitBean().
     */
    public static class LaborRecruitBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * approveStatus, contractStatus, priceType and recruitType are bare ints with no constants
         * or range checks here. An unset field reads as 0, which looks the same as a 0 that was
         * actually sent.
         */
        private int approveStatus;
        private int attachmentId;
        /**
         * contractDocUrl and contractPdfUrl are independent fields; setting one leaves the other
         * unchanged, and either may be null.
         */
        private String contractDocUrl;
        private int contractId;
        private String contractName;
        private String contractPdfUrl;
        private int contractStatus;
        private int priceType;
        private int quotationUserId;
        private int recruitType;

        public int getApproveStatus() {
            return approveStatus;
        }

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

        public int getPriceType() {
            return priceType;
        }

        public int getQuotationUserId() {
            return quotationUserId;
        }

        public int getRecruitType() {
            return recruitType;
        }

        public void setApproveStatus(int approveStatus) {
            this.approveStatus = approveStatus;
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

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        public void setQuotationUserId(int quotationUserId) {
            this.quotationUserId = quotationUserId;
        }

        public void setRecruitType(int recruitType) {
            this.recruitType = recruitType;
        }
    }
}
