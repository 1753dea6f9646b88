/*
 * Inflates the control layout into itself and routes every click through onClick. The play and
 * full-screen buttons drive the attached IjkVideoView directly. Any other wired view, such as the
 * screenshot and direction buttons once setUp has been called, goes to the listener set by
 * setOnAllClickEvents. IjkVideoView.setVideoController supplies the video view.
 */
package com.hm.library.player.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hm.library.player.IjkVideoView;
import com.valsario.jianyitong.R;

/**
 * The controls over the video: title, play/pause, full screen, and the screenshot and direction
 * buttons, whose clicks go to one listener.
 */
public class StandardVideoController extends FrameLayout implements View.OnClickListener {

    public interface OnClickEventListener {

        void onClickEvent(View v);
    }

    private IjkVideoView videoView;
    private OnClickEventListener onClickEventListener;
    private final TextView titleView;
    private final ImageView playButton;
    private final ImageView fullScreenButton;

    public StandardVideoController(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_standard_video_controller, this, true);
        titleView = findViewById(R.id.video_title);
        playButton = findViewById(R.id.video_play);
        fullScreenButton = findViewById(R.id.video_fullscreen);
        playButton.setOnClickListener(this);
        fullScreenButton.setOnClickListener(this);
    }

    /**
     * Wires the screenshot and direction buttons to the click listener.
     */
    public void setUp() {
        findViewById(R.id.image_Screenshot).setOnClickListener(this);
        findViewById(R.id.control_direction).setOnClickListener(this);
    }

    public void setOnAllClickEvents(OnClickEventListener listener) {
        this.onClickEventListener = listener;
    }

    public ImageView getfullScreenButton() {
        return fullScreenButton;
    }

    public void setVideoView(IjkVideoView videoView) {
        this.videoView = videoView;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void onClick(View v) {
        // Play toggles on the player's live state rather than a stored one, so it stays in step
        // when playback was paused elsewhere.
        if (v.getId() == R.id.video_play && videoView != null) {
            if (videoView.isPlaying()) {
                videoView.pause();
            } else {
                videoView.start();
            }
        } else if (v.getId() == R.id.video_fullscreen && videoView != null) {
            if (videoView.isFullScreen()) {
                videoView.exitFullScreen();
            } else {
                videoView.enterFullScreen();
            }
        } else if (onClickEventListener != null) {
            onClickEventListener.onClickEvent(v);
        }
    }
}
