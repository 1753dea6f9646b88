/*
 * Models one cell of a file-picker grid. The multi-type adapter reads getItemType to tell the
 * ADD_FILE cell from SHOW_FILE cells. Each cell carries a display name, a path or URL, an id and
 * an add flag. The file kind is never stored: getFileType, getFileTypeDrawable, isImg and
 * isPdfFile each build a fresh SelectFileType from the current path, so setPath changes every
 * derived answer at once. Most derived methods first let a Robust patch held in
 * changeQuickRedirect replace their body through PatchProxy.
 */
package com.valsario.jianyitong.model.general;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.util.CommonUtils;

import java.io.Serializable;

public class SelectFileGridBean implements MultiItemEntity, Serializable {
    /**
     * Static hook that PatchProxy.isSupport checks. While no patch is set here, every guarded
     * method falls through to its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Values returned by getItemType, which the adapter maps each to its own layout: 17 is the add
     * cell and 18 is a cell showing a chosen file.
     */
    public static final int ADD_FILE = 17;
    public static final int SHOW_FILE = 18;
    private int itemType;
    private String fileName;
    private String path;
    private int id;
    private boolean add;

    /**
     * Leaves id at its default 0, so cells built this way can't be told apart by id.
     */
    public SelectFileGridBean(int itemType, String fileName, String path, boolean isAdd) {
        this.itemType = itemType;
        this.fileName = fileName;
        this.path = path;
        this.add = isAdd;
    }

    public SelectFileGridBean(int itemType, int id, String fileName, String path, boolean isAdd) {
        this.itemType = itemType;
        this.id = id;
        this.fileName = fileName;
        this.path = path;
        this.add = isAdd;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileType() {
        // Routes the call to an installed patch when one matches this method; otherwise the body
        // below runs.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2192, null, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], (Object) this, changeQuickRedirect, false, 2192, null, Integer.TYPE)).intValue();
        }
        // Classification runs on path, not fileName, so changing the display name never changes
        // the type.
        return new SelectFileType(this.path).getFileType();
    }

    public int getFileTypeDrawable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2193, null, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], (Object) this, changeQuickRedirect, false, 2193, null, Integer.TYPE)).intValue();
        }
        return new SelectFileType(this.path).getFileTypeImageDrawable();
    }

    public int getId() {
        return this.id;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public String getPath() {
        return this.path;
    }

    public boolean isAdd() {
        return this.add;
    }

    public boolean isImg() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2189, null, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], (Object) this, changeQuickRedirect, false, 2189, null, Boolean.TYPE)).booleanValue();
        }
        // 1 is SelectFileType.FILE_TYPE_IMAGE, so this is true for jpg, jpeg, png, bmp, gif and
        // .9j endings in any letter case.
        return new SelectFileType(this.path).getFileType() == 1;
    }

    public boolean isNetFile() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2190, null, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], (Object) this, changeQuickRedirect, false, 2190, null, Boolean.TYPE)).booleanValue();
        }
        return this.path.startsWith("http");
    }

    public boolean isPdfFile() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2191, null, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], (Object) this, changeQuickRedirect, false, 2191, null, Boolean.TYPE)).booleanValue();
        }
        // 4 is SelectFileType.FILE_TYPE_PDF, which only a ".pdf" ending gives after lowercasing.
        return new SelectFileType(this.path).getFileType() == 4;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2194, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], (Object) this, changeQuickRedirect, false, 2194, null, String.class);
        }
        // Leaves out itemType and add, so two cells that differ only in those print the same.
        return "SelectFileGridBean{id=" + this.id + ", path='" + this.path + '\'' + ", fileName='" + this.fileName + '\'' + '}';
    }

    /**
     * Maps a path to one of five kind codes once, in the constructor. filePath is a public field,
     * but assigning it later does not recompute fileType.
     */
    public static class SelectFileType {
        public static final int FILE_TYPE_DOC = 2;
        public static final int FILE_TYPE_EXCEL = 3;
        public static final int FILE_TYPE_IMAGE = 1;
        public static final int FILE_TYPE_OTHERS = 5;
        public static final int FILE_TYPE_PDF = 4;
        public static ChangeQuickRedirect changeQuickRedirect;
        public int fileType;
        public String filePath;

        public SelectFileType(String filePath) {
            this.filePath = filePath;
            // fileType is filled before the constructor returns, so the getters never see the
            // unset 0.
            setFileType();
        }

        private void setFileType() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2195, null, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[0], (Object) this, changeQuickRedirect, false, 2195, null, Void.TYPE);
            } else if (CommonUtils.isEmptyString(this.filePath)) {
                this.fileType = 5;
            } else if (this.filePath.lastIndexOf(".") < 0) {
                // no extension
                this.fileType = 5;
            } else {
                // Takes everything from the last dot on, dot included, and lowercases it:
                // "docs/Report.PDF" gives ".pdf" and type 4. The dot need not be in the file name:
                // "dir.v2/notes" gives ".v2/notes", which matches nothing and lands on type 5.
                String ext = this.filePath.substring(this.filePath.lastIndexOf(".")).toLowerCase();
                // Checked in order image, Word, PDF, Excel. Each test is an exact match, so
                // ".jpeg2" falls to type 5, and "a.tar.gz" is judged only by ".gz".
                if (ext.toLowerCase().equals(".jpg") || ext.toLowerCase().equals(".jpeg") || ext.toLowerCase().equals(".png") || ext.toLowerCase().equals(".bmp") || ext.toLowerCase().equals(".gif") || ext.toLowerCase().equals(".9j")) {
                    this.fileType = 1;
                } else if (ext.toLowerCase().equals(".doc") || ext.toLowerCase().equals(".docx")) {
                    this.fileType = 2;
                } else if (ext.toLowerCase().equals(".pdf")) {
                    this.fileType = 4;
                } else if (ext.toLowerCase().equals(".xls") || ext.toLowerCase().equals(".xlsx")) {
                    this.fileType = 3;
                } else {
                    this.fileType = 5;
                }
            }
        }

        public String getFilePath() {
            return this.filePath;
        }

        public int getFileType() {
            return this.fileType;
        }

        /**
         * Any code outside 1 to 4, including 5, takes the default others icon.
         */
        public int getFileTypeImageDrawable() {
            switch (this.fileType) {
                case 1:
                    return R.drawable.ic_file_type_image;
                case 2:
                    return R.drawable.ic_file_type_doc;
                case 3:
                    return R.drawable.ic_file_type_elsx;
                case 4:
                    return R.drawable.ic_file_type_pdf;
                default:
                    return R.drawable.ic_file_type_others;
            }
        }

        /**
         * Only the four recognised kinds pass; FILE_TYPE_OTHERS and any other value give false.
         */
        public boolean isCanUploadFileType() {
            if (this.fileType == 1 || this.fileType == 2 || this.fileType == 3 || this.fileType == 4) {
                return true;
            }
            return false;
        }
    }
}
