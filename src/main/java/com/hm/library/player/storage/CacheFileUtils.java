package com.hm.library.player.storage;

import android.content.Context;

import java.io.File;

/**
 * The video cache's folder (the one the caching proxy writes to) and checks on its files.
 */
public class CacheFileUtils {

    public static File getCacheDir(Context context) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(base, "video-cache");
    }

    public static boolean isDirReady(File dir) {
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }
}
