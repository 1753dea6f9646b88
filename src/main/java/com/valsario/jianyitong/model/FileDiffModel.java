/*
 * Models a two-level list of changes for an expandable list adapter. Each FileDiffModel is a
 * level-0 header row with a title, and its sub-items are DiffItem rows. A DiffItem is either a
 * text change, with optional icon, or a file change holding ChangeFileBean attachments, and the
 * constructor used fixes which view type it reports. ChangeFileBean works out its type, icon and
 * image or PDF status by passing its path to SelectFileGridBean.SelectFileType on each call, so
 * nothing derived from the path is stored.
 */
package com.valsario.jianyitong.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.model.general.SelectFileGridBean;

import java.util.List;

public class FileDiffModel extends AbstractExpandableItem<FileDiffModel.DiffItem>implements MultiItemEntity{

    /**
     * The three type codes must stay distinct, because the adapter picks a row layout by the value
     * getItemType returns.
     */
    public final static int HEAD =17;

    public final static int CONTENT_TEXT_CHANGE =34;

    public final static int CONTENT_FILE_CHANGE =51;

    /**
     * Static hook checked by PatchProxy; it is never assigned here, so each guarded method in this
     * file runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String headText;

    public FileDiffModel(String headText){
        this.headText = headText;
    }

    public String getHeadText() {
        return headText;
    }

    public void setHeadText(String headText) {
        this.headText = headText;
    }

    @Override
    public int getItemType() {
        return HEAD;
    }

    @Override
    public int getLevel() {
        // Level 0 puts the header at the top of the tree; DiffItem children are attached through
        // the sub-item list inherited from AbstractExpandableItem.
        return 0;
    }



    public static class DiffItem implements MultiItemEntity{
        public static ChangeQuickRedirect changeQuickRedirect;

        private String changeHeadText ,changeContext;

        private boolean isChangeBefore; //是修改前还是修改后

        private List<ChangeFileBean> changeFileList;//附件列表

        private int itemType;

        /**
         * Only the text constructor sets this; file-change items always leave it false.
         */
        private boolean showIcon;

        public boolean isShowIcon() {
            return showIcon;
        }

        /**
         * File-change row: changeContext and showIcon keep their defaults, null and false, and the
         * type is fixed to CONTENT_FILE_CHANGE.
         */
        public DiffItem(String changeHeadText ,List<ChangeFileBean> changeFileList,boolean isChangeBefore){
            this.changeHeadText = changeHeadText;
            this.changeFileList = changeFileList;
            this.isChangeBefore = isChangeBefore;
            this.itemType = CONTENT_FILE_CHANGE;
        }

        /**
         * Text-change row: changeFileList stays null, so callers must check getItemType before
         * reading the attachment list.
         */
        public DiffItem(String changeHeadText ,String changeContext,boolean isChangeBefore,boolean showIcon){
            this.changeHeadText = changeHeadText;
            this.changeContext = changeContext;
            this.isChangeBefore = isChangeBefore;
            this.showIcon = showIcon;
            this.itemType = CONTENT_TEXT_CHANGE;
        }

        public String getChangeContext() {
            return changeContext;
        }

        public List<ChangeFileBean> getChangeFileList() {
            return changeFileList;
        }



        public String getChangeHeadText() {
            return changeHeadText;
        }



        @Override
        public int getItemType() {
            // Fixed at construction with no setter, so a row cannot switch between the text and
            // file kinds.
            return itemType;
        }

        public boolean isChangeBefore() {
            return isChangeBefore;
        }


    }

    public static class ChangeFileBean{
        public static ChangeQuickRedirect changeQuickRedirect;
        private int id;
        private String path;
        private String fileName;

        /**
         * This form leaves id at 0, which cannot be told apart from an explicit id of 0.
         */
        public ChangeFileBean(String path,String fileName){
            this.path = path;
            this.fileName = fileName;

        }

        public ChangeFileBean(int id,String path,String fileName){
            this.id = id;
            this.path = path;
            this.fileName = fileName;

        }

        public String getFileName() {
            return fileName;
        }

        public int getFileType() {
            // If a patch is installed for this method, its value is returned; otherwise the type
            // code is computed afresh from path.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2017, null, int.class)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2017, null, int.class)).intValue();
            } else {
                return new SelectFileGridBean.SelectFileType(path).getFileType();
            }
        }

        public int getFileTypeDrawable() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2018, null, int.class)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2018, null, int.class)).intValue();
            } else {
                return new SelectFileGridBean.SelectFileType(path).getFileTypeImageDrawable();
            }
        }

        public int getId() {
            return id;
        }

        public String getPath() {
            return path;
        }

        public boolean isImg() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2014, null, boolean.class)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2014, null, boolean.class)).booleanValue();
            } else {
                // True only when the type code derived from path, exactly as in getFileType,
                // equals 1.
                return new SelectFileGridBean.SelectFileType(path).getFileType() == 1;
            }
        }

        public boolean isNetFile() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2015, null, boolean.class)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2015, null, boolean.class)).booleanValue();
            } else {
                return path.startsWith("http");
            }
        }

        public boolean isPdfFile() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2016, null, boolean.class)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2016, null, boolean.class)).booleanValue();
            } else {
                // Same derivation as isImg, but compared against 4.
                return new SelectFileGridBean.SelectFileType(path).getFileType() == 4;
            }
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }

}
