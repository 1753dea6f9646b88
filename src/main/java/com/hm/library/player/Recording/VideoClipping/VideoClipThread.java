/*
 * Runs one VideoClipper clip job on its own thread. The constructor stores the input and output
 * paths, the time range and the quality, and builds the clipper from the width, height and
 * Handler. start() then makes run() call clip() with those stored values. cancel() may be called
 * from another thread and is forwarded to the clipper.
 */
package com.hm.library.player.Recording.VideoClipping;

import android.os.Handler;

import com.hm.library.player.Recording.VideoClipping.media.VideoClipper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VideoClipThread extends Thread {

    public static ChangeQuickRedirect changeQuickRedirect;

    private VideoClipper clipper;
    private String inputPath;
    private String outputPath;
    private long startTime;
    private long endTime;
    private int quality;

    public static final int DEFAULT_MODE = 0;

    public VideoClipThread(int width, int height, Handler handler, String inputPath, String outputPath, long startTime, long endTime, int quality) {
        this.inputPath = inputPath;
        this.outputPath = outputPath;
        this.startTime = startTime;
        this.endTime = endTime;
        this.quality = quality;
        clipper = new VideoClipper(width, height, handler);
    }

    public void cancel(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 97, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 97, null, Void.TYPE);
            return;
        }
        if (clipper != null){
            clipper.cancel();
        }
    }

    @Override
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 96, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 96, null, Void.TYPE);
            return;
        }
        // The thread was built without a Runnable, so super.run() does nothing; the actual work is
        // the clip() call below, which runs on this thread.
        super.run();
        clipper.clip(inputPath, outputPath, startTime, endTime, quality);
    }
}
