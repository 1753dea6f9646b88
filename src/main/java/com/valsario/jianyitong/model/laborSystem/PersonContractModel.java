/*
 * Holds one page of contracts: a BasePageBean for paging and a list of ContractBean rows with ids,
 * names, a PDF URL and int status codes. Both getters return null when the field was not set.
 */
package com.valsario.jianyitong.model.laborSystem;

import com.valsario.jianyitong.model.BasePageBean;

import java.util.List;

import com.valsario.jianyitong.model.BaseResultModel;

public class PersonContractModel extends BaseResultModel {

    private BasePageBean page;
    private List<ContractBean> contractListVOList;

    public BasePageBean getPage() {
        return page;
    }

    public List<ContractBean> getContractListVOList() {
        return contractListVOList;
    }

    /**
     * Each row carries two separate int codes, approveStatus and contractStatus, plus recruitType
     * and priceType; none is derived from another here, and each reads 0 when unset.
     */
    public static class ContractBean {

        private int recruitType;

        public int getRecruitType() {
            return recruitType;
        }

        private int approveStatus;
        private int attachmentId;
        private int contractId;
        private String contractName;
        private String contractPdfUrl;
        private int contractStatus;
        private int priceType;
        private int quotationUserId;

        public int getApproveStatus() {
            return approveStatus;
        }

        public int getAttachmentId() {
            return attachmentId;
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
    }
}
