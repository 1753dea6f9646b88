/*
 * Holds one page of project template files: paging metadata in PageBean and the file entries in
 * ProjectTempleteFilesBean. The three toString methods nest: the outer one concatenates page and
 * the list, which calls PageBean.toString and each entry's toString in turn, so one call prints
 * the whole response. Each toString first asks the Robust PatchProxy whether a patch replaces it,
 * and only falls through to building the string when none does. Only the file entry type is
 * Serializable; the outer bean and PageBean are not.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

public class ProjectTempleteFileBean extends BaseResultModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Paging metadata for this response; it stays null until set, and toString then prints
     * "page=null".
     */
    private PageBean page;
    /**
     * Entries on the current page only; how many there are in total comes from page.recordTotal.
     */
    private List<ProjectTempleteFilesBean> projectTempleteFiles;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<ProjectTempleteFilesBean> getProjectTempleteFiles() {
        return projectTempleteFiles;
    }

    public void setProjectTempleteFiles(List<ProjectTempleteFilesBean> projectTempleteFiles) {
        this.projectTempleteFiles = projectTempleteFiles;
    }

    /**
     * Each toString here has the same two steps: the patch check, then plain concatenation.
     */
    @Override
    public String toString() {
       // Robust hotfix dispatch
       if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2116, null, String.class)) {
           // A patched result is cast to String because accessDispatch returns Object.
           return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2116, null,
                   String.class);
       }
       // Concatenating page and the list calls their toString methods. A list prints as "[a, b]"
       // using each entry's toString, and a null field prints as "null" rather than throwing.
       return "ProjectTempleteFileBean{"
               + "page=" + page
               + ", projectTempleteFiles=" + projectTempleteFiles
               + '}';
    }

    /**
     * Paging counters copied from the response. Nothing here checks that they agree with each
     * other or with the list length.
     */
    public static class PageBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int pageIndex;
        private int pageSize;
        /**
         * recordTotal counts every record and pageTotal counts pages; for example, 45 records at a
         * pageSize of 20 give a pageTotal of 3, but this class stores both values and derives
         * neither.
         */
        private int recordTotal;
        private int pageTotal;
        /**
         * The first and last page flags are stored separately rather than computed from pageIndex,
         * so they hold whatever value was set.
         */
        private boolean ifFirstPage;
        private boolean ifLastPage;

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

        public int getRecordTotal() {
            return recordTotal;
        }

        public void setRecordTotal(int recordTotal) {
            this.recordTotal = recordTotal;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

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

        /**
         * With pageIndex 1, pageSize 20, recordTotal 45, pageTotal 3, ifFirstPage true and
         * ifLastPage false, this prints "PageBean{pageIndex=1, pageSize=20, recordTotal=45,
         * pageTotal=3, ifFirstPage=true, ifLastPage=false}".
         */
        @Override
        public String toString() {
            // Robust hotfix dispatch
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2117, null, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2117, null,
                        String.class);
            }
            return "PageBean{" + "pageIndex=" + pageIndex
                    + ", pageSize=" + pageSize + ", recordTotal=" + recordTotal + ", "
                    + "pageTotal=" + pageTotal + ", ifFirstPage=" + ifFirstPage + ", "
                    + "ifLastPage=" + ifLastPage + '}';
        }
    }

    /**
     * The only Serializable type in this file. Its instance fields are all primitives or Strings,
     * so Java serialization of an entry needs nothing further, while a PageBean or the outer bean
     * cannot be serialized this way.
     */
    public static class ProjectTempleteFilesBean implements Serializable {
        /**
         * A static field is not part of an instance's serialized form, so the patch hook never
         * travels with a serialized entry.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private int fileId;
        private String fileName;
        private String filePath;
        private String fileUrl;
        private String displayUrl;
        private String introduction;
        private int projectId;
        private int createCompanyId;
        private int createUserId;
        private int fileType;
        private String fileSuffix;
        /**
         * Stored as an int, so values are limited to Integer.MAX_VALUE; no unit is applied here.
         */
        private int fileSize;
        private int parentFileId;
        private boolean ifDefault;
        /**
         * A long stored unchanged; this class does no date conversion.
         */
        private long createTime;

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

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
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
         * Same patch-then-build sequence as the other toString methods, with its own method
         * number.
         */
        @Override
        public String toString() {
            // Robust hotfix dispatch
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2118, null, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2118, null,
                        String.class);
            }
            // String fields are wrapped in single quotes so empty or null text stands out, giving
            // fileName='' for an empty name or fileName='null' for null. Numbers and booleans are
            // printed bare.
            return "ProjectTempleteFilesBean{" + "fileId=" + fileId + ", fileName='" + fileName
                    + '\'' + ", filePath='" + filePath + '\'' + ", fileUrl='" + fileUrl + '\''
                    + ", displayUrl='" + displayUrl + '\'' + ", introduction='" + introduction + '\''
                    + ", projectId=" + projectId + ", createCompanyId=" + createCompanyId + ", "
                    + "createUserId=" + createUserId + ", fileType=" + fileType + ", fileSuffix='"
                    + fileSuffix + '\'' + ", fileSize=" + fileSize + ", parentFileId=" + parentFileId
                    + ", ifDefault=" + ifDefault + ", createTime=" + createTime + '}';
        }
    }
}
