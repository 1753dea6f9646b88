package com.valsario.jianyitong.model.contract;

import java.util.List;

import com.valsario.jianyitong.model.BaseResultModel;

public class ContractBasicInfoModel extends BaseResultModel {

    private ContractBean contract;
    private String contractInfo;
    private List<ContractWarningDataList> contractWarningDataList;
    private List<FileListBean> fileList;

    public ContractBean getContract() {
        return contract;
    }

    public String getContractInfo() {
        return contractInfo;
    }

    public List<ContractWarningDataList> getContractWarningDataList() {
        return contractWarningDataList;
    }

    public List<FileListBean> getFileList() {
        return fileList;
    }

    public static class ContractBean {
    }

    public static class ContractWarningDataList {
    }

    public static class FileListBean {
    }

    public static class SenddataBean {
    }
}
