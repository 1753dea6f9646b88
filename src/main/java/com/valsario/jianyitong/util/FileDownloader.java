/*
 * Downloads remote files through OkGo requests run as OkDownload tasks, tagging each task with the
 * file name taken from its URL and saving into OkDownload's folder. For each task, the methods
 * first check its saved status: a finished task whose file still exists is reported at once, idle,
 * failed, paused or missing-file tasks are restarted, and running tasks are left alone.
 * downloadFiles handles a batch, sharing one loading dialog and a static busy flag across all
 * tasks. The single-file variants report either through toasts or through the same callback
 * interface. enqueueSystemDownload instead hands the URL to the Android system DownloadManager.
 */
package com.valsario.jianyitong.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.valsario.jianyitong.dialog.LoadingDialog;

import java.io.File;
import java.util.List;

public class FileDownloader {

    /**
     * True while a batch from downloadFiles is in progress, which is the only method that reads
     * it. It is set when a task is restarted and cleared once every file is ready or any task
     * fails. It is volatile because the listener callbacks may write it while downloadFiles reads
     * it.
     */
    private static volatile boolean downloading = false;

    /**
     * Stores the new flag value and returns that same value, not the previous one.
     */
    public static boolean setDownloading(boolean downloading) {
        FileDownloader.downloading = downloading;
        return downloading;
    }

    /**
     * onFileReady is called both from a listener when a download finishes and directly from the
     * calling method when a finished file is already on disk. Callers must therefore handle it
     * arriving before any onStart.
     */
    public interface DownloadCallback {
        void onFileReady(File file);
        void onProgress(Progress progress);//下载进度回调
        void onStart();//开始下载回调
        void onError();//下载错误回调
    }

    /**
     * Starts one task per URL and counts finished files so it can tell when the whole batch is
     * done. It returns at once with a warning toast if another batch is still marked as running.
     */
    public static void downloadFiles(Context context, List<String> urls, DownloadCallback callback) {
        // A one-element array, because the anonymous listeners can only capture effectively final
        // locals, and they still need to increment this shared count.
        final int[] completed = {0};

        if (downloading) {
            CommonUtils.showWarningToast(context, "正在下载!");
            return;
        }
        // One dialog serves the whole batch. It is shown by the first task to start (later starts
        // see it showing) and dismissed on the last completion or on any error.
        LoadingDialog dialog = new LoadingDialog(context);
        String BASE_FILE_AND_IMAGES_PATH = OkDownload.getInstance().getFolder();
        for (int i = 0; i < urls.size(); i++) {
            GetRequest<File> request = OkGo.<File>get(urls.get(i));
            String fileName = FileUtil.getFileName(urls.get(i));
            // The task tag is the file name, so two URLs ending in the same name map to the same
            // tag and the same saved file.
            DownloadTask task = OkDownload.request(fileName, request)
                    .save()
                    .register(new DownloadListener(fileName) {
                        @Override
                        public void onStart(Progress progress) {
                            callback.onStart();
                            if (!dialog.isShowing()) {
                                dialog.show();
                            }
                        }

                        @Override
                        public void onProgress(Progress progress) {
                            callback.onProgress(progress);
                        }

                        @Override
                        public void onError(Progress progress) {
                            // A single failure cancels the whole batch by removing this batch's
                            // unfinished OkDownload tasks, then clears the busy flag so a new
                            // batch can start.
                            for (String url : urls) {
                                DownloadTask batchTask = OkDownload.getInstance().getTask(FileUtil.getFileName(url));
                                if (batchTask != null && batchTask.progress.status != Progress.FINISH) {
                                    batchTask.remove(true);
                                }
                            }
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            callback.onError();
                            setDownloading(false);
                        }

                        @Override
                        public void onFinish(File file, Progress progress) {
                            DownloadTask finished = OkDownload.getInstance().getTask(fileName);
                            if (finished != null) {
                                finished.unRegister(this);
                            }
                            onFileDownloaded(file, progress);
                        }

                        @Override
                        public void onRemove(Progress progress) {
                        }

                        // Counts this file and compares the count with the number of URLs. For
                        // example, with 3 URLs the first two completions leave the flag true, and
                        // the third brings the count to 3, dismisses the dialog and clears the
                        // flag.
                        public void onFileDownloaded(File file, Progress progress) {
                            completed[0]++;
                            if (urls.size() == completed[0]) {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                setDownloading(false);
                            } else {
                                setDownloading(true);
                            }
                            callback.onFileReady(file);
                        }
                    });
            if (task == null) {
                continue;
            }
            Progress progress = task.progress;
            // The status comes from the task's saved progress, so a file fetched in an earlier run
            // can be reused without downloading it again.
            switch (progress.status) {
                case Progress.NONE:
                case Progress.ERROR:
                    downloading = true;
                    task.restart();
                    break;
                case Progress.PAUSE:
                    downloading = true;
                    task.restart();
                    break;
                case Progress.FINISH:
                    // Rebuilds the expected path from OkDownload's folder and the file name. A
                    // finished record whose file has since been deleted falls through to a
                    // restart.
                    File file = new File(BASE_FILE_AND_IMAGES_PATH, fileName);
                    if (file.exists()) {
                        task.unRegister(fileName);
                        completed[0]++;
                        callback.onFileReady(file);
                        // Uses the same completion test as the listener. For example, with 2 URLs
                        // whose files both already exist, the second pass makes the count 2 and
                        // the flag false.
                        downloading = (urls.size() == completed[0] ? false : true);
                    } else {
                        downloading = true;
                        task.restart();
                    }
                    break;
                // LOADING and WAITING leave the running task alone and move on to the next URL.
                case Progress.LOADING:
                    break;
                case Progress.WAITING:
                    break;
                default:
                    break;
            }
        }
    }

