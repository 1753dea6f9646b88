/*
 * File helpers for the video editing feature: locating and creating the edit directory, saving
 * bitmaps as JPEG files inside a directory, and deleting a file tree. getEditVideoDir() picks
 * external storage when it is mounted and the app cache directory otherwise, and its result fits
 * the dir argument of the save methods. All methods are static, return paths as absolute strings,
 * and first let Robust's PatchProxy substitute a patched result.
 */
package com.hm.library.player.Recording.VideoClipping.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MediaFileUtils {
    
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String EDIT_VIDEO_DIR = "/EditVideo/";
    public static final String JPEG_SUFFIX = ".jpeg";

    /**
     * Deletes a file, or a directory together with everything inside it.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        if (PatchProxy.isSupport(new Object[]{fileOrDirectory}, null, changeQuickRedirect, true, 157, new Class[]{File.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fileOrDirectory}, null, changeQuickRedirect, true, 157, new Class[]{File.class}, Void.TYPE);
            return;
        }
        // Children are deleted first because File.delete() fails on a non-empty directory;
        // listFiles() returns null when the directory cannot be read, and then only the delete of
        // the directory itself is attempted.
        if (fileOrDirectory.isDirectory()) {
            File[] files = fileOrDirectory.listFiles();
            if (files != null) {
                if (files.length > 0) {
                    for (int i = 0; i < files.length; i++) {
                        deleteRecursive(files[i]);
                    }
                }
            }
        }
        // The boolean from delete() is ignored, so a file that cannot be removed is left behind
        // without any signal.
        fileOrDirectory.delete();
    }

    /**
     * Returns the edit directory, created if missing, on external storage when mounted,
     * otherwise in the app cache.
     */
    public static String getEditVideoDir(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 158, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 158, new Class[]{Context.class}, String.class);
        }
        File cacheDir;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheDir = Environment.getExternalStorageDirectory();
        } else {
            cacheDir = context.getCacheDir();
        }
        // EDIT_VIDEO_DIR carries both slashes, giving for example <root>/EditVideo/;
        // getAbsolutePath() then returns the path without the trailing slash.
        File dirFile = new File(cacheDir.getAbsolutePath() + EDIT_VIDEO_DIR);
        if (!dirFile.exists()) {
            // The result of mkdirs() is not checked, so the returned path may name a directory
            // that does not exist.
            dirFile.mkdirs();
        }

        return dirFile.getAbsolutePath();
    }

    /**
     * Saves the bitmap as a JPEG named after the current time.
     *
     * @return absolute path of the written file, or an empty string for a null bitmap or a
     *         failed write
     */
    public static String saveBitmap(Bitmap bitmap, String dir) {
        if (PatchProxy.isSupport(new Object[]{bitmap, dir}, null, changeQuickRedirect, true, 155, new Class[]{Bitmap.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{bitmap, dir}, null, changeQuickRedirect, true, 155, new Class[]{Bitmap.class, String.class}, String.class);
        }
        if (bitmap == null) {
            return "";
        }
        File fileFolder = new File(dir);
        if (!fileFolder.exists()) {
            // mkdir() creates only the last path element, so a dir whose parent is missing stays
            // absent and the write below fails.
            fileFolder.mkdir();
        }
        // The name is the current time in milliseconds plus ".jpg", not JPEG_SUFFIX; two saves
        // into the same dir within the same millisecond use the same file, and the second
        // overwrites the first.
        final String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(fileFolder, fileName);

        try {
            FileOutputStream outStream = new FileOutputStream(file);
            // Quality 100 keeps the most detail at the largest file size.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            outStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return file.getAbsolutePath();
    }

    /**
     * Saves the bitmap as a JPEG under the given file name.
     *
     * @return absolute path of the written file, or an empty string for a null bitmap or a
     *         failed write
     */
    public static String saveBitmapWithName(Bitmap bitmap, String dir, String fileName) {
        if (PatchProxy.isSupport(new Object[]{bitmap, dir, fileName}, null, changeQuickRedirect, true, 156, new Class[]{Bitmap.class, String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{bitmap, dir, fileName}, null, changeQuickRedirect, true, 156, new Class[]{Bitmap.class, String.class, String.class}, String.class);
        }

        if (bitmap == null) {
            return "";
        }
        File fileFolder = new File(dir);
        if (!fileFolder.exists()) {
            fileFolder.mkdir();
        }
        File file = new File(fileFolder, fileName);
        try {
            FileOutputStream outStream = new FileOutputStream(file);
            // Quality 80, lower than the 100 used by saveBitmap(), trades some detail for smaller
            // files; an existing file with the same name is overwritten.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outStream);
            outStream.flush();
            outStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return file.getAbsolutePath();
    }
}
