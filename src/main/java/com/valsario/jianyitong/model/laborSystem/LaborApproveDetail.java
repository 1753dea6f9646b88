package com.valsario.jianyitong.model.laborSystem;

public class LaborApproveDetail {

    private ApproveProgressVOBean approveProgressVO;

    public ApproveProgressVOBean getApproveProgressVO() {
        return approveProgressVO;
    }

    public static class ApproveProgressVOBean {

        public static class ApproveResultListBean {
        }
    }
}
