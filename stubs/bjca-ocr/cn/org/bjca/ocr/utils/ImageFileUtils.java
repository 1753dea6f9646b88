// Plain stand-in for the BJCA live-face check SDK (a camera face check; not served by any registry):
// file helpers for saving the check's images.
package cn.org.bjca.ocr.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageFileUtils {
    private ImageFileUtils() {
    }

    public static boolean createDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean saveBytes(byte[] data, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
