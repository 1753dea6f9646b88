/*
 * When the device supports ffmpeg, runs it and lets the library drive the handler. Otherwise it
 * copies the file on the calling thread and calls the same handler itself: onStart, then onSuccess
 * or onFailure, then onFinish.
 */
package com.hm.library.player.videopick.listener;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import nl.bravobit.ffmpeg.ExecuteBinaryResponseHandler;
import nl.bravobit.ffmpeg.FFmpeg;

/**
 * Compresses a video with ffmpeg (H.264, smaller size and bit rate). Where the device has no
 * ffmpeg, the video is copied unchanged to the output path.
 */
public class VideoCompressor {

    public static void compress(Context context, String inputPath, String outputPath,
                                ExecuteBinaryResponseHandler handler) {
        FFmpeg ffmpeg = FFmpeg.getInstance(context);
        if (ffmpeg.isSupported()) {
            // -y overwrites an existing output file. CRF 28 with the ultrafast preset favours
            // encoding speed and small size over quality.
            ffmpeg.execute(new String[]{"-y", "-i", inputPath, "-vcodec", "libx264", "-crf", "28", "-preset",
                    "ultrafast", "-acodec", "aac", outputPath}, handler);
            return;
        }
        handler.onStart();
        try (InputStream in = new FileInputStream(inputPath); OutputStream out = new FileOutputStream(new File(outputPath))) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            handler.onSuccess(outputPath);
        } catch (Exception e) {
            handler.onFailure(e.getMessage());
        }
        handler.onFinish();
    }
}
