/*
 * Describes one project file or folder as a serializable bean, with six file-type constants.
 * Besides plain accessors, getLocalFileType works out a type from the extension at the end of
 * fileUrl instead of relying on the stored fileType, except for folders, where the stored type
 * wins. The private getSuffix supplies that extension, and toString writes most fields into one
 * string.
 */
package com.valsario.jianyitong.model;

import java.io.Serializable;

public class ProjectFileBean implements Serializable {
    //1 文件夹，2 图片，3 word文档 4 PDF 5 excell 6其它
    public static final int FILE_TYPE_FOLDER = 1;
    public static final int FILE_TYPE_IMAGE = 2;
    public static final int FILE_TYPE_DOC = 3;
    public static final int FILE_TYPE_PDF = 4;
    public static final int FILE_TYPE_EXCELL = 5;
    public static final int FILE_TYPE_OTHERS = 6;
    private int createCompanyId;
    private long createTime;
    private int createUserId;
    private String displayUrl;
    private int fileApprove;
    private int fileId;
    private String fileName;
    private String filePath;
    /**
     * Kept as text, not a number; no size arithmetic is done in this class.
     */
    private String fileSize;
    /**
     * Stored separately and never consulted by getLocalFileType, which parses fileUrl instead.
     */
    private String fileSuffix;
    /**
     * Stored type; getLocalFileType uses it only to detect folders.
     */
    private int fileType;
    private String fileUrl;
    private boolean ifDefault;
    /**
     * Only carried through; nothing in this class derives it from fileSize.
     */
    private boolean ifGreaterThan30MB;
    private String introduction;
    /**
     * A String, while fileId is an int, so matching a child to its parent needs a conversion.
     */
    private String parentFileId;
    private int projectId;

    public int getCreateCompanyId() {
        return createCompanyId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public String getDisplayUrl() {
        return displayUrl;
    }

    public int getFileApprove() {
        return fileApprove;
    }

    public int getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public int getFileType() {
        return fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getIntroduction() {
        return introduction;
    }

    /**
     * 使用后缀名，计算本地文件类型值
     */
    public int getLocalFileType() {
        // Checked first so a folder is never reclassified by whatever text its fileUrl ends with.
        if (fileType == ProjectFileBean.FILE_TYPE_FOLDER) {
            return ProjectFileBean.FILE_TYPE_FOLDER;
        }

        String suffix = getSuffix();
        if (suffix == null) {
            return ProjectFileBean.FILE_TYPE_OTHERS;
        }
        // Lower-casing makes the match case-insensitive: a URL ending in photo.JPG gives JPG, then
        // jpg, and so FILE_TYPE_IMAGE. A missing extension arrives here as the empty string, which
        // matches no list and ends in the final else.
        String lowCase = suffix.toLowerCase();
        if (lowCase.equals("jpg") || lowCase.equals("jpeg") || lowCase.equals("png") || lowCase.equals("bmp") || lowCase.equals("gif")) {
            return ProjectFileBean.FILE_TYPE_IMAGE;
        } else if (lowCase.equals("doc") || lowCase.equals("docx")) {
            return ProjectFileBean.FILE_TYPE_DOC;
        } else if (lowCase.equals("pdf")) {
            return ProjectFileBean.FILE_TYPE_PDF;
        } else if (lowCase.equals("xls") || lowCase.equals("xlsx")) {
            return ProjectFileBean.FILE_TYPE_EXCELL;
        } else {
            return ProjectFileBean.FILE_TYPE_OTHERS;
        }
    }

    private String getSuffix() {
        // A null URL counts as having no extension instead of throwing.
        if (fileUrl == null) {
            return "";
        }
        // split takes a regex, so the dot is escaped, and the last piece is taken as the
        // extension. Example: a/b/report.final.pdf splits into 3 pieces and gives pdf. A URL
        // ending in report.pdf?x=1 gives pdf?x=1, and a dot only in a directory, as in
        // v1.2/readme, gives 2/readme; both map to other.
        String[] split = fileUrl.split("\\.");
        // A URL with no dot yields one piece and so an empty string; split also drops trailing
        // empty pieces, so name. yields one piece and returns empty too.
        if (split.length > 1) {
            return split[split.length - 1];
        } else {
            return "";
        }
    }

    public String getParentFileId() {
        return parentFileId;
    }

    public int getProjectId() {
        return projectId;
    }

    public boolean isIfDefault() {
        return ifDefault;
    }

    public boolean isIfGreaterThan30MB() {
        return ifGreaterThan30MB;
    }

    public void setCreateCompanyId(int createCompanyId) {
        this.createCompanyId = createCompanyId;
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

    public void setFileApprove(int fileApprove) {
        this.fileApprove = fileApprove;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setIfDefault(boolean ifDefault) {
        this.ifDefault = ifDefault;
    }

    public void setIfGreaterThan30MB(boolean ifGreaterThan30MB) {
        this.ifGreaterThan30MB = ifGreaterThan30MB;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setParentFileId(String parentFileId) {
        this.parentFileId = parentFileId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    @Override
    public String toString() {
        // Leaves out ifGreaterThan30MB; ProjectFileTree's toString embeds this text for every
        // node.
        return "ProjectFileBean{" +
                "fileType=" + fileType +
                ", fileName='" + fileName + '\'' +
                ", projectId=" + projectId +
                ", filePath='" + filePath + '\'' +
                ", fileSuffix='" + fileSuffix + '\'' +
                ", createUserId=" + createUserId +
                ", createTime=" + createTime +
                ", fileSize='" + fileSize + '\'' +
                ", parentFileId='" + parentFileId + '\'' +
                ", fileId=" + fileId +
                ", fileUrl='" + fileUrl + '\'' +
                ", createCompanyId=" + createCompanyId +
                ", ifDefault=" + ifDefault +
                ", displayUrl='" + displayUrl + '\'' +
                ", introduction='" + introduction + '\'' +
                ", fileApprove=" + fileApprove +
                '}';
    }
}
