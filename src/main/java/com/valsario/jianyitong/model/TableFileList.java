/*
 * Holds a list of file entries and sorts each into a display category by the extension in its URL.
 * The list field is named data but exposed as getFileList and setFileList. It starts as an empty
 * ArrayList, so a read before any set returns an empty list rather than null. Each FileListBean
 * keeps its stored fileType, and getLocalFileType derives a category from it. Folders are
 * recognised by fileType alone; every other entry is sorted by the text after the last dot in
 * fileUrl, found by the private getSuffix.
 */
package com.valsario.jianyitong.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TableFileList extends BaseResultModel implements Serializable {

    /**
     * Starts as an empty list. setFileList can replace it with null, after which getFileList
     * returns null.
     */
    private List<FileListBean> data = new ArrayList<>();

    /**
     * Returns the live list, so a caller's additions or removals change this object's contents.
     */
    public List<FileListBean> getFileList() {
        return data;
    }

    public void setFileList(List<FileListBean> data) {
        this.data = data;
    }

    /**
     * Labels the list fileList to match the accessors; each entry prints through
     * FileListBean.toString.
     */
    @Override
    public String toString() {
        return "TableFileList{" +
                "fileList=" + data +
                "}";
    }

    public static class FileListBean implements Serializable {

        /**
         * Category codes returned by getLocalFileType; of these, only FILE_TYPE_FOLDER is also
         * compared against the stored fileType.
         */
        public static final int FILE_TYPE_FOLDER = 1;
        public static final int FILE_TYPE_IMAGE = 2;
        public static final int FILE_TYPE_DOC = 3;
        public static final int FILE_TYPE_PDF = 4;
        public static final int FILE_TYPE_EXCELL = 5;
        public static final int FILE_TYPE_OTHERS = 6;

        private int fileId;
        private String fileName;
        private String filePath;
        private String fileUrl;
        private String displayUrl;
        private int projectId;
        private int createCompanyId;
        private int createUserId;
        private int fileType;
        private String fileSuffix;
        private int fileSize;
        private int parentFileId;
        private boolean ifDefault;
        private long createTime;

        //根据文件后缀来确定文件类型
        public int getLocalFileType()
        {
            // Checked before the suffix, so a folder needs no fileUrl. A folder entry returns 1
            // even when its URL has an extension.
            if (fileType == FILE_TYPE_FOLDER)
                return FILE_TYPE_FOLDER;

            String suffix = getSuffix();
            // A URL with no extension falls to the catch-all category 6.
            if (suffix == null)
                return FILE_TYPE_OTHERS;

            // Matching ignores case: "PHOTO.JPG" gives the suffix "JPG", which is lowercased to
            // "jpg" and returns 2.
            if (suffix.toLowerCase().equals("jpg") || suffix.toLowerCase().equals("jpeg") ||
                    suffix.toLowerCase().equals("png") || suffix.toLowerCase().equals("bmp") ||
                    suffix.toLowerCase().equals("gif"))
            {
                return FILE_TYPE_IMAGE;
            }
            else if(suffix.toLowerCase().equals("doc") || suffix.toLowerCase().equals("docx"))
            {
                return FILE_TYPE_DOC;
            }
            else if(suffix.toLowerCase().equals("pdf"))
            {
                return FILE_TYPE_PDF;
            }
            else if(suffix.toLowerCase().equals("xls") || suffix.toLowerCase().equals("xlsx"))
            {
                return FILE_TYPE_EXCELL;
            }
            else
            {
                // Any other suffix lands here: "plan.txt" gives "txt" and returns 6, and so does
                // "x.jpg?w=1", whose suffix is "jpg?w=1".
                return FILE_TYPE_OTHERS;
            }
        }

        private String getSuffix()
        {
            // fileUrl must be non-null, since it is split without a check. The dot is escaped
            // because split takes a regular expression. The last piece is the suffix:
            // "a/b.report.pdf" splits into three pieces and yields "pdf".
            String[] urlSplit = fileUrl.split("\\.");
            // One piece means no dot, so "readme" gives null. A trailing dot also gives null,
            // because split drops trailing empty strings and "file." yields only "file". A dot
            // only in a directory, as in "a.b/c", yields "b/c", which matches no category.
            if (urlSplit.length > 1)
                return urlSplit[urlSplit.length -1];
            else
                return null;
        }

        public int getFileId() {
            return fileId;
        }

        public void setFileId(int fileId) {
            this.fileId = fileId;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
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

        public String getDisplayUrl() {
            return displayUrl;
        }

        public void setDisplayUrl(String displayUrl) {
            this.displayUrl = displayUrl;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public int getCreateCompanyId() {
            return createCompanyId;
        }

        public void setCreateCompanyId(int createCompanyId) {
            this.createCompanyId = createCompanyId;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public String getFileSuffix() {
            return fileSuffix;
        }

        public void setFileSuffix(String fileSuffix) {
            this.fileSuffix = fileSuffix;
        }

        public int getFileSize() {
            return fileSize;
        }

        public void setFileSize(int fileSize) {
            this.fileSize = fileSize;
        }

        public int getParentFileId() {
            return parentFileId;
        }

        public void setParentFileId(int parentFileId) {
            this.parentFileId = parentFileId;
        }

        public boolean isIfDefault() {
            return ifDefault;
        }

        public void setIfDefault(boolean ifDefault) {
            this.ifDefault = ifDefault;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        /**
         * Lists every field for logging; fileSuffix prints without quotes, while the other strings
         * are quoted.
         */
        @Override
        public String toString() {
            return "FileListBean{" +
                    "fileId=" + fileId +
                    ", fileName='" + fileName + '\'' +
                    ", filePath='" + filePath + '\'' +
                    ", fileUrl='" + fileUrl + '\'' +
                    ", displayUrl='" + displayUrl + '\'' +
                    ", projectId=" + projectId +
                    ", createCompanyId=" + createCompanyId +
                    ", createUserId=" + createUserId +
                    ", fileType=" + fileType +
                    ", fileSuffix=" + fileSuffix +
                    ", fileSize=" + fileSize +
                    ", parentFileId=" + parentFileId +
                    ", ifDefault=" + ifDefault +
                    ", createTime=" + createTime +
                    '}';
        }
    }
}
