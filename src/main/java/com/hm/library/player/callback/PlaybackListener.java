/*
 * Callback for receiving playback status codes and progress values.
 */
package com.hm.library.player.callback;

public interface PlaybackListener {

    void onStatusChanged(int status);

    void onProgressChanged(int progress);
}
