// Stand-in for OkGo 3.x (not served by any registry): the file helpers the app calls.
package com.lzy.okgo.utils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public class IOUtils {

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /** Makes the folder (and its parents), first deleting a file that stands at its path. */
    public static boolean createFolder(File targetFolder) {
        if (targetFolder.exists()) {
            if (targetFolder.isDirectory()) return true;
            targetFolder.delete();
        }
        return targetFolder.mkdirs();
    }

    /** Deletes the file, or the folder with all it holds. */
    public static boolean delFileOrFolder(File file) {
        if (file == null || !file.exists()) return true;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delFileOrFolder(child);
        }
        return file.delete();
    }
}
