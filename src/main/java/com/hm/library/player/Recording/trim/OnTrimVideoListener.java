package com.hm.library.player.Recording.trim;

/**
 * Told when the trimmer starts cutting, has written the cut video, or was cancelled.
 */
public interface OnTrimVideoListener {

    void onTrimStarted();

    void onTrimFinished(String url);

    void onCancel();
}
