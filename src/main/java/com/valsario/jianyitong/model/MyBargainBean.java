/*
 * Result carrying a list of picture records. Each PicsBean holds an id, name, URL, creation time
 * and reference id and type as typed fields, while file size, height and width are declared as
 * Object and must be type-checked before use. The list stays null until setPics is called, so
 * callers guard against both null and empty before iterating.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class MyBargainBean extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<PicsBean> pics;

    public List<PicsBean> getPics() {
        return pics;
    }

    public void setPics(List<PicsBean> pics) {
        this.pics = pics;
    }

    /**
     * Static nested class, so instances can be created without an enclosing MyBargainBean.
     */
    public static class PicsBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private long createTime;
        /**
         * fileSize, height and width are all Object, so a caller must check the runtime type, and
         * possibly null, before treating them as numbers.
         */
        private Object fileSize;
        private Object height;
        private int picId;
        private String picName;
        private String picUrl;
        /**
         * An int here, whereas MessageListResult.Message stores refId as a long, so copying a
         * value between the two may need a narrowing cast.
         */
        private int refId;
        private int refType;
        /**
         * Paired with height; both are Object, so no layout size can be read from them without a
         * cast.
         */
        private Object width;

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public Object getFileSize() {
            return fileSize;
        }

        public void setFileSize(Object fileSize) {
            this.fileSize = fileSize;
        }

        public Object getHeight() {
            return height;
        }

        public void setHeight(Object height) {
            this.height = height;
        }

        public int getPicId() {
            return picId;
        }

        public void setPicId(int picId) {
            this.picId = picId;
        }

        public String getPicName() {
            return picName;
        }

        public void setPicName(String picName) {
            this.picName = picName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getRefId() {
            return refId;
        }

        public void setRefId(int refId) {
            this.refId = refId;
        }

        public int getRefType() {
            return refType;
        }

        public void setRefType(int refType) {
            this.refType = refType;
        }

        public Object getWidth() {
            return width;
        }

        public void setWidth(Object width) {
            this.width = width;
        }
    }
}
