/*
 * Feeds the Robust hot-fix loader a single patch and stages the patch file before loading.
 * fetchPatchList builds one Patch whose local path is the download path held in
 * PatchUpdater.patchInfo. verifyPatch copies that file into a fixed path under the app cache
 * directory and records it as the patch's temp path. ensurePatchExist does no check at all, so a
 * missing or unreadable download surfaces as a RuntimeException from verifyPatch rather than as a
 * false result.
 */
package com.valsario.jianyitong.patch;

import android.content.Context;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.Patch;
import com.meituan.robust.PatchManipulate;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.RobustApkHashUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 下载下来的热修复包需要拷贝到本地缓存路径下
 */
public class RobustPatchManipulator extends PatchManipulate {
    /**
     * Robust hook; when a patch for this class is active, PatchProxy routes the methods below to
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * @param context
     * @return list of patch
     */
    @Override
    protected List<Patch> fetchPatchList(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 2749, new Class[]{Context.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 2749, new Class[]{Context.class}, List.class);
        }
        // Only logs the APK hash that Robust reads from the app; the value is not compared with
        // anything here.
        Log.w("robust", "robustApkHash-demo :" + RobustApkHashUtils.readRobustApkHash(context));
        Patch patch = new Patch();
        patch.setName("123");
        // Reads the download path from the static PatchUpdater.patchInfo, which must be set before
        // this runs; a null patchInfo would throw NullPointerException here.
        patch.setLocalPath(PatchUpdater.patchInfo.getPatchDownloadPath());
        // Names the class inside the patch that Robust loads to find out which classes the patch
        // replaces.
        patch.setPatchesInfoImplClassFullName("com.valsario.jianyitong.patch.PatchesInfoImpl");

        // The list always holds exactly this one patch.
        List<Patch> patches = new ArrayList<>();
        patches.add(patch);
        return patches;
    }

    /**
     * @param context
     * @param patch   the patch to be loaded
     * @return true can be loaded, otherwith can not loaded
     */
    @Override
    protected boolean verifyPatch(Context context, Patch patch) {
        if (PatchProxy.isSupport(new Object[]{context, patch}, this, changeQuickRedirect, false, 2750, new Class[]{Context.class, Patch.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{context, patch}, this, changeQuickRedirect, false, 2750, new Class[]{Context.class, Patch.class}, Boolean.TYPE);
        }
        //copy file
        String destPatchFilePath = context.getCacheDir() + File.separator + "robust" + File.separator + "patch";
        // The temp path is fixed, so every verification overwrites the same cache file with the
        // current download.
        patch.setTempPath(destPatchFilePath);
        try {
            //本地存储的路径
            String sourceFilePath = patch.getLocalPath();
            copyFile(sourceFilePath, patch.getTempPath());
        } catch (Exception e) {
            e.printStackTrace();
            // Any copy failure, including a missing source file, ends as a RuntimeException that
            // carries the temp path, so this method never returns false.
            throw new RuntimeException("copy source patch to local patch error, no patch execute in path " + patch.getTempPath());
        }
        return true;
    }

    /**
     * @param patch
     * @return true, can be loaded patch, otherwise can not be loaded patch
     */
    @Override
    protected boolean ensurePatchExist(Patch patch) {
        // No existence check is made here; a missing file is reported instead by copyFile inside
        // verifyPatch.
        return true;
    }


    public void copyFile(String sourceFilePath, String destPatchFilePath) throws IOException {
        if (PatchProxy.isSupport(new Object[]{sourceFilePath, destPatchFilePath}, this, changeQuickRedirect, false, 2751, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{sourceFilePath, destPatchFilePath}, this, changeQuickRedirect, false, 2751, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        File sourceFile = new File(sourceFilePath);
        if (!sourceFile.exists()) {
            throw new RuntimeException("source patch does not exist ");
        }
        File destFile = new File(destPatchFilePath);
        // Creates the robust directory under the cache directory on first use. The mkdirs result
        // is not checked, so a failure shows up as FileNotFoundException when the output stream
        // opens.
        if (!destFile.getParentFile().exists()) {
            destFile.getParentFile().mkdirs();
        }
        InputStream inputSteam = new FileInputStream(sourceFile);
        try {
            // FileOutputStream truncates an existing file, so a shorter new patch leaves no old
            // bytes behind.
            OutputStream outputSteam = new FileOutputStream(destFile);
            try {
                byte[] BUFFER = new byte[1024];
                int length;
                // Copies in 1024-byte chunks until read returns -1; a 2500-byte patch is written
                // as 1024, 1024 and 452 bytes.
                while ((length = inputSteam.read(BUFFER)) > 0) {
                    outputSteam.write(BUFFER, 0, length);
                }
            } finally {
                // The nested finally blocks close the output before the input, and they close both
                // streams even when a read or write throws.
                outputSteam.close();
            }
        } finally {
            inputSteam.close();
        }
    }
}
