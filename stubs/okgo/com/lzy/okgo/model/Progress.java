// Stand-in for OkGo 3.x (not served by any registry): the progress of an upload or a download, with
// the download states that OkServer's tasks pass through.
package com.lzy.okgo.model;

public class Progress {
    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String folder;
    public String filePath;
    public String fileName;
    public float fraction;
    public long totalSize = -1;
    public long currentSize;
    public int status = NONE;
    public Throwable exception;
    private long lastRefreshTime;

    /** Counts bytes just moved; true when listeners should hear of it: at most every 300 ms, and at the end. */
    public boolean addSize(long bytes) {
        currentSize += bytes;
        fraction = totalSize > 0 ? (float) currentSize / totalSize : 0;
        long now = System.nanoTime() / 1000000;
        if (now - lastRefreshTime < 300 && currentSize != totalSize) return false;
        lastRefreshTime = now;
        return true;
    }

    @Override
    public String toString() {
        return "Progress{fraction=" + fraction + ", totalSize=" + totalSize + ", currentSize=" + currentSize
                + ", status=" + status + ", filePath=" + filePath + "}";
    }
}
