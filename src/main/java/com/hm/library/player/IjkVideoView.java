/*
 * Wraps a platform VideoView that fills this frame, with an optional StandardVideoController laid
 * over it; the controller calls back into start, pause and the full-screen methods. Full screen is
 * a flag plus an orientation and system-UI change on the hosting Activity, which is found by
 * unwrapping the context. getScreenshot reads the frame at the current position from the URL given
 * to setUrl. If no frame is obtained, it draws this view into a bitmap instead.
 */
package com.hm.library.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.hm.library.player.ui.StandardVideoController;

import java.util.HashMap;

/**
 * The video player view: plays the URL with the platform's VideoView under the controller's
 * controls, goes full screen in landscape and takes screenshots of the current frame.
 */
public class IjkVideoView extends FrameLayout {

    /**
     * Added in the constructor before any controller, so a controller added later draws on top of
     * the video.
     */
    private final VideoView videoView;
    private StandardVideoController controller;
    private PlayerConfig playerConfig;
    private String url;
    private String title;
    private int screenScale;
    private boolean fullScreen;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
    }

    public void setPlayerConfig(PlayerConfig playerConfig) {
        this.playerConfig = playerConfig;
    }

    /**
     * Kept with the view; the platform view scales the video to fit.
     */
    public void setScreenScale(int screenScale) {
        this.screenScale = screenScale;
    }

    /**
     * Removes the previous controller so only one overlay stays attached. It then passes this view
     * and the current title to the new one, so a title set earlier still shows.
     */
    public void setVideoController(StandardVideoController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        controller.setVideoView(this);
        controller.setTitle(title);
        addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setUrl(String url) {
        this.url = url;
        videoView.setVideoPath(url);
    }

    public void setTitle(String title) {
        this.title = title;
        if (controller != null) {
            controller.setTitle(title);
        }
    }

    public void start() {
        videoView.start();
    }

    /**
     * Starts playing once the view is laid out.
     */
    public void postStart() {
        post(this::start);
    }

    public void pause() {
        videoView.pause();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public void release() {
        videoView.stopPlayback();
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * Walks ContextWrapper base contexts until it reaches an Activity. It returns null when there
     * is none, and in that case the full-screen methods only flip the flag.
     */
    private Activity activity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    public void startFullScreen() {
        enterFullScreen();
    }

    public void enterFullScreen() {
        // The flag is set even without an Activity, so isFullScreen always reflects the last enter
        // or exit call.
        fullScreen = true;
        Activity activity = activity();
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    public void exitFullScreen() {
        fullScreen = false;
        Activity activity = activity();
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    /**
     * The frame at the current position; where the source cannot be read frame by frame (a live
     * stream), what the view shows.
     */
    public Bitmap getScreenshot() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // URLs starting with http use the overload that takes a headers map; anything else is
            // passed as a local path.
            if (url.startsWith("http")) {
                retriever.setDataSource(url, new HashMap<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            // getCurrentPosition is in milliseconds and getFrameAtTime takes microseconds, hence
            // the factor of 1000: 2500 ms becomes 2500000 µs. OPTION_CLOSEST asks for the nearest
            // frame rather than only a sync frame.
            Bitmap frame = retriever.getFrameAtTime(videoView.getCurrentPosition() * 1000L,
                    MediaMetadataRetriever.OPTION_CLOSEST);
            if (frame != null) {
                return frame;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This fallback also covers a null url, whose startsWith throws inside the try. The size
        // is clamped to at least 1 pixel because createBitmap rejects a width or height of 0,
        // which is what a view that has not been laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
