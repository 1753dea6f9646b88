/*
 * Holds one page of approval-batch entries: page carries the paging info and data holds one
 * DataBean per entry. Every field is set and read through plain getters and setters with no
 * checks, so nulls and zeros from the source pass straight through.
 */
package com.valsario.jianyitong.model.materials;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.model.BasePageBean;
import com.valsario.jianyitong.model.BaseResultModel;

import java.util.List;

public class IssueApprove extends BaseResultModel {
    /**
     * Static hook slot kept like the other model classes; no method in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private BasePageBean page;
    /**
     * Entries of the current page in the order received; null until set.
     */
    private List<DataBean> data;

    public BasePageBean getPage() {
        return page;
    }

    public void setPage(BasePageBean page) {
        this.page = page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries can be built without an enclosing IssueApprove instance.
     */
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * approveStatus : 0
         * batchId : 8
         * companyId : 3
         * createTime : 2019-07-23 17:14:55
         * createUserId : 142
         * projectId : 1
         * projectName : 测试项目_jianyitong
         */

        private int approveStatus;
        private int batchId;
        private int companyId;
        private String companyName;
        private String createTime;
        private int createUserId;
        private String createUserName;
        /**
         * Stored as plain text with no format check.
         */
        private String createUserUrl;
        /**
         * This is an int, unlike the long projectId of InventoryMaterialTypeTreeBean, so assigning
         * between the two needs a narrowing cast.
         */
        private int projectId;
        private String projectName;


        /**
         * Returns the raw status code; no constants here give names to its values.
         */
        public int getApproveStatus() {
            return approveStatus;
        }

        public void setApproveStatus(int approveStatus) {
            this.approveStatus = approveStatus;
        }

        public int getBatchId() {
            return batchId;
        }

        public void setBatchId(int batchId) {
            this.batchId = batchId;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public String getCreateUserUrl() {
            return createUserUrl;
        }

        public void setCreateUserUrl(String createUserUrl) {
            this.createUserUrl = createUserUrl;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }
    }
}
