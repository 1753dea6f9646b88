/*
 * One row of an approval timeline: who acted (id, name, department), when, with which status and
 * status text, and the reason given. Rows are put together with Build. statusTextLists holds the
 * display text of each approval status code, by index.
 */
package com.valsario.jianyitong.model;

import java.util.Arrays;
import java.util.List;

public class CommonApprovalProcess {

    /**
     * Built with Arrays.asList, so the list has a fixed size of nine: set works on it, add and
     * remove throw UnsupportedOperationException, and reading an index outside 0 to 8 throws
     * IndexOutOfBoundsException.
     */
    public static final List<String> statusTextLists = Arrays.asList(
            "发起审批", "待审批", "审批通过", "审批驳回", "待签字", "已签字", "待盖章", "已盖章", "审批结束");

    private int approveUserId;
    private String approveUserName;
    private String approveReason;
    private long approveTime;
    private String companyDepartmentName;
    private int approvalStatus;
    private String approvalStatusText;
    /**
     * ccPersonText and ccPersonTagBg have getters but no Build setter, so a row made through Build
     * keeps null and 0 for them.
     */
    private String ccPersonText;
    private int ccPersonTagBg;

    public int getApproveUserId() {
        return approveUserId;
    }

    public String getApproveUserName() {
        return approveUserName;
    }

    public String getApproveReason() {
        return approveReason;
    }

    public long getApproveTime() {
        return approveTime;
    }

    public String getCompanyDepartmentName() {
        return companyDepartmentName;
    }

    /**
     * The gap shown between the department name and the user name: none without a department.
     */
    public String getSpace() {
        // For "Finance" this returns " ", so department and name read as two words; for null or ""
        // it returns "", so no leading space is shown.
        return companyDepartmentName == null || companyDepartmentName.isEmpty() ? "" : " ";
    }

    public int getApprovalStatus() {
        return approvalStatus;
    }

    public String getApprovalStatusText() {
        return approvalStatusText;
    }

    public String getCcPersonText() {
        return ccPersonText;
    }

    public int getCcPersonTagBg() {
        return ccPersonTagBg;
    }

    public static class Build {
        /**
         * One row is created together with the builder; each setter writes into it and returns the
         * builder, so calls chain.
         */
        private final CommonApprovalProcess process = new CommonApprovalProcess();

        public Build setApproveUserId(int approveUserId) {
            process.approveUserId = approveUserId;
            return this;
        }

        public Build setApproveUserName(String approveUserName) {
            process.approveUserName = approveUserName;
            return this;
        }

        public Build setApproveReason(String approveReason) {
            process.approveReason = approveReason;
            return this;
        }

        public Build setApproveTime(long approveTime) {
            process.approveTime = approveTime;
            return this;
        }

        public Build setCompanyDepartmentName(String companyDepartmentName) {
            process.companyDepartmentName = companyDepartmentName;
            return this;
        }

        public Build setApprovalStatus(int approvalStatus) {
            process.approvalStatus = approvalStatus;
            return this;
        }

        /**
         * The text is stored as passed and is not looked up in statusTextLists, so status and text
         * match only if the caller picks them together.
         */
        public Build setApprovalStatusText(String approvalStatusText) {
            process.approvalStatusText = approvalStatusText;
            return this;
        }

        /**
         * Returns the same object each time, not a copy, so setters called after build still
         * change a row already handed out.
         */
        public CommonApprovalProcess build() {
            return process;
        }
    }
}
