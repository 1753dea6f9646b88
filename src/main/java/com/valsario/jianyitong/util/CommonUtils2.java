/*
 * A second set of static helpers: the installed version name, a guard against fast repeated
 * taps, a date text, and saving a screenshot bitmap as a JPEG file in the app's cache folder.
 */
package com.valsario.jianyitong.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommonUtils2 {

    private static long lastClickTime;

    /**
     * The versionName of the installed package, or "" when the package manager can't find it.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * True when this call comes less than 500 ms after the previous one that was let through.
     */
    public static synchronized boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Writes the bitmap as a JPEG of quality 80 to a new file in the cache folder and returns it.
     */
    public static File compressAndSaveToCache(Bitmap bitmap, Context context) {
        File file = new File(context.getCacheDir(), "screenshot_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
