package com.hm.library.player.Recording.VideoClipping.media;

import android.media.MediaMetadataRetriever;

/**
 * What the platform reads from a video file: its duration in milliseconds, as text ("0" when the
 * file cannot be read).
 */
public class MediaInfo {

    private final String path;

    public MediaInfo(String path) {
        this.path = path;
    }

    public String getDuration() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? "0" : duration;
        } catch (Exception e) {
            return "0";
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
