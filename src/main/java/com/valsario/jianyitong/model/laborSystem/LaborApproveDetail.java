/*
 * Describes a labour contract's approval progress: one nested object holding the contract PDF URL,
 * the company, contract and project names, the submitter and submit time, plus a list of
 * per-approver results. Unlike most models here it does not extend BaseResultModel, so none of
 * that class's members are available on it.
 */
package com.valsario.jianyitong.model.laborSystem;

import java.util.List;

public class LaborApproveDetail {

    private ApproveProgressVOBean approveProgressVO;

    public ApproveProgressVOBean getApproveProgressVO() {
        return approveProgressVO;
    }

    public static class ApproveProgressVOBean {

        private String contractPdfUrl;

        public String getContractPdfUrl() {
            return contractPdfUrl;
        }

        private List<ApproveResultListBean> approveResultList;
        private String companyName;
        private String contractName;
        private String projectName;
        /**
         * submitTime is a String, not a number, so callers show or parse it as text.
         */
        private String submitTime;
        private String submitUserName;

        public List<ApproveResultListBean> getApproveResultList() {
            return approveResultList;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getContractName() {
            return contractName;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public String getSubmitUserName() {
            return submitUserName;
        }

        /**
         * One approver's result: status as an int, time as a String, and the approver's id and
         * name; the list keeps whatever order it was stored in, since nothing here sorts it.
         */
        public static class ApproveResultListBean {

            private int approveStatus;
            private String approveTime;
            private int approveUserId;
            private String approveUserName;

            public int getApproveStatus() {
                return approveStatus;
            }

            public String getApproveTime() {
                return approveTime;
            }

            public int getApproveUserId() {
                return approveUserId;
            }

            public String getApproveUserName() {
                return approveUserName;
            }
        }
    }
}
