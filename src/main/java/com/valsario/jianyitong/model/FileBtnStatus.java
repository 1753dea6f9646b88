/*
 * Holds nine yes/no permissions for the actions on a file and counts how many of them are granted.
 * The constructor sets all nine at once in a fixed order, and the setters can change any flag
 * later. getShowMaxCount reads the current flags on every call, so a change made after
 * construction shows up the next time the count is asked for. The class is Serializable, so an
 * instance can be passed whole inside an Android Bundle or Intent.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class FileBtnStatus implements Serializable {
    /**
     * Static hook slot for the hot-patch runtime; no method in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean canEdit,canDelete, canMove, canDownload, canLookAnnex, canRename,canDescription, canNotice, canOtherOpen;

    /**
     * Arguments are positional booleans in the same order as the fields, so swapping two at a call
     * site still compiles but grants the wrong action.
     */
    public FileBtnStatus(boolean canEdit,boolean canDelete, boolean canMove, boolean canDownload, boolean canLookAnnex, boolean canRename, boolean canDescription, boolean canNotice, boolean canOtherOpen) {
        this.canEdit = canEdit;
        this.canDelete = canDelete;
        this.canMove = canMove;
        this.canDownload = canDownload;
        this.canLookAnnex = canLookAnnex;
        this.canRename = canRename;
        this.canDescription = canDescription;
        this.canNotice = canNotice;
        this.canOtherOpen = canOtherOpen;
    }

    /**
     * 获取可操作显示的最大个数
     */
    public int getShowMaxCount() {
        // Adds one for each true flag, so the result ranges from 0 to 9. For example, with only
        // canEdit, canDelete and canDownload true it returns 3. Nothing is cached.
        int count = 0;
        if (canEdit) {
            count++;
        }
        if (canDelete) {
            count++;
        }
        if (canMove) {
            count++;
        }
        if (canDownload) {
            count++;
        }
        if (canLookAnnex) {
            count++;
        }
        if (canRename) {
            count++;
        }
        if (canDescription) {
            count++;
        }
        if (canNotice) {
            count++;
        }
        if (canOtherOpen) {
            count++;
        }
        return count;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public boolean isCanDescription() {
        return canDescription;
    }

    public boolean isCanDownload() {
        return canDownload;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public boolean isCanLookAnnex() {
        return canLookAnnex;
    }

    public boolean isCanMove() {
        return canMove;
    }

    public boolean isCanNotice() {
        return canNotice;
    }

    public boolean isCanOtherOpen() {
        return canOtherOpen;
    }

    public boolean isCanRename() {
        return canRename;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public void setCanDescription(boolean canDescription) {
        this.canDescription = canDescription;
    }

    public void setCanDownload(boolean canDownload) {
        this.canDownload = canDownload;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void setCanLookAnnex(boolean canLookAnnex) {
        this.canLookAnnex = canLookAnnex;
    }

    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
    }

    public void setCanNotice(boolean canNotice) {
        this.canNotice = canNotice;
    }

    public void setCanOtherOpen(boolean canOtherOpen) {
        this.canOtherOpen = canOtherOpen;
    }

    public void setCanRename(boolean canRename) {
        this.canRename = canRename;
    }
}
