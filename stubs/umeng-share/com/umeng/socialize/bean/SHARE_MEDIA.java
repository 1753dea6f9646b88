// Plain stand-in for the Umeng Share SDK (a share service; not served by any registry): the share platforms that
// the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
