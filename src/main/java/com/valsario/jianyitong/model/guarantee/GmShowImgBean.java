/*
 * Pairs a display URL with an attachment URL for one shown image, with an optional size flag and
 * attachment name set afterwards through setters.
 */
package com.valsario.jianyitong.model.guarantee;

public class GmShowImgBean {
    /**
     * Sets only the two URLs, so ifGreaterThan30MB starts false and attachmentName stays null
     * until their setters run.
     */
    public GmShowImgBean(String displayUrl, String attachmentUrl) {
        this.displayUrl = displayUrl;
        this.attachmentUrl = attachmentUrl;
    }

    /**
     * displayUrl : string
     * attachmentUrl : string
     */

    private String displayUrl;
    private String attachmentUrl;
    private boolean ifGreaterThan30MB;

    public boolean isIfGreaterThan30MB() {
        return ifGreaterThan30MB;
    }

    public void setIfGreaterThan30MB(boolean ifGreaterThan30MB) {
        this.ifGreaterThan30MB = ifGreaterThan30MB;
    }

    public String getDisplayUrl() {
        return displayUrl;
    }

    public void setDisplayUrl(String displayUrl) {
        this.displayUrl = displayUrl;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    private String attachmentName;

    public String getAttachmentName() {
        return attachmentName;
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }
}
