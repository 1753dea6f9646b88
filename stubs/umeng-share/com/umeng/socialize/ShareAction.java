// Plain stand-in for the Umeng Share SDK (a share service; not served by any registry): the share panel and the
// WeChat apps it hands the content to are not available, so open() shows nothing, shares nothing and
// reports the failure to the callback's onError (no platform was chosen, so that argument is null).
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

public class ShareAction {
    private final Activity activity;
    private UMWeb media;
    private SHARE_MEDIA[] displayList;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... displayList) {
        this.displayList = displayList;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void open(ShareBoardConfig config) {
        if (callback != null) {
            callback.onError(null, new Throwable("share panel not available"));
        }
    }
}
