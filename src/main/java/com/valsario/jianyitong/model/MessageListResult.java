/*
 * Paged message list result: a PageBean with paging counters and flags, and a list of Message
 * entries. A caller checks the page flags to decide whether more pages follow and reads each
 * Message for display fields such as sender name, content and read state. Message is also reused
 * as the single payload of MessageResult, so changes to its fields affect both results. The outer
 * class and Message declare Serializable; PageBean does not.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class MessageListResult extends BaseResultModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setPage is called, so paging logic must guard against it.
     */
    private PageBean page;
    /**
     * Null until set; an empty list and a null list are both possible and need separate handling.
     */
    private List<Message> messageMapList;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<Message> getMessageMapList() {
        return messageMapList;
    }

    public void setMessageMapList(List<Message> messageMapList) {
        this.messageMapList = messageMapList;
    }

    /**
     * Plain holder for paging values; no method here derives one value from another, so the flags
     * and totals are trusted as supplied.
     */
    public static class PageBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Both flags default to false when unset, so an unset page reads as neither first nor
         * last.
         */
        private boolean ifFirstPage;
        private boolean ifLastPage;
        /**
         * Index, size and both totals are ints defaulting to 0, and nothing checks that they are
         * consistent with each other.
         */
        private int pageIndex;
        private int pageSize;
        private int pageTotal;
        private int recordTotal;

        public boolean isIfFirstPage() {
            return ifFirstPage;
        }

        public void setIfFirstPage(boolean ifFirstPage) {
            this.ifFirstPage = ifFirstPage;
        }

        public boolean isIfLastPage() {
            return ifLastPage;
        }

        public void setIfLastPage(boolean ifLastPage) {
            this.ifLastPage = ifLastPage;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        public int getRecordTotal() {
            return recordTotal;
        }

        public void setRecordTotal(int recordTotal) {
            this.recordTotal = recordTotal;
        }
    }

    /**
     * One message entry; every field is independent, with primitives defaulting to 0 or false when
     * unset.
     */
    public static class Message implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String avatarImgUrl;
        /**
         * Held as a long; the code gives it no unit or format.
         */
        private long createTime;
        /**
         * Four file-related fields (displayUrl, fileId, filePath, fileUrl) are stored side by side
         * with no link enforced between them.
         */
        private String displayUrl;
        private int fileId;
        private String filePath;
        private String fileUrl;
        private String fromUserName;
        /**
         * Defaults to false, so an entry with this field unset reads as unread.
         */
        private boolean ifRead;
        private String messageContent;
        /**
         * An int, while projectId and refId are longs, so ids copied between these fields must
         * respect the narrower type.
         */
        private int messageId;
        private int messageType;
        private long projectId;
        private String projectName;
        /**
         * refId and refType are separate values; the code attaches no meaning to either.
         */
        private long refId;
        private int refType;
        private int status;

        public String getAvatarImgUrl() {
            return avatarImgUrl;
        }

        public void setAvatarImgUrl(String avatarImgUrl) {
            this.avatarImgUrl = avatarImgUrl;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getDisplayUrl() {
            return displayUrl;
        }

        public void setDisplayUrl(String displayUrl) {
            this.displayUrl = displayUrl;
        }

        public int getFileId() {
            return fileId;
        }

        public void setFileId(int fileId) {
            this.fileId = fileId;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public void setFromUserName(String fromUserName) {
            this.fromUserName = fromUserName;
        }

        public boolean isIfRead() {
            return ifRead;
        }

        public void setIfRead(boolean ifRead) {
            this.ifRead = ifRead;
        }

        public String getMessageContent() {
            return messageContent;
        }

        public void setMessageContent(String messageContent) {
            this.messageContent = messageContent;
        }

        public int getMessageId() {
            return messageId;
        }

        public void setMessageId(int messageId) {
            this.messageId = messageId;
        }

        public int getMessageType() {
            return messageType;
        }

        public void setMessageType(int messageType) {
            this.messageType = messageType;
        }

        public long getProjectId() {
            return projectId;
        }

        public void setProjectId(long projectId) {
            this.projectId = projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public long getRefId() {
            return refId;
        }

        public void setRefId(long refId) {
            this.refId = refId;
        }

        public int getRefType() {
            return refType;
        }

        public void setRefType(int refType) {
            this.refType = refType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
