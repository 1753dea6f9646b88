package cn.org.bjca.signet;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signing SDK's settings on this device: the lasting values (app id, access tokens, user
 * names, flags) and the temporary values of one running flow (ID-card data, live-check image).
 */
public final class SignetPrefs {

    private static final String PREFS_NAME = "signet_prefs";
    private static final String TEMP_PREFS_NAME = "signet_temp_prefs";

    private SignetPrefs() {
    }

    private static SharedPreferences prefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The value stored under key, or "" when there is none.
     */
    public static String getString(Context context, String key) {
        return prefs(context, PREFS_NAME).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        prefs(context, PREFS_NAME).edit().putString(key, value).commit();
    }

    public static String getTempString(Context context, String key) {
        return prefs(context, TEMP_PREFS_NAME).getString(key, "");
    }

    public static void putTempString(Context context, String key, String value) {
        prefs(context, TEMP_PREFS_NAME).edit().putString(key, value).commit();
    }

    /**
     * A request is valid when its type is named and the SDK was given an app id.
     */
    public static boolean isRequestValid(String requestType, Activity activity) {
        return requestType != null && requestType.length() > 0 && getString(activity, "KEY_APP_ID").length() > 0;
    }
}
