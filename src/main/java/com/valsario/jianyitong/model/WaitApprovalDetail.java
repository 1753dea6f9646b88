/*
 * Holds the detail of one approval item as plain beans, with no validation anywhere, so every
 * field is null, zero or false until a setter fills it. WaitApprovalDetail adds a data payload to
 * BaseResultModel. The payload joins the approval record (Approve), the ordered flow nodes (Flow,
 * each listing its approvers as FlowInfo), the change-log entries (FileLogs) and a status code.
 * The only derived value is Approve.getApproveStatusStr, which maps the numeric approval status to
 * a fixed label. FileLogs reuses Approve inside its before and after snapshots, next to mirrored
 * file and project-file bean types.
 */
package com.valsario.jianyitong.model;

import java.io.Serializable;
import java.util.List;

/**
 * Result wrapper whose payload sits in a single data field; the status fields live in
 * BaseResultModel.
 */
public class WaitApprovalDetail extends BaseResultModel implements Serializable {
    /**
     * Stays null until setData is called, so callers must check it before reading any nested
     * value.
     */
    private WaitApprovalDetailData data;

    public WaitApprovalDetailData getData() {
        return data;
    }

    public void setData(WaitApprovalDetailData data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so every instance is bound to an enclosing WaitApprovalDetail and
     * plain new needs an outer instance, unlike the static nested beans below. Its fields other
     * than logs are package-private, so code in this package can read or write them without the
     * accessors.
     */
    public class WaitApprovalDetailData implements Serializable{
        /**
         * Approval record for this item; the same Approve type also appears in the log snapshots
         * below.
         */
        Approve approve;
        /**
         * Despite the name, each element is a whole Flow node carrying its own approver list, not
         * a bare user id; list order is whatever the setter was given.
         */
        List<Flow> approveProcessUserIds;

        /**
         * Change-log entries for the approval; null until setLogs is called, and no ordering is
         * imposed here.
         */
        private List<FileLogs> logs;

        /**
         * Kept apart from Approve.approveStatus; nothing here keeps the two in step, and
         * getApproveStatusStr never reads this one.
         */
        int status;

        public Approve getApprove() {
            return approve;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it show up in this payload.
         */
        public List<Flow> getApproveProcessUserIds() {
            return approveProcessUserIds;
        }

        public int getStatus() {
            return status;
        }

        public void setApprove(Approve approve) {
            this.approve = approve;
        }

        /**
         * Keeps the caller's list reference rather than a copy.
         */
        public void setApproveProcessUserIds(List<Flow> approveProcessUserIds) {
            this.approveProcessUserIds = approveProcessUserIds;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<FileLogs> getLogs() {
            return logs;
        }

        public void setLogs(List<FileLogs> logs) {
            this.logs = logs;
        }
    }

    /**
     * 流程节点
     */
    public static class Flow implements Serializable {
        /**
         * Approvers attached to this node; null until set, and FlowInfo has no toString of its
         * own, so toString prints these entries with Object's default form.
         */
        List<FlowInfo> approveUsers;
        /**
         * Node identifier; FlowInfo carries its own nodeId, and nothing here checks that the two
         * match.
         */
        int nodeId;
        /**
         * Raw status number for the node as a whole, held separately from each approver's
         * approveStatus.
         */
        int approveNodeStatus;
        /**
         * Stored as a long with no unit or conversion applied in this class.
         */
        long approveNodeTime;

        public List<FlowInfo> getApproveUsers() {
            return approveUsers;
        }

        public int getNodeId() {
            return nodeId;
        }

        public int getApproveNodeStatus() {
            return approveNodeStatus;
        }

        public void setApproveUsers(List<FlowInfo> approveUsers) {
            this.approveUsers = approveUsers;
        }

        public void setNodeId(int nodeId) {
            this.nodeId = nodeId;
        }

        public void setApproveNodeStatus(int approveNodeStatus) {
            this.approveNodeStatus = approveNodeStatus;
        }

        public void setApproveNodeTime(long approveNodeTime) {
            this.approveNodeTime = approveNodeTime;
        }

        @Override
        public String toString() {
            // Builds the text by plain concatenation, so a null approveUsers prints as null
            // instead of throwing.
            return "Flow{" +
                    "approveUsers=" + approveUsers +
                    ", nodeId=" + nodeId +
                    ", approveNodeStatus=" + approveNodeStatus +
                    ", approveNodeTime=" + approveNodeTime +
                    '}';
        }

        public long getApproveNodeTime() {
            return approveNodeTime;
        }
    }

    /**
     * 审批流程人
     */
    public static class FlowInfo implements Serializable {
        /**
         * Starts at 5 on every instance built by its constructor, and only setDefaultLines changes
         * it afterwards; no other member here reads it.
         */
        int defaultLines = 5;

        String approveUserName;
        String approveReason;
        long approveTime;
        int approveUserId;
        /**
         * An identifier held as a String, unlike the int ids around it.
         */
        String resultId;
        /**
         * This approver's own status number, with no label mapping in this class.
         */
        int approveStatus;
        /**
         * Duplicates the enclosing Flow's nodeId, with no link between them kept in code.
         */
        int nodeId;

        public String getApproveUserName() {
            return approveUserName;
        }

        public String getApproveReason() {
            return approveReason;
        }

        public long getApproveTime() {
            return approveTime;
        }

        public int getApproveUserId() {
            return approveUserId;
        }

        public String getResultId() {
            return resultId;
        }

        public int getApproveStatus() {
            return approveStatus;
        }

        public void setApproveUserName(String approveUserName) {
            this.approveUserName = approveUserName;
        }

        public void setApproveReason(String approveReason) {
            this.approveReason = approveReason;
        }

        public void setApproveTime(long approveTime) {
            this.approveTime = approveTime;
        }

        public void setApproveUserId(int approveUserId) {
            this.approveUserId = approveUserId;
        }

        public void setResultId(String resultId) {
            this.resultId = resultId;
        }

        public void setApproveStatus(int approveStatus) {
            this.approveStatus = approveStatus;
        }

        /**
         * Returns 5 unless setDefaultLines has stored another value.
         */
        public int getDefaultLines() {
            return defaultLines;
        }

        public void setDefaultLines(int defaultLines) {
            this.defaultLines = defaultLines;
        }

        public int getNodeId() {
            return nodeId;
        }

        public void setNodeId(int nodeId) {
            this.nodeId = nodeId;
        }
    }

    /**
     * 审批详细信息
     */
    public static class Approve implements Serializable{
        /**
         * Numeric id; FileLogs carries an approveId of its own, and nothing here ties the two
         * together.
         */
        int approveId;
        String approveComment;


        /**
         * Read by getApproveStatusStr; any value outside 1 to 8 and -1 yields an empty label.
         */
        int approveStatus;
        long createTime;
        String displayUrl;
        String fileName;
        String filePath;
        int fileType;
        String fileUrl;
        /**
         * A stored flag only; no file size is compared against any threshold in this class.
         */
        boolean ifGreaterThan30MB;
        long lastUpdateTime;
        /**
         * Raw lock status number, with no derived meaning in this class.
         */
        int lockStatus;
        String mobile;
        int organizeUserId;
        String organizeUserName;
        long projectFileDate;
        int projectId;
        String projectName;
        String projectType;
        /**
         * Together with refType below, holds a numeric reference pair, with no lookup done here.
         */
        int refId;
        int refType;
        /**
         * Separate from approveStatus and not used by getApproveStatusStr.
         */
        int userApproveStatus;

        public String getApproveComment() {
            return approveComment;
        }

        public int getApproveId() {
            return approveId;
        }

        public int getApproveStatus() {
            return approveStatus;
        }

        /**
         * Derives a display label from approveStatus alone by a fixed switch. For example,
         * approveStatus 3 returns the rejection label, and 0, the default for a new instance,
         * falls through to the empty string.
         */
        public String getApproveStatusStr() {
            // Every case returns at once, so no case falls through into the next.
            switch (approveStatus) {
                case 1:
                    return "待审批";
                case 2:
                    return "审批通过";
                case 3:
                    return "审批驳回";
                case 4:
                    return "待签字";
                case 5:
                    return "已签字";
                case 6:
                    return "待盖章";
                case 7:
                    return "已盖章";
                case 8:
                    return "审批结束";
                // The only negative code handled; other negative values get the empty label.
                case -1:
                    return "发起审批";
            }
            // Reached for any unmapped code, so callers receive an empty string, never null.
            return "";
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getDisplayUrl() {
            return displayUrl;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public int getFileType() {
            return fileType;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public boolean isIfGreaterThan30MB() {
            return ifGreaterThan30MB;
        }

        public long getLastUpdateTime() {
            return lastUpdateTime;
        }

        public int getLockStatus() {
            return lockStatus;
        }

        public String getMobile() {
            return mobile;
        }

        public int getOrganizeUserId() {
            return organizeUserId;
        }

        public String getOrganizeUserName() {
            return organizeUserName;
        }

        public long getProjectFileDate() {
            return projectFileDate;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectType() {
            return projectType;
        }

        public int getRefId() {
            return refId;
        }

        public int getRefType() {
            return refType;
        }

        public int getUserApproveStatus() {
            return userApproveStatus;
        }

        public void setApproveComment(String approveComment) {
            this.approveComment = approveComment;
        }

        public void setApproveId(int approveId) {
            this.approveId = approveId;
        }

        /**
         * Changing this value also changes what getApproveStatusStr returns next.
         */
        public void setApproveStatus(int approveStatus) {
            this.approveStatus = approveStatus;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setDisplayUrl(String displayUrl) {
            this.displayUrl = displayUrl;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setIfGreaterThan30MB(boolean ifGreaterThan30MB) {
            this.ifGreaterThan30MB = ifGreaterThan30MB;
        }

        public void setLastUpdateTime(long lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setLockStatus(int lockStatus) {
            this.lockStatus = lockStatus;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setOrganizeUserId(int organizeUserId) {
            this.organizeUserId = organizeUserId;
        }

        public void setOrganizeUserName(String organizeUserName) {
            this.organizeUserName = organizeUserName;
        }

        public void setProjectFileDate(long projectFileDate) {
            this.projectFileDate = projectFileDate;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setProjectType(String projectType) {
            this.projectType = projectType;
        }

        public void setRefId(int refId) {
            this.refId = refId;
        }

        public void setRefType(int refType) {
            this.refType = refType;
        }

        public void setUserApproveStatus(int userApproveStatus) {
            this.userApproveStatus = userApproveStatus;
        }
    }

    /**
     * One log entry for an approval. It holds the before and after states twice, once as raw
     * strings (logDataBefore and logDataAfter) and once as typed beans (beforeDataJson and
     * afterDataJson), and nothing here keeps the two forms in step.
     */
    public static class FileLogs implements Serializable {
        /**
         * Typed snapshot after the change; null unless set.
         */
        private AfterDataJsonBean afterDataJson;
        private int approveId;
        private int approveLogId;
        /**
         * Typed snapshot before the change, using a distinct but field-for-field identical type to
         * afterDataJson.
         */
        private BeforeDataJsonBean beforeDataJson;
        private long createTime;
        private int createUserCompanyId;
        private int createUserId;
        private String createUserName;
        /**
         * Raw number with no mapping in this class.
         */
        private int dataType;
        /**
         * Raw text kept beside afterDataJson; no parsing happens here.
         */
        private String logDataAfter;
        private String logDataBefore;

        public AfterDataJsonBean getAfterDataJson() {
            return afterDataJson;
        }

        public int getApproveId() {
            return approveId;
        }

        public int getApproveLogId() {
            return approveLogId;
        }

        public BeforeDataJsonBean getBeforeDataJson() {
            return beforeDataJson;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getCreateUserCompanyId() {
            return createUserCompanyId;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public int getDataType() {
            return dataType;
        }

        public String getLogDataAfter() {
            return logDataAfter;
        }

        public String getLogDataBefore() {
            return logDataBefore;
        }

        public void setAfterDataJson(AfterDataJsonBean afterDataJson) {
            this.afterDataJson = afterDataJson;
        }

        public void setApproveId(int approveId) {
            this.approveId = approveId;
        }

        public void setApproveLogId(int approveLogId) {
            this.approveLogId = approveLogId;
        }

        public void setBeforeDataJson(BeforeDataJsonBean beforeDataJson) {
            this.beforeDataJson = beforeDataJson;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserCompanyId(int createUserCompanyId) {
            this.createUserCompanyId = createUserCompanyId;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        public void setLogDataAfter(String logDataAfter) {
            this.logDataAfter = logDataAfter;
        }

        public void setLogDataBefore(String logDataBefore) {
            this.logDataBefore = logDataBefore;
        }

        /**
         * After-change snapshot made of the Approve record, its attachment list and a project-file
         * record; same shape as BeforeDataJsonBean, but its nested types are separate classes.
         */
        public static class AfterDataJsonBean implements Serializable {
            private Approve approve;
            /**
             * Attachment list, null until set; elements are FileBeanX, which cannot be assigned to
             * BeforeDataJsonBean.FileBean without copying fields.
             */
            private List<FileBeanX> file;
            private ProjectFileBeanX projectFile;

            public Approve getApprove() {
                return approve;
            }

            public List<FileBeanX> getFile() {
                return file;
            }

            public ProjectFileBeanX getProjectFile() {
                return projectFile;
            }

            public void setApprove(Approve approve) {
                this.approve = approve;
            }

            public void setFile(List<FileBeanX> file) {
                this.file = file;
            }

            public void setProjectFile(ProjectFileBeanX projectFile) {
                this.projectFile = projectFile;
            }

            /**
             * Attachment bean for the after snapshot; its fields match FileBean exactly.
             */
            public static class FileBeanX implements Serializable {
                private int attachmentId;
                private String attachmentName;
                private String attachmentUrl;
                private long createTime;
                private String displayUrl;
                /**
                 * A long, so sizes beyond the int range fit; no unit is applied in code.
                 */
                private long fileSize;
                /**
                 * Together with refType, a numeric reference pair stored without lookup.
                 */
                private int refId;
                private int refType;

                public int getAttachmentId() {
                    return attachmentId;
                }

                public String getAttachmentName() {
                    return attachmentName;
                }

                public String getAttachmentUrl() {
                    return attachmentUrl;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public String getDisplayUrl() {
                    return displayUrl;
                }

                public long getFileSize() {
                    return fileSize;
                }

                public int getRefId() {
                    return refId;
                }

                public int getRefType() {
                    return refType;
                }

                public void setAttachmentId(int attachmentId) {
                    this.attachmentId = attachmentId;
                }

                public void setAttachmentName(String attachmentName) {
                    this.attachmentName = attachmentName;
                }

                public void setAttachmentUrl(String attachmentUrl) {
                    this.attachmentUrl = attachmentUrl;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public void setDisplayUrl(String displayUrl) {
                    this.displayUrl = displayUrl;
                }

                public void setFileSize(long fileSize) {
                    this.fileSize = fileSize;
                }

                public void setRefId(int refId) {
                    this.refId = refId;
                }

                public void setRefType(int refType) {
                    this.refType = refType;
                }
            }

            /**
             * Project-file record for the after snapshot, with the same fields as ProjectFileBean.
             */
            public static class ProjectFileBeanX implements Serializable {
                private long createTime;
                private int createUserId;
                private String displayUrl;
                private String fileName;
                private String fileUrl;
                private String introduction;

                public long getCreateTime() {
                    return createTime;
                }

                public int getCreateUserId() {
                    return createUserId;
                }

                public String getDisplayUrl() {
                    return displayUrl;
                }

                public String getFileName() {
                    return fileName;
                }

                public String getFileUrl() {
                    return fileUrl;
                }

                public String getIntroduction() {
                    return introduction;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public void setCreateUserId(int createUserId) {
                    this.createUserId = createUserId;
                }

                public void setDisplayUrl(String displayUrl) {
                    this.displayUrl = displayUrl;
                }

                public void setFileName(String fileName) {
                    this.fileName = fileName;
                }

                public void setFileUrl(String fileUrl) {
                    this.fileUrl = fileUrl;
                }

                public void setIntroduction(String introduction) {
                    this.introduction = introduction;
                }
            }
        }

        /**
         * Before-change snapshot mirroring AfterDataJsonBean; if a field is added to one side, the
         * other side's types stay as they are unless changed too.
         */
        public static class BeforeDataJsonBean implements Serializable {
            private Approve approve;
            /**
             * Elements are FileBean, a type distinct from FileBeanX even though its fields match.
             */
            private List<FileBean> file;
            private ProjectFileBean projectFile;

            public Approve getApprove() {
                return approve;
            }

            public List<FileBean> getFile() {
                return file;
            }

            public ProjectFileBean getProjectFile() {
                return projectFile;
            }

            public void setApprove(Approve approve) {
                this.approve = approve;
            }

            public void setFile(List<FileBean> file) {
                this.file = file;
            }

            public void setProjectFile(ProjectFileBean projectFile) {
                this.projectFile = projectFile;
            }

            /**
             * Attachment bean for the before snapshot, field-for-field the same as FileBeanX.
             */
            public static class FileBean implements Serializable {
                private int attachmentId;
                private String attachmentName;
                private String attachmentUrl;
                private long createTime;
                private String displayUrl;
                private long fileSize;
                private int refId;
                private int refType;

                public int getAttachmentId() {
                    return attachmentId;
                }

                public String getAttachmentName() {
                    return attachmentName;
                }

                public String getAttachmentUrl() {
                    return attachmentUrl;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public String getDisplayUrl() {
                    return displayUrl;
                }

                public long getFileSize() {
                    return fileSize;
                }

                public int getRefId() {
                    return refId;
                }

                public int getRefType() {
                    return refType;
                }

                public void setAttachmentId(int attachmentId) {
                    this.attachmentId = attachmentId;
                }

                public void setAttachmentName(String attachmentName) {
                    this.attachmentName = attachmentName;
                }

                public void setAttachmentUrl(String attachmentUrl) {
                    this.attachmentUrl = attachmentUrl;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public void setDisplayUrl(String displayUrl) {
                    this.displayUrl = displayUrl;
                }

                public void setFileSize(long fileSize) {
                    this.fileSize = fileSize;
                }

                public void setRefId(int refId) {
                    this.refId = refId;
                }

                public void setRefType(int refType) {
                    this.refType = refType;
                }
            }

            /**
             * Project-file record for the before snapshot, the same as ProjectFileBeanX but a
             * separate type.
             */
            public static class ProjectFileBean implements Serializable {
                private long createTime;
                private int createUserId;
                private String displayUrl;
                private String fileName;
                private String fileUrl;
                private String introduction;

                public long getCreateTime() {
                    return createTime;
                }

                public int getCreateUserId() {
                    return createUserId;
                }

                public String getDisplayUrl() {
                    return displayUrl;
                }

                public String getFileName() {
                    return fileName;
                }

                public String getFileUrl() {
                    return fileUrl;
                }

                public String getIntroduction() {
                    return introduction;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public void setCreateUserId(int createUserId) {
                    this.createUserId = createUserId;
                }

                public void setDisplayUrl(String displayUrl) {
                    this.displayUrl = displayUrl;
                }

                public void setFileName(String fileName) {
                    this.fileName = fileName;
                }

                public void setFileUrl(String fileUrl) {
                    this.fileUrl = fileUrl;
                }

                public void setIntroduction(String introduction) {
                    this.introduction = introduction;
                }
            }
        }
    }
}
