/*
 * Wraps one app version record, which is reachable through either getAndroidVersion or getVersion,
 * both reading the same androidVersion field. Version is a plain bean of getters and setters and
 * can be written with Java serialization on its own.
 */
package com.valsario.jianyitong.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class VersionResult extends BaseResultModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setAndroidVersion is called, and both getters return it unchanged, so callers
     * must handle null.
     */
    private Version androidVersion;

    public Version getAndroidVersion() {
        return androidVersion;
    }

    /**
     * Alias of getAndroidVersion that reads the same field, so the two can never disagree.
     */
    public Version getVersion(){
        return androidVersion;
    }

    public void setAndroidVersion(Version androidVersion) {
        this.androidVersion = androidVersion;
    }

    /**
     * Serializable independently of its outer class; the static changeQuickRedirect field is not
     * part of the serialized state.
     */
    public static class Version implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Primitive fields default to false and 0 when never set, so an absent ifForceUpdate reads
         * as false.
         */
        private boolean ifForceUpdate;
        private String description;
        private int versionType;
        private String versionNumber;
        private int versionId;
        private String resourceUrl;

        public String getDescription() {
            return description;
        }

        public String getResourceUrl() {
            return resourceUrl;
        }

        public int getVersionId() {
            return versionId;
        }

        public String getVersionNumber() {
            return versionNumber;
        }

        public int getVersionType() {
            return versionType;
        }

        public boolean isIfForceUpdate() {
            return ifForceUpdate;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setIfForceUpdate(boolean ifForceUpdate) {
            this.ifForceUpdate = ifForceUpdate;
        }

        public void setResourceUrl(String resourceUrl) {
            this.resourceUrl = resourceUrl;
        }

        public void setVersionId(int versionId) {
            this.versionId = versionId;
        }

        public void setVersionNumber(String versionNumber) {
            this.versionNumber = versionNumber;
        }

        public void setVersionType(int versionType) {
            this.versionType = versionType;
        }
    }
}
