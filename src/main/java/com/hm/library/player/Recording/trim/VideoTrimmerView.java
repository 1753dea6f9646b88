/*
 * Builds its interface in code: a weighted VideoView, a range label, two seek bars holding the
 * start and end in milliseconds, and cancel and finish buttons. initVideoByUri has to run first,
 * because it reads the duration, sets both bars' maximum, selects the opening part and starts
 * playback. Finishing passes the range in microseconds to a VideoClipThread that writes into the
 * edit folder. clipHandler then reports the outcome to the listener on the main thread, and
 * onDestroy cancels any running clip.
 */
package com.hm.library.player.Recording.trim;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.hm.library.player.Recording.VideoClipping.VideoClipThread;
import com.hm.library.player.Recording.VideoClipping.media.MediaFileUtils;
import com.hm.library.player.Recording.VideoClipping.media.MediaInfo;
import com.hm.library.player.Recording.VideoClipping.media.VideoClipper;

import java.io.File;

/**
 * Trims a video: plays it, lets the user pick the start and the end (at first the opening five
 * seconds), and on "完成" cuts that part into a new file in the edit folder.
 */
public class VideoTrimmerView extends LinearLayout {

    /**
     * Initial end of the selection; a video shorter than this is selected whole.
     */
    private static final long DEFAULT_LENGTH_MS = 5000;

    private final VideoView videoView;
    private final SeekBar startBar;
    private final SeekBar endBar;
    private final TextView rangeText;
    private OnTrimVideoListener onTrimVideoListener;
    private Uri videoUri;
    private boolean restoreState;
    private VideoClipThread clipThread;

    /**
     * Tied to the main looper so the listener is called on the interface thread even though the
     * clip thread sends the messages. Any message other than MSG_CLIP_FINISHED, including a
     * cancelled clip, reaches the listener as onCancel.
     */
    private final Handler clipHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (onTrimVideoListener == null) {
                return;
            }
            if (msg.what == VideoClipper.MSG_CLIP_FINISHED) {
                onTrimVideoListener.onTrimFinished((String) msg.obj);
            } else {
                onTrimVideoListener.onCancel();
            }
        }
    };

    public VideoTrimmerView(Context context) {
        this(context, null);
    }

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        videoView = new VideoView(context);
        // Height 0 with weight 1 gives the video whatever space the label, bars and buttons leave.
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        rangeText = new TextView(context);
        rangeText.setGravity(Gravity.CENTER);
        addView(rangeText);
        startBar = new SeekBar(context);
        endBar = new SeekBar(context);
        addView(startBar);
        addView(endBar);
        SeekBar.OnSeekBarChangeListener rangeListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Keeps start at or below end: dragging the start past the end pushes the end
                // along, and dragging the end before the start pulls the start back. Those
                // setProgress calls come back here with fromUser false, so they do not cascade.
                if (fromUser && seekBar == startBar && progress > endBar.getProgress()) {
                    endBar.setProgress(progress);
                } else if (fromUser && seekBar == endBar && progress < startBar.getProgress()) {
                    startBar.setProgress(progress);
                }
                if (fromUser) {
                    // The preview always jumps to the start point, whichever bar the user moved.
                    videoView.seekTo(startBar.getProgress());
                }
                showRange();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        startBar.setOnSeekBarChangeListener(rangeListener);
        endBar.setOnSeekBarChangeListener(rangeListener);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> {
            if (onTrimVideoListener != null) {
                onTrimVideoListener.onCancel();
            }
        });
        Button finish = new Button(context);
        finish.setText("完成");
        finish.setOnClickListener(v -> trim());
        buttons.addView(cancel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(finish, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(buttons);
    }

    private void showRange() {
        // Bar values are milliseconds, so dividing by 1000 truncates to whole seconds; 65400 shows
        // as 01:05.
        rangeText.setText(TimeFormatter.formatDuration(startBar.getProgress() / 1000) + " - "
                + TimeFormatter.formatDuration(endBar.getProgress() / 1000));
    }

    public void setOnTrimVideoListener(OnTrimVideoListener onTrimVideoListener) {
        this.onTrimVideoListener = onTrimVideoListener;
    }

    public void initVideoByUri(Uri videoUri) {
        this.videoUri = videoUri;
        // MediaInfo reads the URI's path as a file path and reports "0" if that fails, which
        // leaves both bars with a maximum of 0.
        int duration = (int) Long.parseLong(new MediaInfo(videoUri.getPath()).getDuration());
        startBar.setMax(duration);
        endBar.setMax(duration);
        startBar.setProgress(0);
        // For example, a 3200 ms video ends its selection at 3200 and a 60000 ms one at 5000.
        endBar.setProgress((int) Math.min(duration, DEFAULT_LENGTH_MS));
        showRange();
        videoView.setVideoURI(videoUri);
        videoView.start();
    }

    private void trim() {
        if (onTrimVideoListener != null) {
            onTrimVideoListener.onTrimStarted();
        }
        videoView.pause();
        // The millisecond timestamp in the name keeps successive trims from overwriting each
        // other.
        String outputPath = MediaFileUtils.getEditVideoDir(getContext()) + File.separator + "trim_"
                + System.currentTimeMillis() + ".mp4";
        // The bars hold milliseconds and the clipper takes microseconds, hence * 1000L. The long
        // literal keeps the product from overflowing int: 5000 ms becomes 5000000 µs.
        clipThread = new VideoClipThread(videoView.getWidth(), videoView.getHeight(), clipHandler,
                videoUri.getPath(), outputPath, startBar.getProgress() * 1000L, endBar.getProgress() * 1000L,
                VideoClipThread.DEFAULT_MODE);
        clipThread.start();
    }

    public void onVideoPause() {
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    /**
     * Whether playing resumes from where it paused when the screen comes back.
     */
    public void setRestoreState(boolean restoreState) {
        this.restoreState = restoreState;
    }

    /**
     * Cancels the clip first so its loop stops writing. Removing queued messages drops results
     * that have already been posted but not yet delivered.
     */
    public void onDestroy() {
        if (clipThread != null) {
            clipThread.cancel();
        }
        videoView.stopPlayback();
        clipHandler.removeCallbacksAndMessages(null);
    }
}
