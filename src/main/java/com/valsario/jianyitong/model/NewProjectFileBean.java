/*
 * Carries one page of a project file listing: file and folder entries with approval data, a list
 * of path strings, paging information and a list of integer titles. Everything here is
 * Serializable, including the nested entry and picture classes, so Java serialization can write
 * the whole tree as long as PageInfo and the list implementations are serializable too. The main
 * logic is in FileApproveStatusBean, where getLocalFileType sorts an entry into the FILE_TYPE_
 * codes using the extension that getMySuffix takes from fileUrl. Those two methods and both
 * toString methods check PatchProxy first and return its result when a redirect is installed.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

public class NewProjectFileBean extends BaseResultModel implements Serializable {
    /**
     * Hook for the outer toString only; FileApproveStatusBean and PicBean each hold their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<FileApproveStatusBean> fileApproveStatus;
    /**
     * Printed under the label filePath in toString, so log output names it differently from this
     * field.
     */
    private List<String> filePathList;
    private PageInfo page;
    private List<Integer> titleList;

    public List<FileApproveStatusBean> getFileApproveStatus() {
        return fileApproveStatus;
    }

    public void setFileApproveStatus(List<FileApproveStatusBean> fileApproveStatus) {
        this.fileApproveStatus = fileApproveStatus;
    }

    public List<String> getFilePathList() {
        return filePathList;
    }

    public void setFilePathList(List<String> filePathList) {
        this.filePathList = filePathList;
    }

    public PageInfo getPage() {
        return page;
    }

    public void setPage(PageInfo page) {
        this.page = page;
    }

    public List<Integer> getTitleList() {
        return titleList;
    }

    public void setTitleList(List<Integer> titleList) {
        this.titleList = titleList;
    }

    // 文件类型，1文件夹，2图片，3doc，4pdf，5excel，6其他
    public static final int FILE_TYPE_FOLDER = 1;
    public static final int FILE_TYPE_IMAGE = 2;
    public static final int FILE_TYPE_DOC = 3;
    public static final int FILE_TYPE_PDF = 4;
    public static final int FILE_TYPE_EXCELL = 5;
    public static final int FILE_TYPE_OTHERS = 6;

    /**
     * One file or folder row; getLocalFileType reads fileType only to check for a folder, and
     * takes every other code from the URL extension.
     */
    public static class FileApproveStatusBean implements Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;

        private String filePath;
        private int fileId;
        private String fileName;
        private String fileUrl;
        private String fileSuffix;
        private long fileSize;
        private int fileType;
        private int floderCount;
        private int fileCount;
        private int fileApprove;
        private String introduction;
        private boolean ifDefault;
        private long lastUpdateTime;
        private long approveCreateTime;
        private int approveId;
        private long parentFileId;//父文件夹ID
        private String approveType;//类型
        private String projectName; //项目名称
        /**
         * Set only through its setter; nothing in this class derives it from fileSize.
         */
        private boolean ifGreaterThan30MB;//是否大于30M
        private List<PicBean> picList;//图片列表

        /**
         * Picture entry in an outer entry's picList; it has to stay Serializable for a non-empty
         * picList to serialize. Since it has no toString, the outer toString prints each picture
         * in the default class-and-hash form.
         */
        public static class PicBean implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            private long approveCreateTime;
            /**
             * An int here, whereas the outer entry keeps fileSize as a long.
             */
            private int fileSize;
            private int height;
            private int picId;
            private String picName;
            private String picUrl;
            private int refId;
            private int refType;
            private int width;
            public void setApproveCreateTime(long approveCreateTime) {
                this.approveCreateTime = approveCreateTime;
            }
            public long getApproveCreateTime() {
                return approveCreateTime;
            }
            public void setFileSize(int fileSize) {
                this.fileSize = fileSize;
            }
            public int getFileSize() {
                return fileSize;
            }
            public void setHeight(int height) {
                this.height = height;
            }
            public int getHeight() {
                return height;
            }
            public void setPicId(int picId) {
                this.picId = picId;
            }
            public int getPicId() {
                return picId;
            }
            public void setPicName(String picName) {
                this.picName = picName;
            }
            public String getPicName() {
                return picName;
            }
            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }
            public String getPicUrl() {
                return picUrl;
            }
            public void setRefId(int refId) {
                this.refId = refId;
            }
            public int getRefId() {
                return refId;
            }
            public void setRefType(int refType) {
                this.refType = refType;
            }
            public int getRefType() {
                return refType;
            }
            public void setWidth(int width) {
                this.width = width;
            }
            public int getWidth() {
                return width;
            }

        }

        public List<PicBean> getPicList() {
            return picList;
        }

        public void setPicList(List<PicBean> picList) {
            this.picList = picList;
        }

        public long getParentFileId() {
            return parentFileId;
        }

        public void setParentFileId(long parentFileId) {
            this.parentFileId = parentFileId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public int getApproveId() {
            return approveId;
        }

        public void setApproveId(int approveId) {
            this.approveId = approveId;
        }

        public String getApproveType() {
            return approveType;
        }

        public void setApproveType(String approveType) {
            this.approveType = approveType;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }


        public String getDisplayUrl() {
            return displayUrl;
        }

        public void setDisplayUrl(String displayUrl) {
            this.displayUrl = displayUrl;
        }

        /**
         * Declared after its accessors but an ordinary field; it stays null until setDisplayUrl
         * and is left out of toString.
         */
        private String displayUrl;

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

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getFileSuffix() {
            return fileSuffix;
        }

        public void setFileSuffix(String fileSuffix) {
            this.fileSuffix = fileSuffix;
        }

        public long getFileSize() {
            return fileSize;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public int getFloderCount() {
            return floderCount;
        }

        public void setFloderCount(int floderCount) {
            this.floderCount = floderCount;
        }

        public int getFileCount() {
            return fileCount;
        }

        public void setFileCount(int fileCount) {
            this.fileCount = fileCount;
        }

        public int getFileApprove() {
            return fileApprove;
        }

        public void setFileApprove(int fileApprove) {
            this.fileApprove = fileApprove;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public boolean isIfDefault() {
            return ifDefault;
        }

        public void setIfDefault(boolean ifDefault) {
            this.ifDefault = ifDefault;
        }

        public long getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(long lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        //获取本地文件类型枚举
        public int getLocalFileType() {
            // With a redirect, the boxed Integer result is unboxed and returned. Otherwise a
            // fileType of 1 returns 1, the folder code, without reading fileUrl, so a folder with
            // a dotted name is still classed as a folder.
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 2073, null, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 2073, null, Integer.TYPE)).intValue();
            } else if (this.fileType == FILE_TYPE_FOLDER) {
                return FILE_TYPE_FOLDER;
            } else {
                // The suffix comes from fileUrl, not from the fileSuffix field, so an entry whose
                // fileSuffix says pdf but whose URL has no dot is classified as 6.
                String mySuffix = this.getMySuffix();
                // In the body shown, getMySuffix returns an empty string rather than null; an
                // empty suffix falls through every comparison below to 6.
                if (mySuffix == null) {
                    return FILE_TYPE_OTHERS;
                } else if (!mySuffix.toLowerCase().equals("jpg") && !mySuffix.toLowerCase().equals("jpeg") && !mySuffix.toLowerCase().equals("png") && !mySuffix.toLowerCase().equals("bmp") && !mySuffix.toLowerCase().equals("gif")) {
                    if (!mySuffix.toLowerCase().equals("doc") && !mySuffix.toLowerCase().equals("docx")) {
                        if (mySuffix.toLowerCase().equals("pdf")) {
                            return FILE_TYPE_PDF;
                        } else {
                            return !mySuffix.toLowerCase().equals("xls") && !mySuffix.toLowerCase().equals("xlsx") ? FILE_TYPE_OTHERS : FILE_TYPE_EXCELL;
                        }
                    } else {
                        return FILE_TYPE_DOC;
                    }
                } else {
                    return FILE_TYPE_IMAGE;
                }
            }
        }

        //获取文件后缀名
        public String getMySuffix() {
            // Splits fileUrl on a literal dot and returns the last piece; the regex escape matters
            // because a bare dot would match any character. Examples: a/b/photo.JPG gives JPG. A
            // URL with no dot gives one piece and so an empty string, and a trailing dot as in
            // report. also gives an empty string because split drops trailing empty pieces. A dot
            // earlier in the path with none in the name, as in v1.2/readme, gives 2/readme.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2072, null, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2072, null, String.class);
            } else if (this.fileUrl != null && this.fileUrl.length() > 0) {
                String[] split = this.fileUrl.split("\\.");
                return split.length >= 2 ? split[split.length - 1] : "";
            } else {
                return "";
            }
        }


        public boolean isIfGreaterThan30MB() {
            return ifGreaterThan30MB;
        }

        public void setIfGreaterThan30MB(boolean ifGreaterThan30MB) {
            this.ifGreaterThan30MB = ifGreaterThan30MB;
        }

        public long getApproveCreateTime() {
            return approveCreateTime;
        }

        public void setApproveCreateTime(long approveCreateTime) {
            this.approveCreateTime = approveCreateTime;
        }

        @Override
        public String toString() {
            // Prints most fields but not fileSize, ifDefault, projectName, ifGreaterThan30MB,
            // approveId or displayUrl; picList is printed through the list's own toString.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2071, null, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2071, null, String.class);
            } else {
                return "FileApproveStatusBean{fileId=" + this.fileId + ", fileName='" + this.fileName + '\'' + ", filePath='" + this.filePath + '\'' + ", fileUrl='" + this.fileUrl + '\'' + ", fileType=" + this.fileType + ", fileSuffix='" + this.fileSuffix + '\'' + ", floderCount=" + this.floderCount + ", fileCount=" + this.fileCount + ", fileApprove=" + this.fileApprove + ", lastUpdateTime=" + this.lastUpdateTime + ", parentFileId=" + this.parentFileId + ", approveType='" + this.approveType + '\'' + ", approveCreateTime=" + this.approveCreateTime + ", introduction='" + this.introduction + '\'' + ", picList=" + this.picList + '}';
            }
        }
    }



    @Override
    public String toString() {
        // Each list is printed through its own toString, so every FileApproveStatusBean element
        // appears in the form built by the entry's toString above.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2070, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2070, null, String.class);
        } else {
            return "NewProjectFileBean{fileApproveStatus=" + this.fileApproveStatus + ", titleList=" + this.titleList + ", filePath=" + this.filePathList + ", page=" + this.page + '}';
        }
    }
}
