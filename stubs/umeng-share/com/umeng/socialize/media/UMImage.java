// Plain stand-in for the Umeng Share SDK (a share service; not served by any registry): an image to share, from a
// drawable resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final int resourceId;

    public UMImage(Context context, int resourceId) {
        this.resourceId = resourceId;
    }
}
