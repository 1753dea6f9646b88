/*
 * Writes debug, error and info messages to logcat under the "DKPlayer" tag only after
 * setEnabled(true); until then every call is dropped. The switch is DKLog's own private flag, so
 * DebugConfig.enabled has no effect on it. Each method first lets an installed patch take over
 * through PatchProxy.
 */
package com.hm.library.player.storage;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DKLog {
    private static final String TAG = "DKPlayer";
    /**
     * Static, so one setEnabled call turns logging on or off for every caller in the process.
     */
    private static boolean enabled = false;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void setEnabled(boolean enabled) {
        DKLog.enabled = enabled;
    }

    public static void debug(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, null, changeQuickRedirect, true, 305,
                new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{message}, null, changeQuickRedirect, true, 305,
                    new Class[]{String.class}, void.class);
            return;
        }
        // Callers still build the message when logging is off; only the Log call is skipped.
        if (enabled) {
            Log.d(TAG, message);
        }
    }

    public static void error(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, null, changeQuickRedirect, true, 306,
                new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{message}, null, changeQuickRedirect, true, 306,
                    new Class[]{String.class}, void.class);
            return;
        }
        if (enabled) {
            Log.e(TAG, message);
        }
    }

    public static void info(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, null, changeQuickRedirect, true, 307,
                new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{message}, null, changeQuickRedirect, true, 307,
                    new Class[]{String.class}, void.class);
            return;
        }
        if (enabled) {
            Log.i(TAG, message);
        }
    }
}
