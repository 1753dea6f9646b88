/*
 * Holds one page of approval records along with the paging figures returned with them, and extends
 * BaseResultModel. Data goes in only through the setters and comes out through the getters. No
 * member computes, checks or copies anything, so the record list and the PageBean are never kept
 * in step, and either may be null until it is set. The record type is a non-static inner class
 * while PageBean is static nested, and that decides how each must be constructed.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class AlreadApprovalListData extends BaseResultModel{
    /**
     * Static hook read by the Meituan Robust patching library. Java leaves it null until something
     * assigns it, and no method in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Records of this page, in whatever order they were set. Null until setData is called. getData
     * hands back this same list object rather than a copy, so changes made through it show up
     * here.
     */
    private List<AlreadApprovalListDatas> data;
    /**
     * Paging figures for the list above. Nothing checks that pageSize or recordTotal match the
     * actual length of data.
     */
    private PageBean page;

    public List<AlreadApprovalListDatas> getData() {
        return data;
    }

    public PageBean getPage() {
        return page;
    }

    public void setData(List<AlreadApprovalListDatas> data) {
        this.data = data;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing AlreadApprovalListData, as in
     * outer.new AlreadApprovalListDatas(). Its fields have package access, so code in this package
     * can read and write them without going through the accessors.
     */
    public class AlreadApprovalListDatas implements Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;
        String approveComment;
        String approveContent;
        int approveId;
        int approveStatus;
        /**
         * Creation time kept as a raw long. No unit or time zone is applied or checked here.
         */
        long createTime;
        int fileId;
        String filePath;
        String organizeUserName;
        int projectId;
        String projectName;
        int userApproveStatus;
        String userAvatarImgUrl;

        public String getApproveComment() {
            return approveComment;
        }

        public String getApproveContent() {
            return approveContent;
        }

        public int getApproveId() {
            return approveId;
        }

        public int getApproveStatus() {
            return approveStatus;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getFileId() {
            return fileId;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getOrganizeUserName() {
            return organizeUserName;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public int getUserApproveStatus() {
            return userApproveStatus;
        }

        public String getUserAvatarImgUrl() {
            return userAvatarImgUrl;
        }

        public void setApproveComment(String approveComment) {
            this.approveComment = approveComment;
        }

        public void setApproveContent(String approveContent) {
            this.approveContent = approveContent;
        }

        public void setApproveId(int approveId) {
            this.approveId = approveId;
        }

        public void setApproveStatus(int approveStatus) {
            this.approveStatus = approveStatus;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setFileId(int fileId) {
            this.fileId = fileId;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setOrganizeUserName(String organizeUserName) {
            this.organizeUserName = organizeUserName;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setUserApproveStatus(int userApproveStatus) {
            this.userApproveStatus = userApproveStatus;
        }

        public void setUserAvatarImgUrl(String userAvatarImgUrl) {
            this.userAvatarImgUrl = userAvatarImgUrl;
        }
    }
    /**
     * Static nested, so it can be built with new AlreadApprovalListData.PageBean() without an
     * outer instance. Unlike the record class, it does not implement Serializable.
     */
    public static class PageBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int pageIndex;
        private int pageSize;
        private int recordTotal;
        private int pageTotal;
        /**
         * The first-page and last-page flags are stored as given and never derived from pageIndex
         * and pageTotal. Set inconsistently, they can disagree with those numbers, for example
         * pageIndex 3 of pageTotal 3 with ifLastPage still false.
         */
        private boolean ifFirstPage;
        private boolean ifLastPage;

        public int getPageIndex() {
            return pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public int getRecordTotal() {
            return recordTotal;
        }

        /**
         * The getters keep the "if" field prefix after "is", giving isIfFirstPage and isIfLastPage
         * as the boolean accessor names.
         */
        public boolean isIfFirstPage() {
            return ifFirstPage;
        }

        public boolean isIfLastPage() {
            return ifLastPage;
        }

        public void setIfFirstPage(boolean ifFirstPage) {
            this.ifFirstPage = ifFirstPage;
        }

        public void setIfLastPage(boolean ifLastPage) {
            this.ifLastPage = ifLastPage;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        public void setRecordTotal(int recordTotal) {
            this.recordTotal = recordTotal;
        }
    }
}
