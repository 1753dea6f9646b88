/*
 * Callback for player lifecycle events: prepared, video size, start, progress, completion.
 */
package com.hm.library.player.callback;

public interface PlayerEventListener {
    void onPrepared();
    void onSizeChanged(int mVideoWidth, int mVideoHeight);
    void onStart();
    void onProgressUpdate(int progress, int duration);
    void onCompletion();
}
