/*
 * Holds one message record: sender, company, project, file attachment, read and starred flags, and
 * the text, with plain getters and setters over private fields. It serves as an item in a
 * multi-type list through getItemType, which returns whatever setItemType stored, and it can be
 * written with Java serialization. Only the messageDimensions accessors go through the Robust
 * PatchProxy check first; every other accessor reads or writes its field directly. No field is
 * validated or derived from another, so callers must set each value they later read.
 */
package com.valsario.jianyitong.model.message;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class MessageBean implements MultiItemEntity, Serializable {

    /**
     * The values are 0, 2 and 3, not consecutive, so code must compare against these constants
     * rather than assume a range. A fresh bean has itemType 0, which equals TYPE1 until
     * setItemType changes it.
     */
    public static final int TYPE1 = 0;
    public static final int TYPE2 = 2;
    public static final int TYPE3 = 3;
    /**
     * Static, so it is shared by every instance and is not part of the serialized state. While it
     * stays null, the PatchProxy checks below fall through to plain field access.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * avatarImgUrl : 头像Url
     * messageContent : 消息内容
     * messageType : 消息类型
     * refId : 触发本消息的业务id
     * refType : 消息来源类型
     */

    private String avatarImgUrl;
    private int companyId;
    private String companyName;
    private long createTime;
    private String fileName;
    /**
     * Typed as Object, like fromUserId. When the bean is serialized, these must hold Serializable
     * values or writeObject throws NotSerializableException. Readers must cast or check the type
     * before use.
     */
    private Object filePath;
    private String fileUrl;
    private Object fromUserId;
    private String fromUserName;
    /**
     * The boolean flags default to false, so a bean that never had them set reports unread,
     * unmarked and not selected.
     */
    private boolean ifGreaterThan30MB;
    private boolean ifMarked;
    private boolean ifRead;
    private boolean select;
    private String messageContent;
    private int messageId;
    private int messageType;
    private long projectId;
    private String projectName;
    private int refId;
    private int refType;
    private int userId;
    /**
     * Held as a primitive, so it defaults to false, while its accessors below use the boxed
     * Boolean type.
     */
    private boolean messageDimensions;

    private int itemType;

    public String getAvatarImgUrl() {
        return avatarImgUrl;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getFileName() {
        return fileName;
    }

    public Object getFilePath() {
        return filePath;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public Object getFromUserId() {
        return fromUserId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public boolean isIfGreaterThan30MB() {
        return ifGreaterThan30MB;
    }

    public boolean isIfMarked() {
        return ifMarked;
    }

    public boolean isIfRead() {
        return ifRead;
    }

    public boolean isSelect() {
        return select;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public int getMessageId() {
        return messageId;
    }

    public int getMessageType() {
        return messageType;
    }

    public long getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getRefId() {
        return refId;
    }

    public int getRefType() {
        return refType;
    }

    public int getUserId() {
        return userId;
    }

    public void setAvatarImgUrl(String avatarImgUrl) {
        this.avatarImgUrl = avatarImgUrl;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(Object filePath) {
        this.filePath = filePath;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setFromUserId(Object fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public void setIfGreaterThan30MB(boolean ifGreaterThan30MB) {
        this.ifGreaterThan30MB = ifGreaterThan30MB;
    }

    public void setIfMarked(boolean ifMarked) {
        this.ifMarked = ifMarked;
    }

    public void setIfRead(boolean ifRead) {
        this.ifRead = ifRead;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setRefId(int refId) {
        this.refId = refId;
    }

    public void setRefType(int refType) {
        this.refType = refType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Required by MultiItemEntity. It returns the stored itemType, not messageType, so the two can
     * differ unless the caller keeps them in step.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * When PatchProxy.isSupport reports a patch for this method, the call goes to
     * accessDispatchVoid and returns without touching the field. Otherwise the Boolean is unboxed
     * into the primitive field, so a null argument throws NullPointerException.
     */
    public void setMessageDimensions(Boolean messageDimensions) {
        if (PatchProxy.isSupport(new Object[]{messageDimensions}, this, changeQuickRedirect, false, 2245, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{messageDimensions}, this, changeQuickRedirect, false, 2245, new Class[]{Boolean.class}, Void.TYPE);
            return;
        }
        this.messageDimensions = messageDimensions;
    }

    /**
     * Mirrors the setter: a patch result, cast to Boolean, is returned when a patch is present.
     * Otherwise the primitive field is boxed, so the plain path never returns null.
     */
    public Boolean getMessageDimensions() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2244, null, Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2244, null, Boolean.class);
        }
        return messageDimensions;
    }
}
