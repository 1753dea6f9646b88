/*
 * Carries one picked local file, a video or image, by its path together with a caller-supplied
 * flag for whether it exceeds 30 MB. An optional cover or attachment URL, bitmap, file name,
 * picture id and video URL are filled in later through setters. The class measures nothing itself:
 * the flag holds only what the constructor or setIfGreaterThan30MB was given.
 */
package com.valsario.jianyitong.model.guarantee;

import android.graphics.Bitmap;

public class GmFileSizeBean {

    /**
     * path : /storage/emulated/0/ExChart/Video/3dee3747-2161-4bcc-82ea-319ce57c3048.mp4
     * ifGreaterThan30MB : false
     * videourl :
     */

    private String path;//视频或图片路径
    private String attachmentUrl;//视频封面或者图片
    /**
     * Held in memory only; nothing here loads or recycles it, so it stays null until setBitmap is
     * called.
     */
    private Bitmap bitmap;
    private String fileName;
    private int picId;

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    private String videourl;

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    private boolean ifGreaterThan30MB;

    /**
     * Leaves fileName null and picId 0 until their setters run; the other constructor differs only
     * by also taking fileName.
     */
    public GmFileSizeBean(String path, boolean ifGreaterThan30MB) {
        this.path = path;
        this.ifGreaterThan30MB = ifGreaterThan30MB;
    }
    public GmFileSizeBean(String path,String fileName, boolean ifGreaterThan30MB) {
        this.path = path;
        this.ifGreaterThan30MB = ifGreaterThan30MB;
        this.fileName=fileName;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isIfGreaterThan30MB() {
        return ifGreaterThan30MB;
    }

    public void setIfGreaterThan30MB(boolean ifGreaterThan30MB) {
        this.ifGreaterThan30MB = ifGreaterThan30MB;
    }

    public int getPicId() {
        return picId;
    }

    public void setPicId(int picId) {
        this.picId = picId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
