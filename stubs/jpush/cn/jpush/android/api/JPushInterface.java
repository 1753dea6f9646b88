// Plain stand-in for the JPush SDK (a push service; not served by any registry): the stand-in never connects
// to JPush's servers, so no registration, alias or message ever comes from it; the app's push receivers
// get only what is broadcast to them directly. Starting, stopping and settings change nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private JPushInterface() {
    }

    public static void setDebugMode(boolean debugMode) {
    }

    public static void init(Context context) {
    }

    public static void stopPush(Context context) {
    }

    public static void resumePush(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void setLatestNotificationNumber(Context context, int maxNum) {
    }
}
