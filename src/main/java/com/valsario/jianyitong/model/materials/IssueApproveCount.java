package com.valsario.jianyitong.model.materials;

public class IssueApproveCount {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
    }
}
