// Plain stand-in for the BJCA live-face check SDK (a camera face check; not served by any registry):
// keeps the licence and the callback, and starts the check screen for a result. The screen
// (LiveActivity) checks nothing, so the callback is never called and the licence never read.
package cn.org.bjca.ocr.core;

import android.app.Activity;
import android.content.Intent;

import cn.org.bjca.ocr.callback.LiveCallback;

import java.util.List;

public class LiveCheckLauncher {
    public static String license;
    public static boolean enabled;
    public static LiveCallback callback;

    public void configure(List<Integer> actions, int setting1, boolean setting2, boolean setting3, int setting4) {
        // the stand-in has no face check to set up
    }

    public static void startLiveCheck(Activity activity, Class<? extends Activity> checkActivity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, checkActivity), requestCode);
    }
}
