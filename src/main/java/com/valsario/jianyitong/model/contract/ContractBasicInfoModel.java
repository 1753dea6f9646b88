/*
 * Reply with a contract's basic information: the contract record, its warning settings and its
 * files, either at the top level or wrapped in contractInfo.
 */
package com.valsario.jianyitong.model.contract;

import java.util.List;

import com.valsario.jianyitong.model.BaseResultModel;

public class ContractBasicInfoModel extends BaseResultModel {

    private ContractBean contract;
    private SenddataBean contractInfo;
    private List<ContractWarningDataList> contractWarningDataList;
    private List<FileListBean> fileList;

    public ContractBean getContract() {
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
     * The contract record; all of it is model.contract.ContractBean.
     */
    public static class ContractBean extends com.valsario.jianyitong.model.contract.ContractBean {
    }

    public static class SenddataBean {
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
