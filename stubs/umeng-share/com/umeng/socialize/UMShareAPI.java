// Plain stand-in for the Umeng Share SDK (a share service; not served by any registry): the SDK's per-app handle;
// the stand-in holds nothing, so release() has nothing to free.
package com.umeng.socialize;

import android.content.Context;

public class UMShareAPI {
    private static final UMShareAPI instance = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return instance;
    }

    public void release() {
    }
}
