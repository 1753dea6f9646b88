/*
 * Routes log output to BuglyLog only while the static enabled switch is on, and reports per-second
 * frame and algorithm counts.
 */
package app.idcard;

import com.tencent.bugly.crashreport.BuglyLog;

public class Logger{

    public static boolean enabled;
    public static int frameCount = 0, algorithmCount = 0;

    private static long lastTickMillis = 0;

    protected static void logPerSecond() {
        // The first call only sets the baseline, so the first report comes at least 1000 ms later;
        // after each report both counters are zeroed.
        if (lastTickMillis == 0) {
            lastTickMillis = System.currentTimeMillis();
        }
        if (System.currentTimeMillis() - lastTickMillis >= 1000) {
            lastTickMillis = System.currentTimeMillis();
            String log = "每秒:" + frameCount + "算法:" + algorithmCount;
            Logger.logError("TestLog", log);

            frameCount = 0;
            algorithmCount = 0;
        }
    }


    protected static void logError(String tag, String log){
        if(enabled) {
            BuglyLog.e(tag, log);
        }
    }

    protected static void logDebug(String tag, String log){
        if(enabled) {
            BuglyLog.d(tag, log);
        }
    }

    public static void setEnabled(boolean mEnabled){
        enabled=mEnabled;
    }

}
