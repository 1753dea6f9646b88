package com.valsario.jianyitong.model.materials;

public class IssueApproveCount {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String pending;
        private String rejected;

        public String getPending() {
            return pending;
        }

        public String getRejected() {
            return rejected;
        }
    }
}
