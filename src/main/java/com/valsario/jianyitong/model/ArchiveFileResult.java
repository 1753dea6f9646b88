/*
 * Holds a two-level archive tree and flattens it into one sequence of entries, each tagged with an
 * itemType. getSigleList walks data, tags each top-level entry as a title and each child in its
 * archiveFileTree as a folder, and puts one new header entry first. Because it tags the existing
 * objects in place, the itemType read later depends on this method having run. getSigleList and
 * getProjectId first ask Robust's PatchProxy whether a patch replaces them.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class ArchiveFileResult extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<ArchiveFile> data;

    public List<ArchiveFile> getData() {
        return data;
    }

    /**
     * 将两级目录展开为扁平列表：一个头部、各一级标题及其下的文件夹
     */
    public List<ArchiveFile> getSigleList() {
        // If a Robust patch is registered for this method, the patched code produces the list and
        // the body below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1926, null, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1926, null, List.class);
        } else {
            // The returned list is new, but its title and folder entries are the same objects held
            // in data. setItemType overwrites their itemType on every call.
            List<ArchiveFile> newData = new ArrayList<>();
            if (data != null) {
                ArchiveFile header =  new ArchiveFile();
                header.setItemType(ArchiveFile.ITEM_TYPE_HEADER);
                newData.add(header);

                // Worked example: data with two titles, where the first holds folders a and b and
                // the second has a null tree, yields [header, title1, a, b, title2], which has
                // size 5. Only two levels are expanded, and a folder's own archiveFileTree is
                // never visited.
                for (int i = 0; i< data.size(); i++) {
                    ArchiveFile title = data.get(i);
                    title.setItemType(ArchiveFile.ITEM_TYPE_TITLE);
                    newData.add(title);

                    List<ArchiveFile> folders = data.get(i).getArchiveFileTree();
                    if (folders == null) {
                        continue;
                    }
                    for (int j = 0; j < folders.size(); j++) {
                        ArchiveFile folder = folders.get(j);
                        folder.setItemType(ArchiveFile.ITEM_TYPE_FOLDER);
                        newData.add(folder);
                    }
                }
                return newData;
            } else {
                // Null data gives an empty list with no header. Non-null but empty data gives a
                // list holding only the header.
                return new ArrayList<>();
            }

        }
    }

    public void setData(List<ArchiveFile> data) {
        this.data = data;
    }

    public static class ArchiveFile {
        /**
         * getSigleList stores these values in itemType, and a row's kind is chosen by comparing
         * getItemType() against them.
         */
        public static final int ITEM_TYPE_HEADER = 0;
        public static final int ITEM_TYPE_TITLE = 1;
        public static final int ITEM_TYPE_FOLDER = 2;
        public static ChangeQuickRedirect changeQuickRedirect;

        private String archiveFileName;
        private int archiveParentFileId;
        private int projectFileCount;
        private List<ArchiveFile> archiveFileTree;
        private int archiveFileId;
        private long projectId;
        private int itemType;// 0:header; 1:title; 2:folder

        public String getArchiveFileName() {
            return archiveFileName;
        }

        public void setArchiveFileName(String archiveFileName) {
            this.archiveFileName = archiveFileName;
        }

        public int getArchiveParentFileId() {
            return archiveParentFileId;
        }

        public void setArchiveParentFileId(int archiveParentFileId) {
            this.archiveParentFileId = archiveParentFileId;
        }

        public int getProjectFileCount() {
            return projectFileCount;
        }

        public void setProjectFileCount(int projectFileCount) {
            this.projectFileCount = projectFileCount;
        }
        public List<ArchiveFile> getArchiveFileTree() {
            return archiveFileTree;
        }

        public void setArchiveFileTree(List<ArchiveFile> archiveFileTree) {
            this.archiveFileTree = archiveFileTree;
        }

        public int getArchiveFileId() {
            return archiveFileId;
        }

        public void setArchiveFileId(int archiveFileId) {
            this.archiveFileId = archiveFileId;
        }

        /**
         * Returns projectId autoboxed as a Long behind the Object type, so callers must cast it to
         * Long. When a Robust patch is loaded, the patch supplies the value instead.
         */
        public Object getProjectId() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1927, null, Object.class)) {
                return (Object) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1927, null, Object.class);
            } else {
                return projectId;
            }

        }

        public void setProjectId(long projectId) {
            this.projectId = projectId;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
