// Stand-in for OkServer 2.x (not served by any registry): one download, run in OkDownload's pool. It
// writes the response of its OkGo request to the folder under its file name (the URL's last segment
// unless set) and tells its listeners on the main thread: onStart and onProgress (WAITING), onProgress
// while LOADING, then onFinish or onError; pause and restart stop it.
package com.lzy.okserver.download;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.IOUtils;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class DownloadTask {
    public Progress progress;
    private final Request<File, ? extends Request> request;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    // The run now going on; a paused, restarted or removed run sees it changed and stops.
    private volatile Runnable running;

    public DownloadTask(Request<File, ? extends Request> request) {
        this.request = request;
        progress = new Progress();
        progress.folder = OkDownload.getInstance().getFolder();
        progress.status = Progress.NONE;
    }

    public DownloadTask fileName(String fileName) {
        if (!TextUtils.isEmpty(fileName)) progress.fileName = fileName;
        return this;
    }

    /** OkServer stores the task in its database, which only its restore() reads back; no caller restores. */
    public DownloadTask save() {
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) listeners.put(listener.tag, listener);
        return this;
    }

    public void unRegister(DownloadListener listener) {
        listeners.remove(listener.tag);
    }

    public void unRegister(String tag) {
        listeners.remove(tag);
    }

    /** Starts again from nothing, whatever the state. */
    public void restart() {
        pause();
        if (progress.filePath != null) IOUtils.delFileOrFolder(new File(progress.filePath));
        progress.status = Progress.NONE;
        progress.currentSize = 0;
        progress.fraction = 0;
        progress.exception = null;
        start();
    }

    public void pause() {
        Runnable run = running;
        if (run == null) return;
        running = null;
        OkDownload.getInstance().getThreadPool().remove(run);
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            progress.status = Progress.PAUSE;
            post(Progress.PAUSE, null);
        }
    }

    /**
     * OkServer's remove also drops the task from OkDownload's map and its database; this stub
     * leaves it in the map, so a later OkDownload.request for the tag returns this same task.
     */
    public void remove(boolean isDeleteFile) {
        pause();
        if (isDeleteFile && progress.filePath != null) IOUtils.delFileOrFolder(new File(progress.filePath));
        post(-1, null);
    }

    /**
     * Private here and unchecked; OkServer's start() is public and throws IllegalStateException
     * unless save() stored the task first.
     */
    private void start() {
        progress.status = Progress.WAITING;
        post(Progress.WAITING, null);
        final Runnable run = new Runnable() {
            @Override
            public void run() {
                download(this);
            }
        };
        running = run;
        OkDownload.getInstance().getThreadPool().execute(run);
    }

    private void download(Runnable run) {
        if (running != run) return;
        progress.status = Progress.LOADING;
        okhttp3.Response response = null;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            response = request.execute();
            int code = response.code();
            if (code == 404 || code >= 500) throw new IOException("network error! http response code is 404 or 5xx!");
            ResponseBody body = response.body();
            if (body == null) throw new IOException("response body is null");
            // OkServer first takes the name from the Content-Disposition header; this stub uses
            // only the last path segment of the final URL.
            if (TextUtils.isEmpty(progress.fileName)) {
                List<String> segments = response.request().url().pathSegments();
                progress.fileName = segments.get(segments.size() - 1);
            }
            File folder = new File(progress.folder);
            IOUtils.createFolder(folder);
            File file = new File(folder, progress.fileName);
            progress.filePath = file.getAbsolutePath();
            progress.totalSize = body.contentLength();
            progress.currentSize = 0;
            in = body.byteStream();
            // This stub always writes from the first byte; OkServer sends a Range header from
            // currentSize and appends, so a paused download resumes.
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int length;
            while (running == run && (length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
                if (progress.addSize(length)) post(Progress.LOADING, null);
            }
            out.flush();
            if (running != run) return;
            running = null;
            progress.status = Progress.FINISH;
            post(Progress.FINISH, file);
        } catch (Throwable e) {
            if (running != run) return;
            running = null;
            progress.status = Progress.ERROR;
            progress.exception = e;
            post(Progress.ERROR, null);
        } finally {
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(out);
            IOUtils.closeQuietly(response);
        }
    }

    /** Tells the listeners of a state on the main thread; -1 is the removal. */
    private void post(final int status, final File file) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : new ArrayList<>(listeners.values())) {
                    if (status == -1) {
                        listener.onRemove(progress);
                        continue;
                    }
                    if (status == Progress.WAITING) listener.onStart(progress);
                    listener.onProgress(progress);
                    if (status == Progress.ERROR) listener.onError(progress);
                    if (status == Progress.FINISH) listener.onFinish(file, progress);
                }
            }
        });
    }
}
