// Plain stand-in for the Umeng Share SDK (a share service; not served by any registry): the app keys of the share
// platforms; the stand-in shares to none, so they are not used.
package com.umeng.socialize;

public class PlatformConfig {
    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
    }
}
