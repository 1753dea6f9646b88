/*
 * Serializable pair of a file path and a time value, with a toString() for logging.
 */
package com.hm.library.player.Recording.VideoClipping;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class VideoEditInfo implements Serializable {
    
    public static ChangeQuickRedirect changeQuickRedirect;

    public String path;

    public long time;

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 123, null, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 123, null, String.class);
        }

        // Both fields are quoted in the output: path "/a.jpg" and time 5 print as
        // VideoEditInfo{path='/a.jpg', time='5'}.
        return "VideoEditInfo{" + "path='" + path + '\'' + ", time='" + time + '\'' + '}';
    }
}
