/*
 * Wraps the native IdCardDetect calls behind a single lazily created instance. init stores the
 * native handle that detect and release then pass back, so init must run first; each native return
 * goes through normalizeResult before reaching the caller.
 */
package app.idcard;

import android.content.Context;

import cn.cloudwalk.jni.IdCardDetect;

public class IdCardDetector
{
    private static final String TAG = "yc_IDCardSDK";

    IdCardDetect detector;

    static IdCardDetector instance;

    /**
     * Holds the value from cwCreateIDCardDetectorFromMem; it stays 0 until init runs.
     */
    int handle;

    private IdCardDetector(){
        detector = IdCardDetect.a();
    }

    private int normalizeResult(String func, int sfRet) {
        Logger.logError("ret", func + "变换前sfRet=" + sfRet);
        int ret;
        // Values 0 through 20000 become 0, and anything else becomes its absolute value: 5 gives
        // 0, -7 gives 7, 20001 gives 20001.
        if (sfRet >= 0 && sfRet <= 20000) { // 20000开始为APP异常使用等。
            ret = 0;
        } else {
            ret = Math.abs(sfRet);
        }
        Logger.logError("ret", func + "变换后ret=" + ret);
        return ret;
    }

    public static IdCardDetector getInstance(Context context)
    {
        if (instance == null) {
            instance = new IdCardDetector();
        }
        return instance;
    }

    public int detect(byte[] bitmap, cn.cloudwalk.jni.c_2 callback) {
        int sfRet= IdCardDetect.cwIDCardDetect(handle, bitmap, callback);
        return normalizeResult("cwIDCardDetect", sfRet);
    }

    public int init(String IDDetectModelFileName) {
        // 调用到检测模型

        handle = IdCardDetect.cwCreateIDCardDetectorFromMem(IDDetectModelFileName);
        int sfRet = handle;
         return normalizeResult("cwInit", sfRet);

    }



    public int release()
    {
        int sfRet = IdCardDetect.cwReleaseIDCardDetector(handle);
        return normalizeResult("cwRelease", sfRet);
    }
}
