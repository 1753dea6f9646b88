// Stand-in for OkServer 2.x (com.lzy.net:okserver, not served by any registry): the download manager:
// one task per tag, run in a thread pool, saving into a folder (the storage's download folder until set).
package com.lzy.okserver;

import android.os.Environment;

import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.IOUtils;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class OkDownload {
    private static final OkDownload INSTANCE = new OkDownload();

    private final Map<String, DownloadTask> taskMap = new ConcurrentHashMap<>();
    private final ThreadPoolExecutor threadPool =
            new ThreadPoolExecutor(3, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    private String folder = Environment.getExternalStorageDirectory() + File.separator + "download" + File.separator;

    private OkDownload() {
    }

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    /** The task of this tag, made (with status NONE) when there is none yet. */
    public static DownloadTask request(String tag, Request<File, ? extends Request> request) {
        DownloadTask task = INSTANCE.taskMap.get(tag);
        if (task == null) {
            task = new DownloadTask(request);
            INSTANCE.taskMap.put(tag, task);
        }
        return task;
    }

    public String getFolder() {
        return folder;
    }

    public OkDownload setFolder(String folder) {
        this.folder = folder;
        IOUtils.createFolder(new File(folder));
        return this;
    }

    /** The pool that runs the downloads; its core size is how many run at once. */
    public ThreadPoolExecutor getThreadPool() {
        return threadPool;
    }

    public DownloadTask getTask(String tag) {
        return taskMap.get(tag);
    }

    /** Forgets the task of this tag, so the next request for the tag starts afresh. */
    public DownloadTask removeTask(String tag) {
        return taskMap.remove(tag);
    }

    /** Stops and forgets every task, deleting their files when isDeleteFile. */
    public void removeAll(boolean isDeleteFile) {
        for (DownloadTask task : new ArrayList<>(taskMap.values())) {
            task.remove(isDeleteFile);
        }
        taskMap.clear();
    }
}