    public static void download(Context context, String fileSrc) {
        downloadFile(context, fileSrc);
    }

    /**
     * Single-file download that reports to the user through toasts instead of a callback. It does
     * not touch the batch busy flag.
     */
    public static void downloadFile(final Context context, String fileSrc) {
        GetRequest<File> request = OkGo.get(fileSrc);
        String BASE_FILE_AND_IMAGES_PATH = OkDownload.getInstance().getFolder();
        String fileName = FileUtil.getFileName(fileSrc);
        DownloadTask running = OkDownload.getInstance().getTask(fileName);
        if (running != null && (running.progress.status == Progress.LOADING || running.progress.status == Progress.WAITING)) {
            CommonUtils.showToastWithIcon(context, "正在下载!", Toast.LENGTH_SHORT, 1);
            return;
        }
        DownloadTask task = OkDownload.request(fileName, request)
                .save()
                .register(new DownloadListener(fileName) {
                    // Stays null until onStart runs, which is why the error and success paths
                    // check for null before dismissing it.
                    LoadingDialog dialog;

                    @Override
                    public void onStart(Progress progress) {
                        dialog = new LoadingDialog(context);
                        dialog.show();
                    }

                    @Override
                    public void onProgress(Progress progress) {

                    }

                    @Override
                    public void onError(Progress progress) {
                        DownloadTask failed = OkDownload.getInstance().getTask(fileName);
                        if (failed != null) {
                            failed.unRegister(this);
                        }
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        CommonUtils.showToastWithIcon(context, "下载出错!", Toast.LENGTH_SHORT, 2);
                    }

                    @Override
                    public void onFinish(File file, Progress progress) {
                        onDownloadSucceeded(file, progress);
                    }

                    @Override
                    public void onRemove(Progress progress) {

                    }

                    public void onDownloadSucceeded(File file, Progress progress) {
                        DownloadTask finished = OkDownload.getInstance().getTask(fileName);
                        if (finished != null) {
                            finished.unRegister(this);
                        }
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        CommonUtils.showToastWithIcon(context, "下载成功,保存路径:内部存储/JYT",
                                Toast.LENGTH_SHORT, 0);
                    }
                });
        if (task == null) return;

        Progress progress = task.progress;
        switch (progress.status) {
            case Progress.NONE:
            case Progress.ERROR:
                task.restart();
                break;
            case Progress.PAUSE:
                task.restart();
                break;
            // An existing file is reported as a success straight away without starting a download.
            case Progress.FINISH:
                File file = new File(BASE_FILE_AND_IMAGES_PATH, fileName);
                if (file.exists()) {
                    task.unRegister(fileName);
                    CommonUtils.showToastWithIcon(context, "下载成功,保存路径:内部存储/JYT",
                            Toast.LENGTH_SHORT, 0);
                } else {
                    task.restart();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Status handling as downloadFile, without its running-task refusal or unregistering; every
     * event is forwarded to the callback. There is no dialog, no toast and no busy flag.
     */
    public static void downloadFileWithCallback(final Context context,
                                                String fileSrc, DownloadCallback callback) {
        GetRequest<File> request = OkGo.get(fileSrc);
        String BASE_FILE_AND_IMAGES_PATH = OkDownload.getInstance().getFolder();
        String fileName = FileUtil.getFileName(fileSrc);
        DownloadTask task = OkDownload.request(fileName, request)
                .save()
                .register(new DownloadListener(fileName) {

                    @Override
                    public void onStart(Progress progress) {
                        callback.onStart();
                    }

                    @Override
                    public void onProgress(Progress progress) {
                        callback.onProgress(progress);
                    }

                    @Override
                    public void onError(Progress progress) {
                        callback.onError();
                    }

                    @Override
                    public void onFinish(File file, Progress progress) {
                        onFileDownloadComplete(file, progress);
                    }

                    @Override
                    public void onRemove(Progress progress) {

                    }

                    public void onFileDownloadComplete(File file, Progress progress) {
                        callback.onFileReady(file);
                    }
                });
        if (task == null) return;

        Progress progress = task.progress;
        switch (progress.status) {
            case Progress.NONE:
            case Progress.ERROR:
                task.restart();
                break;
            case Progress.PAUSE:
                task.restart();
                break;
            case Progress.FINISH:
                File file = new File(BASE_FILE_AND_IMAGES_PATH, fileName);
                // A missing file on a task marked finished causes a restart instead of a callback,
                // so onFileReady always receives a file that exists at that moment.
                if (file.exists()) {
                    callback.onFileReady(file);
                }else{
                    task.restart();
                }
                break;
            case Progress.LOADING:
                break;
            case Progress.WAITING:
                break;
            default:
                break;
        }
    }

    /**
     * Returns the DownloadManager ID for the queued request, or 0 when the URL is empty or storage
     * is not mounted, so callers can treat 0 as "nothing queued".
     */
    public static long enqueueSystemDownload(Context context, String downloadUrl) {
        if (TextUtils.isEmpty(downloadUrl)) {
            return 0L;
        }
        if (!FileUtil.isExternalStorageMounted(context)) {
            Toast.makeText(context, "存储空间不可用", Toast.LENGTH_SHORT).show();
            return 0L;
        }
        // Create request for android download manager
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));

        //Setting notification and title of request
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The notification title and the saved file name both come from the URL's last path
        // segment. The file is written to the public Pictures directory whatever its type.
        request.setTitle(Uri.parse(downloadUrl).getLastPathSegment());
        request.setDestinationUri(Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), Uri.parse(downloadUrl).getLastPathSegment())));
        // enqueue this request
        return downloadManager.enqueue(request);
    }
}
