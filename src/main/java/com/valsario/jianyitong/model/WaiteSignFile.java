/*
 * Base model for a file awaiting signature. The id, name, display URL and update time describe the
 * file, while isSelected and isShowCheckMode are list selection state kept on the same object. It
 * implements Serializable, so subclasses such as WaiteCommiteFile can be passed whole, together
 * with their own fields.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class WaiteSignFile implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected long fileId;
    protected long lastUpdateTime;
    /**
     * Both flags default to false. Their setters take parameters without the is prefix, while the
     * getters are isSelected and isShowCheckMode.
     */
    protected boolean isSelected;
    protected boolean isShowCheckMode;
    protected String fileName;
    protected String displayUrl;

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public long getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public boolean isSelected() {
        return isSelected;
    }


    public boolean isShowCheckMode() {
        return isShowCheckMode;
    }

    public String getDisplayUrl() {
        return displayUrl;
    }

    public void setDisplayUrl(String displayUrl) {
        this.displayUrl = displayUrl;
    }

    public void setFileId(long fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setShowCheckMode(boolean showCheckMode) {
        isShowCheckMode = showCheckMode;
    }

}
