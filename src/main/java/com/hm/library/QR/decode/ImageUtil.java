/*
 * Turns a picked image's Uri into a readable file path, trying three ways in order. A file-scheme
 * Uri yields its own path. A content Uri yields the media store's DATA column when that file can
 * be read. Otherwise the stream is copied into the app's cache directory. Null comes back for a
 * null Uri or a failed copy.
 */
package com.hm.library.QR.decode;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The file path of a picked picture: the file itself, the media store's path, or else a copy in
 * the app's cache.
 */
public class ImageUtil {

    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA},
                null, null, null)) {
            // Only the first row is used, and a stored path is accepted only when the file can
            // actually be read.
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // nanoTime gives each copy its own file name under the cache directory.
        File copy = new File(context.getCacheDir(), "qr_" + System.nanoTime());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            // read returns -1 at the end of the stream, which ends the loop. A null stream from
            // openInputStream throws here and is caught, so null is returned.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
