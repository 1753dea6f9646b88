/*
 * Holds metadata for an image or attached file and derives two values from its URL: a numeric
 * category chosen by file extension, and a display name that falls back to the URL's last path
 * segment. Most accessors just store and return fields, but width, height, fileSize and refId come
 * back boxed as Integer, while refType and createTime come back as primitives. Every method with
 * logic first asks PatchProxy whether a replacement is registered through the static
 * changeQuickRedirect, and returns that result instead when one is.
 */
package com.valsario.jianyitong.model;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

/**
 * 公共图片对象
 */
public class Pic implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int picId;
    private String picName;
    private String picUrl;
    private int width;
    private int height;
    private int fileSize;
    private int refType;
    private int refId;
    private long createTime;

    /**
     * The only constructor, so every numeric field starts at 0 and every String at null until a
     * setter runs.
     */
    public Pic() {
    }

    /**
     * 1 for image files, 2 for documents, 0 otherwise.
     */
    public int getPicUrlType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2087, null, Integer.TYPE)) {
            // A patched result arrives boxed as Integer and is unboxed here to the int return
            // type.
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2087, null, Integer.TYPE)).intValue();
        } else {
            // Goes through getPicUrl() rather than the field, so a subclass that overrides that
            // getter also changes the classification.
            String picUrl = getPicUrl();
            int result = 0;
            // A null or empty URL skips both checks and leaves the result at 0.
            if (!TextUtils.isEmpty(picUrl)) {
                // Matches on the lowercased end of the whole string: "photo.JPG" gives 1 and
                // "report.PDF" gives 2, while "a.png?x=1" ends in none of the listed suffixes and
                // gives 0.
                if (picUrl.toLowerCase().endsWith("jpg") || picUrl.toLowerCase().endsWith("jpeg") || picUrl.toLowerCase().endsWith("png") || picUrl.toLowerCase().endsWith("bmp") || picUrl.toLowerCase().endsWith("gif")) {
                    result = 1;
                } else if (picUrl.toLowerCase().endsWith("doc") || picUrl.toLowerCase().endsWith("docx") || picUrl.toLowerCase().endsWith("pdf") || picUrl.toLowerCase().endsWith("xls") || picUrl.toLowerCase().endsWith("xlsx")) {
                    result = 2;
                }
            }
            return result;
        }
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setRefId(int refId) {
        this.refId = refId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicUrl() {
        return this.picUrl;
    }

    public void setRefType(int refType) {
        this.refType = refType;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public Integer getFileSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2091, null, Integer.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2091, null, Integer.class);
        }
        // Boxing the primitive field through Integer.valueOf never yields null; an unset size
        // comes back as 0.
        return Integer.valueOf(this.fileSize);
    }

    public Integer getHeight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2090, null, Integer.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2090, null, Integer.class);
        }
        return Integer.valueOf(this.height);
    }

    /**
     * Falls back to the last path segment of the URL when no name is set.
     */
    public String getPicName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2088, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2088, null, String.class);
        }
        try {
            // The fallback runs only when picName is null or empty and picUrl is non-null; an
            // empty picUrl parses to no path segments, so the stored picName is returned
            // unchanged.
            if (TextUtils.isEmpty(this.picName) && this.picUrl != null) {
                // For a URL whose path ends in /b/photo.png, the last segment is photo.png, which
                // is returned without being stored in picName.
                List<String> pathlist = Uri.parse(this.picUrl).getPathSegments();
                if (pathlist.size() > 0) {
                    return pathlist.get(pathlist.size() - 1);
                }
            }
        } catch (Exception e) {
        }
        // Reached when no fallback applies or when parsing threw, since the exception is swallowed
        // above; the result may be null.
        return this.picName;
    }

    public Integer getWidth() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2089, null, Integer.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2089, null, Integer.class);
        }
        return Integer.valueOf(this.width);
    }

    public int getRefType() {
        return this.refType;
    }

    public Integer getRefId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2092, null, Integer.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2092, null, Integer.class);
        }
        return Integer.valueOf(this.refId);
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2086, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2086, null, String.class);
        }
        // Prints the raw picName field rather than calling getPicName, so a picture named only
        // through the URL fallback still shows picName='null' here.
        return "Pic{picId=" + this.picId + ", picName='" + this.picName + '\'' + ", picUrl='" + this.picUrl + '\'' + ", width=" + this.width + ", height=" + this.height + ", fileSize=" + this.fileSize + ", refType=" + this.refType + ", refId=" + this.refId + ", createTime=" + this.createTime + '}';
    }
}
