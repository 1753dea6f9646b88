/*
 * Carries a response that describes a file: the author's name and avatar, a creation time, the
 * description text and a list of attachments. It extends BaseResultModel for the shared result
 * fields. Each Attachment is a Serializable record of one file with its URLs and reference fields.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

public class FileInstructionResult extends BaseResultModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String avatarImgUrl;
    /**
     * Here createTime is a long, while Attachment.createTime is a String, so the two cannot be
     * used in place of each other without conversion.
     */
    private long createTime;
    private String introduction;
    private String userName;
    /**
     * Despite its name, this list holds full Attachment records, not plain URL strings.
     */
    private List<Attachment> picUrls;

    public String getAvatarImgUrl() {
        return avatarImgUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getIntroduction() {
        return introduction;
    }

    public List<Attachment> getPicUrls() {
        return picUrls;
    }

    public String getUserName() {
        return userName;
    }

    public void setAvatarImgUrl(String avatarImgUrl) {
        this.avatarImgUrl = avatarImgUrl;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setPicUrls(List<Attachment> picUrls) {
        this.picUrls = picUrls;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public static  class Attachment  implements Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * attachmentId is a long, while refId is an int that the accessors expose as an Integer.
         */
        private long attachmentId;
        private String attachmentName;
        private String attachmentUrl;
        private String createTime;
        /**
         * displayUrl is stored apart from attachmentUrl; nothing here derives one from the other.
         */
        private String displayUrl;
        private int refId;
        private int refType;

        public long getAttachmentId() {
            return attachmentId;
        }

        public String getAttachmentName() {
            return attachmentName;
        }

        public String getAttachmentUrl() {
            return attachmentUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDisplayUrl() {
            return displayUrl;
        }

        /**
         * Boxes refId into an Integer unless a patch handles the call. The unpatched result is
         * never null, because refId is a primitive that defaults to 0.
         */
        public Integer getRefId() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2019, null, Integer.class)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2019, null, Integer.class);
            } else {
                return Integer.valueOf(refId);
            }
        }

        public int getRefType() {
            return refType;
        }

        public void setAttachmentId(long attachmentId) {
            this.attachmentId = attachmentId;
        }

        public void setAttachmentName(String attachmentName) {
            this.attachmentName = attachmentName;
        }

        public void setAttachmentUrl(String attachmentUrl) {
            this.attachmentUrl = attachmentUrl;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDisplayUrl(String displayUrl) {
            this.displayUrl = displayUrl;
        }

        /**
         * Unboxes the argument into the primitive field, so passing null throws
         * NullPointerException.
         */
        public void setRefId(Integer num) {
            if (PatchProxy.isSupport(new Object[]{num}, this, changeQuickRedirect, false, 2020, new Class[]{Integer.class}, void.class)) {
                PatchProxy.accessDispatchVoid(new Object[]{num}, this, changeQuickRedirect, false, 2020, new Class[]{Integer.class}, void.class);
            } else {
                this.refId = num.intValue();
            }
        }

        public void setRefType(int refType) {
            this.refType = refType;
        }
    }
}
