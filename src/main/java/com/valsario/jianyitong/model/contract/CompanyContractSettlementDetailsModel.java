/*
 * Lists company contract settlements on top of the BaseResultModel fields. Each settlement holds
 * its date, content and schedule; the applied, paid, invoiced, total settled and total outstanding
 * amounts; an invoice flag; and a list of attached files, each with an id, a name, a file URL and
 * a display URL.
 */
package com.valsario.jianyitong.model.contract;

import java.util.List;

import com.valsario.jianyitong.model.BaseResultModel;

public class CompanyContractSettlementDetailsModel extends BaseResultModel {

    private List<ContractSettlementListBean> contractSettlementList;

    public List<ContractSettlementListBean> getContractSettlementList() {
        return contractSettlementList;
    }

    public static class ContractSettlementListBean {

        private String settlementContent;
        private String contractSchedule;
        /**
         * Every amount here is a String rather than a number, so arithmetic needs parsing first
         * and fails on text that is not a number.
         */
        private String totalSettleAmount;
        private String totalOutstandingAmount;
        private String paymentAmount;
        private String invoiceAmount;
        private String applyAmount;
        private String settlementDate;
        /**
         * ifInvoice is an int flag, while the other settlement fields are Strings or a list; an
         * unset flag reads as 0.
         */
        private int ifInvoice;
        private List<SettlementFileListBean> settlementFileList;

        public String getSettlementContent() {
            return settlementContent;
        }

        public String getContractSchedule() {
            return contractSchedule;
        }

        public String getTotalSettleAmount() {
            return totalSettleAmount;
        }

        public String getTotalOutstandingAmount() {
            return totalOutstandingAmount;
        }

        public String getPaymentAmount() {
            return paymentAmount;
        }

        public String getInvoiceAmount() {
            return invoiceAmount;
        }

        public String getApplyAmount() {
            return applyAmount;
        }

        public String getSettlementDate() {
            return settlementDate;
        }

        public int getIfInvoice() {
            return ifInvoice;
        }

        public List<SettlementFileListBean> getSettlementFileList() {
            return settlementFileList;
        }

        public static class SettlementFileListBean {

            private String fileUrl;
            /**
             * Each file carries fileUrl and displayUrl as separate fields, and neither is derived
             * from the other here.
             */
            private String displayUrl;
            private int fileId;
            private String fileName;

            public String getFileUrl() {
                return fileUrl;
            }

            public String getDisplayUrl() {
                return displayUrl;
            }

            public int getFileId() {
                return fileId;
            }

            public String getFileName() {
                return fileName;
            }
        }
    }
}
