/*
 * Holds the SDK's empty-string check and its Base64 helpers, built on Android's Base64.
 */
package cn.org.bjca.signet.helper.utils;

import android.util.Base64;

/**
 * String helpers of the signing SDK.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String value) {
        // A null string counts as empty.
        return value == null || value.length() == 0;
    }

    public static String base64Encode(byte[] data) {
        // NO_WRAP puts the whole encoding on one line, with no line breaks.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] base64Decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
