/*
 * Measures and clears the app's internal cache directory and, when external storage is mounted,
 * its external cache directory as well. getTotalCacheSize sums file lengths over both trees with
 * getFolderSize and turns the byte count into a readable string with formatFileSize. clearCache
 * walks the same two roots with deleteRecursive. Each method first offers its call to PatchProxy
 * and returns the patched result when one is registered.
 */
package com.valsario.jianyitong.util;

import android.content.Context;
import android.os.Environment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtil {
    /**
     * 清除缓存
     */
    public static void clearCache( Context context ) {
        // The cache roots themselves are deleted too, not only their contents, because
        // deleteRecursive ends by deleting the directory it was given.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 19768, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, null, changeQuickRedirect, true, 19768, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        deleteRecursive(context.getCacheDir());
        // External storage is touched only when its state is MEDIA_MOUNTED.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            deleteRecursive(context.getExternalCacheDir());
    }

    /**
     * Works depth-first, deleting children before their parent, because a directory can only be
     * deleted once it is empty. It stops at the first entry that fails and returns false, which
     * leaves later entries and the parent in place. A plain file skips the loop and is deleted
     * directly.
     */
    private static boolean deleteRecursive( File dir ) {
        if (PatchProxy.isSupport(new Object[]{dir}, null, changeQuickRedirect, true, 19769, new Class[]{File.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{dir}, null, changeQuickRedirect, true, 19769, new Class[]{File.class}, Boolean.TYPE)).booleanValue();
        }
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir != null && dir.delete();
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Adds up the lengths of all files under f; directories contribute only through their
     * contents. If listFiles yields null, for example when f is not a directory, the exception is
     * caught and this level returns the sum gathered so far.
     */
    public static long getFolderSize( File f ) throws Exception {
        if (PatchProxy.isSupport(new Object[]{f}, null, changeQuickRedirect, true, 19770, new Class[]{File.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{f}, null, changeQuickRedirect, true, 19770, new Class[]{File.class}, Long.TYPE)).longValue();
        }
        long size = 0;
        try {
            File[] fileList = f.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                size += (fileList[i].isDirectory() ? getFolderSize(fileList[i]) : fileList[i].length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    public static String formatFileSize( double fileS ) {
        String fileSizeString;
        if (PatchProxy.isSupport(new Object[]{new Double(fileS)}, null, changeQuickRedirect, true, 19771, new Class[]{Double.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Double(fileS)}, null, changeQuickRedirect, true, 19771, new Class[]{Double.TYPE}, String.class);
        }
        // Each step divides by 1024 and stops at the first unit whose value is at least 1. For
        // example, 1536 bytes gives 1.5, shown as 1.50KB; anything under 1024 bytes reads 0K.
        double fileSizeK = fileS / 1024.0d;
        if (fileSizeK < 1.0d) {
            return "0K";
        }
        double fileSizeM = fileSizeK / 1024.0d;
        if (fileSizeM < 1.0d) {
            // Passing the value through
            // Double.toString rounds the decimal form the double prints as.
            fileSizeString = new BigDecimal(Double.toString(fileSizeK)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        } else {
            double fileSizeG = fileSizeM / 1024.0d;
            if (fileSizeG < 1.0d) {
                fileSizeString = new BigDecimal(Double.toString(fileSizeM)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
            } else {
                double fileSizeT = fileSizeG / 1024.0d;
                if (fileSizeT < 1.0d) {
                    fileSizeString = new BigDecimal(Double.toString(fileSizeG)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
                } else {
                    fileSizeString = new BigDecimal(fileSizeT).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
                }
            }
        }
        return fileSizeString;
    }

    /**
     * 获取缓存大小
     */
    public static String getTotalCacheSize( Context context ) throws Exception {
        // A null external cache directory is caught inside getFolderSize and counts as 0.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 19767, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 19767, new Class[]{Context.class}, String.class);
        }
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return formatFileSize((double) cacheSize);
    }

}
