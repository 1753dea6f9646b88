// Stand-in for Robust's hot-fix runtime (not served by any registry). Robust's Gradle plugin writes a hash
// of the APK into its assets as "robust.apkhash"; this reads it, and answers "" where the build wrote none.
package com.meituan.robust;

import android.content.Context;

import java.io.InputStream;
import java.util.Scanner;

public final class RobustApkHashUtils {
    private RobustApkHashUtils() {
    }

    public static String readRobustApkHash(Context context) {
        try (InputStream in = context.getAssets().open("robust.apkhash"); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").hasNext() ? s.next().trim() : "";
        } catch (Exception e) {
            return "";
        }
    }
}
