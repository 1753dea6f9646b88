/*
 * Carries the attachments of one record as two lists, pictures and videos. Each list element is an
 * instance of a Serializable inner class whose plain fields sit behind getters and setters.
 * Setters keep the list reference they are given, and getters hand back that same reference, so a
 * caller that edits a returned list edits this bean's contents. Only VideoList.getVideoDuration
 * does more than return its field: it scales the stored number on the way out.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class GetAttachmentBean implements Serializable {

    /**
     * Static, so one value is shared by every instance, and Java serialization does not write it
     * as part of a GetAttachmentBean.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setPicList runs, so code that iterates getPicList() must check for null first;
     * the same holds for videoList.
     */
    private List<PicList> picList;

    private List<VideoList> videoList;

    public List<PicList> getPicList() {
        return picList;
    }

    public void setPicList(List<PicList> picList) {
        this.picList = picList;
    }

    public List<VideoList> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoList> videoList) {
        this.videoList = videoList;
    }

    /**
     * 图片附件实体类
     */
    public class PicList implements Serializable {

        /**
         * PicList is a non-static inner class. Creating one needs an enclosing GetAttachmentBean
         * instance, each object keeps a hidden reference to it, and Java serialization of a
         * PicList also writes that enclosing bean.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Kept as text here, while VideoList.createTime is a float, so the two kinds of attachment
         * can't be compared on creation time without converting one side.
         */
        private String createTime;
        /**
         * Like the other float and int fields in this class, this reads 0 when never set, so a 0
         * can't be told apart from a value that was never supplied.
         */
        private float fileSize;
        private float height;
        private float picId;
        private String picName;
        private String picUrl;
        private float refId;
        /**
         * An int here but a float in VideoList.refType, so code that compares the two must cast or
         * widen one of them.
         */
        private int refType;
        private float width;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public float getFileSize() {
            return fileSize;
        }

        public void setFileSize(float fileSize) {
            this.fileSize = fileSize;
        }

        public float getHeight() {
            return height;
        }

        public void setHeight(float height) {
            this.height = height;
        }

        public float getPicId() {
            return picId;
        }

        public void setPicId(float picId) {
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

        public float getRefId() {
            return refId;
        }

        public void setRefId(float refId) {
            this.refId = refId;
        }

        public int getRefType() {
            return refType;
        }

        public void setRefType(int refType) {
            this.refType = refType;
        }

        public float getWidth() {
            return width;
        }

        public void setWidth(float width) {
            this.width = width;
        }
    }

    /**
     * 视频附件实体类
     */
    public class VideoList implements Serializable {

        /**
         * VideoList is also a non-static inner class: it needs an enclosing GetAttachmentBean to
         * be created, and that bean is serialized along with it.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        private String coverImgUrl;
        private float createTime;
        private float fileSize;
        private String fileSuffix;
        private float refId;
        private float refType;
        /**
         * Holds the raw value passed to setVideoDuration; the scaling by 1000 happens only in the
         * getter.
         */
        private long videoDuration;
        private float videoId;
        private String videoName;
        private String videoUrl;

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public void setCoverImgUrl(String coverImgUrl) {
            this.coverImgUrl = coverImgUrl;
        }

        public float getCreateTime() {
            return createTime;
        }

        public void setCreateTime(float createTime) {
            this.createTime = createTime;
        }

        public float getFileSize() {
            return fileSize;
        }

        public void setFileSize(float fileSize) {
            this.fileSize = fileSize;
        }

        public String getFileSuffix() {
            return fileSuffix;
        }

        public void setFileSuffix(String fileSuffix) {
            this.fileSuffix = fileSuffix;
        }

        public float getRefId() {
            return refId;
        }

        public void setRefId(float refId) {
            this.refId = refId;
        }

        public float getRefType() {
            return refType;
        }

        public void setRefType(float refType) {
            this.refType = refType;
        }

        public long getVideoDuration() {
            // Multiplies in long arithmetic, so after setVideoDuration(5) this returns 5000.
            // Passing the result back into setVideoDuration scales it again on the next read, so
            // 5000 comes back as 5000000. A stored value above Long.MAX_VALUE / 1000 wraps around
            // with no error.
            return videoDuration * 1000;
        }

        public void setVideoDuration(long videoDuration) {
            this.videoDuration = videoDuration;
        }

        public float getVideoId() {
            return videoId;
        }

        public void setVideoId(float videoId) {
            this.videoId = videoId;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
