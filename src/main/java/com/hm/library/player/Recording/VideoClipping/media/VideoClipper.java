/*
 * Copies samples from every track of the input into an MP4 muxer, from the sync sample at or
 * before startTime up to endTime, shifting timestamps so the clip starts at zero. clip runs on the
 * calling thread, and cancel from another thread stops the copy loop through the volatile flag.
 * The handler gets MSG_CLIP_FINISHED with the output path on success. A cancelled run or an
 * exception sends MSG_CLIP_FAILED.
 */
package com.hm.library.player.Recording.VideoClipping.media;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;

import java.nio.ByteBuffer;

/**
 * Cuts the part between two times (microseconds) out of a video into a new MP4 file, copying the
 * tracks' samples without re-encoding. The handler gets message 1 with the output path when done,
 * or message -1 with the error.
 */
public class VideoClipper {

    public static final int MSG_CLIP_FINISHED = 1;
    public static final int MSG_CLIP_FAILED = -1;

    private final int width;
    private final int height;
    private final Handler handler;
    private volatile boolean cancelled;

    public VideoClipper(int width, int height, Handler handler) {
        this.width = width;
        this.height = height;
        this.handler = handler;
    }

    public void cancel() {
        cancelled = true;
    }

    public void clip(String inputPath, String outputPath, long startTime, long endTime, int quality) {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(inputPath);
            muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Maps each extractor track index to its muxer track index. Because every track is
            // selected, samples arrive interleaved and each one is routed by getSampleTrackIndex.
            int[] trackMap = new int[extractor.getTrackCount()];
            // Starts at 1 MiB and grows to the largest KEY_MAX_INPUT_SIZE any track declares, so
            // one sample always fits in the buffer.
            int bufferSize = 1024 * 1024;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                extractor.selectTrack(i);
                trackMap[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            // Has to come after every addTrack call, because MediaMuxer accepts no tracks once
            // started.
            muxer.start();
            // Lands on the previous sync sample so the clip opens on a decodable frame. startTime
            // is then reset to that sample's time so the first written sample gets timestamp 0.
            // For example, a 3 s start with sync samples every 2 s begins at 2 s.
            extractor.seekTo(startTime, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            startTime = extractor.getSampleTime();
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (!cancelled) {
                info.size = extractor.readSampleData(buffer, 0);
                // readSampleData returns a negative size at the end of the stream; a sample later
                // than endTime also ends the loop.
                if (info.size < 0 || extractor.getSampleTime() > endTime) {
                    break;
                }
                info.offset = 0;
                info.presentationTimeUs = extractor.getSampleTime() - startTime;
                info.flags = extractor.getSampleFlags();
                // Samples from other tracks that lie before the new start would get negative
                // timestamps, so they are skipped.
                if (info.presentationTimeUs >= 0) {
                    muxer.writeSampleData(trackMap[extractor.getSampleTrackIndex()], buffer, info);
                }
                extractor.advance();
            }
            muxer.stop();
            if (handler != null) {
                // A cancelled run still stops the muxer and sends the output path, but under
                // MSG_CLIP_FAILED.
                handler.obtainMessage(cancelled ? MSG_CLIP_FAILED : MSG_CLIP_FINISHED, outputPath).sendToTarget();
            }
        } catch (Exception e) {
            if (handler != null) {
                handler.obtainMessage(MSG_CLIP_FAILED, e.getMessage()).sendToTarget();
            }
        } finally {
            extractor.release();
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
