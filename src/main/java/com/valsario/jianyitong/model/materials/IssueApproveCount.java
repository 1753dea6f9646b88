/*
 * Wraps two int counts, pending and rejected, inside a data object; it does not extend
 * BaseResultModel, and getData is null when unset.
 */
package com.valsario.jianyitong.model.materials;

public class IssueApproveCount {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int pending;
        private int rejected;

        public int getPending() {
            return pending;
        }

        public int getRejected() {
            return rejected;
        }
    }
}
