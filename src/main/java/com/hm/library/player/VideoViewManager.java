/*
 * Process-wide holder for the one IjkVideoView currently in use, so other code can query, pause or
 * release it without holding its own reference. getInstance() creates the singleton lazily with
 * double-checked locking, setVideoView() registers a view, and release() both releases the player
 * and forgets it. Methods that act on the view tolerate a null view by doing nothing or returning
 * false.
 */
package com.hm.library.player;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VideoViewManager {
    
    public static ChangeQuickRedirect changeQuickRedirect;

    private static VideoViewManager instance;

    private IjkVideoView videoView;

    private VideoViewManager() {
    }

    public static VideoViewManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 254, null, VideoViewManager.class)) {
            return (VideoViewManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 254, null, VideoViewManager.class);
        }

        if (instance == null) {
            // The second null check inside the class lock stops two threads that both saw null
            // from creating two managers.
            synchronized (VideoViewManager.class) {
                if (instance == null) {
                    instance = new VideoViewManager();
                }
            }
        }
        return instance;
    }

    public IjkVideoView getVideoView() {
        return videoView;
    }

    public boolean isVideoPlaying() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 257, null, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 257, null, Boolean.TYPE)).booleanValue();
        }

        return videoView != null && videoView.isPlaying();
    }

    public void release() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 255, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 255, null, Void.TYPE);
            return;
        }
        if (videoView != null) {
            // Clearing the field after release means later pause and playing checks skip the
            // released view until setVideoView() is called again.
            videoView.release();
            videoView = null;
        }
    }

    public void setVideoView(IjkVideoView videoView) {
        this.videoView = videoView;
    }

    public void pauseVideo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 256, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 256, null, Void.TYPE);
            return;
        }
        if (videoView != null) {
            videoView.pause();
        }
    }

}
