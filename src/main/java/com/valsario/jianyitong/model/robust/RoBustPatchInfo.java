/*
 * Describes one patch package and derives its local file name and its location under the app's
 * external files directory. Either ApkPathModel fills it from a server record, or
 * createTestRoBustPatchInfo builds a test instance from a bare URL. The path getters build on each
 * other: the folder plus the suffix-free name gives the download path, and adding ".jar" gives the
 * full file path. isTest is the only state that changes how the name is formed.
 */
package com.valsario.jianyitong.model.robust;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.MainApplication;

import java.io.File;
import java.io.Serializable;
import java.util.Objects;

public class RoBustPatchInfo implements Serializable {
    /**
     * Robust redirect slot. When a patch is set here, each method that opens with a PatchProxy
     * check is handed to it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The empty defaults keep the name and path strings free of "null" until a setter passes in a
     * null.
     */
    private String patchDescription = "";
    private String patchUrl = "";
    private String patchVersionName = "";
    private String targetApkHashCode = "";
    private String targetApkVersionName = "";

    /**
     * When true, getPatchNameNoSuffix leaves out the hash and both underscores.
     */
    private boolean isTest;

    /**
     * Test instances take only the given URL. Because isTest is set, the hash value is never used
     * in the file name, which is just targetApkVersionName followed by patchVersionName.
     */
    public static RoBustPatchInfo createTestRoBustPatchInfo(String patchUrl) {
        if (PatchProxy.isSupport(new Object[]{patchUrl}, null, changeQuickRedirect, true, 2247, new Class[]{String.class}, RoBustPatchInfo.class)) {
            return (RoBustPatchInfo) PatchProxy.accessDispatch(new Object[]{patchUrl}, null, changeQuickRedirect, true, 2247, new Class[]{String.class}, RoBustPatchInfo.class);
        }
        RoBustPatchInfo roBustPatchInfo = new RoBustPatchInfo();
        roBustPatchInfo.setTargetApkVersionName("");
        roBustPatchInfo.setTargetApkHashCode("123");
        roBustPatchInfo.setPatchVersionName("patch");
        roBustPatchInfo.setPatchUrl(patchUrl);
        roBustPatchInfo.setPatchDescription("");
        roBustPatchInfo.setTest(true);
        return roBustPatchInfo;
    }

    public String getPatchDescription() {
        return this.patchDescription;
    }

    /**
     * Points to a "robust" subfolder of the app's external files directory and does not create it.
     * getExternalFilesDir can return null when shared storage is unavailable, and requireNonNull
     * then throws NullPointerException rather than building a path from null.
     */
    public String getPatchDownloadFolder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2250, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2250, null, String.class);
        }
        File externalFilesDir = MainApplication.getInstance().getApplicationContext().getExternalFilesDir("");
        Objects.requireNonNull(externalFilesDir);
        return externalFilesDir.getAbsolutePath() + File.separator + "robust";
    }

    /**
     * For example, with version "1.2.0", hash "abc" and patch "p1", this returns the folder path
     * followed by "/1.2.0_abc_p1.jar".
     */
    public String getPatchDownloadFullPath() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2249, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2249, null, String.class);
        }
        return getPatchDownloadPath() + ".jar";
    }

    /**
     * Same as the full path but without the ".jar" extension.
     */
    public String getPatchDownloadPath() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2248, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2248, null, String.class);
        }
        return getPatchDownloadFolder() + File.separator + getPatchNameNoSuffix();
    }

    /**
     * File name only, with no folder, for example "1.2.0_abc_p1.jar".
     */
    public String getPatchNameAddSuffix() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2252, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2252, null, String.class);
        }
        return getPatchNameNoSuffix() + ".jar";
    }

    /**
     * Non-test instances join the three parts with underscores, so "1.2.0", "abc" and "p1" give
     * "1.2.0_abc_p1". Test instances simply concatenate the version name and the patch name.
     */
    public String getPatchNameNoSuffix() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2251, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2251, null, String.class);
        }
        if (this.isTest) {
            return this.targetApkVersionName + this.patchVersionName;
        }
        return this.targetApkVersionName + "_" + this.targetApkHashCode + "_" + this.patchVersionName;
    }

    public String getPatchUrl() {
        return this.patchUrl;
    }

    public String getPatchVersionName() {
        return this.patchVersionName;
    }

    public String getTargetApkHashCode() {
        return this.targetApkHashCode;
    }

    public String getTargetApkVersionName() {
        return this.targetApkVersionName;
    }

    public boolean isTest() {
        return this.isTest;
    }

    public void setPatchDescription(String patchDescription) {
        this.patchDescription = patchDescription;
    }

    public void setPatchUrl(String patchUrl) {
        this.patchUrl = patchUrl;
    }

    public void setPatchVersionName(String patchVersionName) {
        this.patchVersionName = patchVersionName;
    }

    public void setTargetApkHashCode(String targetApkHashCode) {
        this.targetApkHashCode = targetApkHashCode;
    }

    public void setTargetApkVersionName(String targetApkVersionName) {
        this.targetApkVersionName = targetApkVersionName;
    }

    /**
     * Changing this after paths have been computed means later calls return a differently named
     * file.
     */
    public void setTest(boolean isTest) {
        this.isTest = isTest;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2253, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2253, null, String.class);
        }
        // Lists every field, isTest included, and is used only for display.
        return "RoBustPatchInfo{targetApkVersionName='" + this.targetApkVersionName + "', targetApkHashCode='" + this.targetApkHashCode + "', patchVersionName='" + this.patchVersionName + "', patchUrl='" + this.patchUrl + "', patchDescription='" + this.patchDescription + "', isTest=" + this.isTest + '}';
    }
}
