/*
 * Reply with a contract's basic information: a contract section (under contract or contractInfo)
 * holding the contract record, its warning settings and its files.
 */
package com.valsario.jianyitong.model.contract;

import java.util.List;

import com.valsario.jianyitong.model.BaseResultModel;

public class ContractBasicInfoModel extends BaseResultModel {

    private SenddataBean contract;
    private SenddataBean contractInfo;
    private List<ContractWarningDataList> contractWarningDataList;
    private List<FileListBean> fileList;

    public SenddataBean getContract() {
        return contract;
    }

    public SenddataBean getContractInfo() {
        return contractInfo;
    }

    public List<ContractWarningDataList> getContractWarningDataList() {
        return contractWarningDataList;
    }

    public List<FileListBean> getFileList() {
        return fileList;
    }

    /**
     * The contract record (model.contract.ContractBean) with, where the reply nests them, the inner
     * contract, its warning settings and its files.
     */
    public static class ContractBean extends com.valsario.jianyitong.model.contract.ContractBean {
        private ContractBean contract;
        private List<ContractWarningDataList> contractWarningDataList;
        private List<FileListBean> fileList;

        public ContractBean getContract() {
            return contract;
        }

        public List<ContractWarningDataList> getContractWarningDataList() {
            return contractWarningDataList;
        }

        public List<FileListBean> getFileList() {
            return fileList;
        }
    }

    /**
     * The contract section of the reply (contract or contractInfo): a ContractBean that wraps the
     * inner contract, warnings and files.
     */
    public static class SenddataBean extends ContractBean {
    }

    public static class ContractWarningDataList {
        private int contractClassifyId;
        private int contractWarningTypeId;
        private String contractWarningTypeName;
        private String contractWarningValue;

        public int getContractClassifyId() {
            return contractClassifyId;
        }

        public int getContractWarningTypeId() {
            return contractWarningTypeId;
        }

        public String getContractWarningTypeName() {
            return contractWarningTypeName;
        }

        public String getContractWarningValue() {
            return contractWarningValue;
        }
    }

    public static class FileListBean {
        private String displayUrl;
        private int fileId;
        private String fileName;
        private String fileUrl;

        public String getDisplayUrl() {
            return displayUrl;
        }

        public int getFileId() {
            return fileId;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFileUrl() {
            return fileUrl;
        }
    }
}
