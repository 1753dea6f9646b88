/*
 * Wraps a server result whose versionPatch field describes one patch release, and converts it into
 * the RoBustPatchInfo form that the patch code uses. The nested PatchInfoBean holds the raw patch
 * record. getRoBustPatchInfo reads that bean and copies five of its fields into a new
 * RoBustPatchInfo, or returns null when no patch record is present.
 */
package com.valsario.jianyitong.model.robust;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.model.BaseResultModel;

public class ApkPathModel extends BaseResultModel {
    /**
     * Robust hook shared by all instances. When a patch is installed here, the PatchProxy checks
     * below hand the call to it instead of running the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A null value means the result carries no patch, and getRoBustPatchInfo then returns null.
     */
    private PatchInfoBean versionPatch;

    /**
     * Plain holder for one patch record. createTime, patchId and versionId are stored but never
     * copied into RoBustPatchInfo.
     */
    public static class PatchInfoBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String createTime;
        private String patchDescription;
        private String patchHashCode;
        private int patchId;
        private String patchNumber;
        private String patchResourceUrl;
        private int versionId;
        private String versionNumber;

        public String getCreateTime() {
            return this.createTime;
        }

        public String getPatchDescription() {
            return this.patchDescription;
        }

        public String getPatchHashCode() {
            return this.patchHashCode;
        }

        public int getPatchId() {
            return this.patchId;
        }

        public String getPatchNumber() {
            return this.patchNumber;
        }

        public String getPatchResourceUrl() {
            return this.patchResourceUrl;
        }

        public int getVersionId() {
            return this.versionId;
        }

        public String getVersionNumber() {
            return this.versionNumber;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setPatchDescription(String patchDescription) {
            this.patchDescription = patchDescription;
        }

        public void setPatchHashCode(String patchHashCode) {
            this.patchHashCode = patchHashCode;
        }

        public void setPatchId(int patchId) {
            this.patchId = patchId;
        }

        public void setPatchNumber(String patchNumber) {
            this.patchNumber = patchNumber;
        }

        public void setPatchResourceUrl(String patchResourceUrl) {
            this.patchResourceUrl = patchResourceUrl;
        }

        public void setVersionId(int versionId) {
            this.versionId = versionId;
        }

        public void setVersionNumber(String versionNumber) {
            this.versionNumber = versionNumber;
        }
    }

    /**
     * Builds a new object on every call. versionNumber becomes targetApkVersionName, patchHashCode
     * becomes targetApkHashCode, patchNumber becomes patchVersionName, and patchResourceUrl
     * becomes patchUrl. isTest stays false, so the file name built from this info uses the
     * three-part version_hash_patch form. A null string in the bean replaces the empty default in
     * the target.
     */
    public RoBustPatchInfo getRoBustPatchInfo() {
        // If a patch redirect handles this method, its result is returned and the mapping below is
        // skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2246, null, RoBustPatchInfo.class)) {
            return (RoBustPatchInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2246, null, RoBustPatchInfo.class);
        }
        // Callers must handle a null return, which means there is no patch to fetch.
        if (this.versionPatch == null) {
            return null;
        }
        RoBustPatchInfo roBustPatchInfo = new RoBustPatchInfo();
        roBustPatchInfo.setTargetApkVersionName(this.versionPatch.getVersionNumber());
        roBustPatchInfo.setTargetApkHashCode(this.versionPatch.getPatchHashCode());
        roBustPatchInfo.setPatchVersionName(this.versionPatch.getPatchNumber());
        roBustPatchInfo.setPatchUrl(this.versionPatch.getPatchResourceUrl());
        roBustPatchInfo.setPatchDescription(this.versionPatch.getPatchDescription());
        return roBustPatchInfo;
    }

    public PatchInfoBean getVersionPatch() {
        return this.versionPatch;
    }

    public void setVersionPatch(PatchInfoBean patchInfoBean) {
        this.versionPatch = patchInfoBean;
    }
}
