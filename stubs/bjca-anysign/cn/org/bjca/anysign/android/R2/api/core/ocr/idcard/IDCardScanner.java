// Plain stand-in for the BJCA AnySign ID-card scanner (a native card-reading engine; not served by any
// registry): the engine is not available, so starting it and setting its parameter do nothing, and it
// has no copyright text to give.
package cn.org.bjca.anysign.android.R2.api.core.ocr.idcard;

import android.content.Context;

public class IDCardScanner {
    public IDCardScanner() {
    }

    public static void SetParam(String param, int type) {
    }

    public String GetTheIDcardEngineCopyrightInfo() {
        return null;
    }

    public void initengine(Context context) {
    }
}
