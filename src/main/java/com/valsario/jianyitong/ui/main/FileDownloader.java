/*
 * Downloads a file with OkDownload, shows its progress in a system notification and opens the
 * finished file. startDownload or startDownloadWithName store context, URL, file name and open
 * mode in fields; startDownloadTask registers a task with a DownloadProgressListener, and
 * openOrRestart acts on the task's saved status: it starts or restarts it, reports it is already
 * loading, or opens the finished file. The listener builds the notification when the download
 * starts and updates its bar on each progress callback through the static accessors. All state
 * lives in fields overwritten by each call, so one instance tracks one download at a time.
 */
package com.valsario.jianyitong.ui.main;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.Signture.PdfSigntureActivity;
import com.valsario.jianyitong.util.FileUtil;
import com.valsario.jianyitong.util.LogUtil;

import java.io.File;

public class FileDownloader implements DownloadStarter {

    /**
     * Robust patch hook: while null, the PatchProxy guards are skipped and each method runs its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Task for the most recent URL; replaced on every startDownloadTask and read by openOrRestart.
     */
    private DownloadTask downloadTask;
    /**
     * When true, both the notification tap and opening a finished file go to
     * OpenFileAppListActivity; startDownload resets it to false.
     */
    private boolean openWithAppList;
    /**
     * Null or blank means "derive from the URL", which startDownloadTask does before creating the
     * task.
     */
    private String fileName;
    private String url;

    private NotificationManager notificationManager;

    private Notification.Builder notificationBuilder;

    private Notification notification;

    /**
     * Set only through setPdfSignature and never reset by the start methods, so it carries over to
     * later downloads on the same instance.
     */
    private boolean pdfSignature;

    private Context context;

    /**
     * Keeps the caller's name but forces the URL's extension. Example: URL ending "a.PDF" and name
     * "report.docx" give ".pdf" and ".docx", which differ, so the result is "report.pdf"; name
     * "Report.PDF" matches and is returned unchanged. Blank or null names return null so the URL
     * name is used instead. If the URL path has no extension the name is kept as given; a name
     * without one gets the URL's extension appended.
     */
    private String buildFileName(String url, String name) {
        if (PatchProxy.isSupport(new Object[]{url, name}, this, changeQuickRedirect, false, 14728, new Class[]{String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url, name}, this, changeQuickRedirect, false, 14728, new Class[]{String.class, String.class}, String.class);
        } else if (name == null || name.trim().isEmpty()) {
            return null;
        } else {
            String urlPath = url.split("[?#]")[0];
            String urlTail = urlPath.substring(urlPath.lastIndexOf("/") + 1);
            int urlDot = urlTail.lastIndexOf(".");
            if (urlDot < 0) {
                return name;
            }
            String urlExt = urlTail.substring(urlDot).toLowerCase();
            int nameDot = name.lastIndexOf(".");
            String nameExt = nameDot < 0 ? "" : name.substring(nameDot).toLowerCase();
            if (urlExt.equals(nameExt)) {
                return name;
            }
            return (nameDot < 0 ? name : name.substring(0, nameDot)) + urlExt;
        }
    }

    private void createNotification() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14733, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14733, null, Void.TYPE);
            return;
        }
        // The manager is fetched here, so onProgress can only post after this has run; onStart
        // makes sure it does.
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels are required from Android O; this id must match the one passed to
        // the builder below or the notification is not shown there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 通知渠道的id
            String id = "id_product_01";
            // 用户可以看到的通知渠道的名字.
            CharSequence name = "默认";
            // 用户可以看到的通知渠道的描述
            String description = "Notifications regarding our products";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            // 配置通知渠道的属性
            mChannel.setDescription(description);
            // 设置通知出现时的闪灯（如果 android 设备支持的话）
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            // 设置通知出现时的震动（如果 android 设备支持的话）
            mChannel.enableVibration(true);
            //最后在notification manager中创建该通知渠道
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
        }
        Intent it;
        PendingIntent p;
        // Picks the tap target in the same order as the FINISH branch of openOrRestart (app list,
        // then PDF signing for PDF files, then the generic opener); keep the two in step.
        if (openWithAppList) {
            it = new Intent(context, OpenFileAppListActivity.class);
            it.putExtra("file_path", OkDownload.getInstance().getFolder() + fileName);
            // Request code 0 with FLAG_UPDATE_CURRENT: a later download's PendingIntent for the
            // same target replaces the extras of the earlier one instead of adding a second.
            p = PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else if (pdfSignature && FileUtil.isPdfFile(OkDownload.getInstance().getFolder() + fileName)) {
            it = new Intent(context, PdfSigntureActivity.class);
            it.putExtra("scan_type", 0);
            it.putExtra("title", fileName);
            it.putExtra("file_path", OkDownload.getInstance().getFolder() + fileName);
            p = PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            it = FileUtil.createOpenFileIntent(context, OkDownload.getInstance().getFolder() + fileName);
            p = PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder = new Notification.Builder(context, "id_product_01");
        } else {
            notificationBuilder = new Notification.Builder(context);
        }
        // Starts as a determinate bar at 0 of 100 that dismisses itself when tapped; it is only
        // built here, and the first notify happens in onProgress.
        notificationBuilder.setContentTitle("\u6587\u4ef6\u4e0b\u8f7d")
                .setSmallIcon(R.drawable.jpush_notification_icon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.jpush_notification_icon))
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setAutoCancel(true)
                .setContentText("\u4e0b\u8f7d\u8fdb\u5ea6:0%")
                .setProgress(100, 0, false).setContentIntent(p);
        // Kept in a field so onProgress can replace it with a rebuilt copy on each update.
        notification = notificationBuilder.build();
    }

    @Override
    public void startDownload(Context context, String url) {
        if (PatchProxy.isSupport(new Object[]{context, url}, this, changeQuickRedirect, false, 14726, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, url}, this, changeQuickRedirect, false, 14726, new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
        // Plain start: the file name is cleared so it comes from the URL, and the app-list mode is
        // turned off.
        this.context = context;
        this.url = url;
        this.openWithAppList = false;
        fileName = null;
        startDownloadTask();
    }

    public void startDownloadWithName(Context context, String url, String fileName, boolean openWithConfirm) {
        if (PatchProxy.isSupport(new Object[]{context, url, fileName, new Boolean(openWithConfirm)}, this, changeQuickRedirect, false, 14727, new Class[]{Context.class, String.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, url, fileName, new Boolean(openWithConfirm)}, this, changeQuickRedirect, false, 14727, new Class[]{Context.class, String.class, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.context = context;
        this.url = url;
        // buildFileName may return null for a blank name, in which case startDownloadTask falls
        // back to the URL-derived name.
        this.fileName = buildFileName(url, fileName);
        this.openWithAppList = openWithConfirm;

        startDownloadTask();
    }

    public void startDownloadTask() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14730, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14730, null, Void.TYPE);
            return;
        }
        // Uses whatever url the start methods stored; calling this directly before them leaves url
        // null.
        GetRequest<File> request = OkGo.get(url);
        if (fileName == null || fileName.trim().isEmpty()) {
            fileName = FileUtil.getFileName(url);
        }
        // The URL is the task tag, save() stores the task record, and the new listener receives
        // start, progress and error callbacks.
        downloadTask = OkDownload.request(url, request)
                .fileName(this.fileName)
                .save()
                .register(new DownloadProgressListener(""));
        // For a freshly created task the status is normally NONE, which makes openOrRestart start
        // it.
        openOrRestart();
    }

    public void openOrRestart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14732, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14732, null, Void.TYPE);
            return;
        }
        if (downloadTask != null) {
            // Paused, failed and never-started tasks all go through restart(), so a single call
            // resumes any stopped download.
            switch (downloadTask.progress.status) {
                case Progress.PAUSE:
                    downloadTask.restart();
                    return;
                case Progress.ERROR:
                    downloadTask.restart();
                    return;
                case Progress.NONE:
                    downloadTask.restart();
                    return;
                // Finished: opens the local file with the same three-way choice as the
                // notification; if no app can handle it, ActivityNotFoundException is caught and a
                // toast is shown instead.
                case Progress.FINISH:
                    try {

                        if (openWithAppList) {
                            Intent it = new Intent(context, OpenFileAppListActivity.class);
                            it.putExtra("file_path", OkDownload.getInstance().getFolder() + fileName);
                            context.startActivity(it);
                        } else if (pdfSignature && FileUtil.isPdfFile(OkDownload.getInstance().getFolder() + fileName)) {
                            Intent it = new Intent(context, PdfSigntureActivity.class);
                            it.putExtra("scan_type", 0);
                            it.putExtra("title", fileName);
                            it.putExtra("file_path", OkDownload.getInstance().getFolder() + fileName);
                            context.startActivity(it);
                        } else {
                            Intent it = FileUtil.createOpenFileIntent(context, OkDownload.getInstance().getFolder() + fileName);
                            context.startActivity(it);
                        }
                        return;
                    } catch (ActivityNotFoundException e) {
                        e.getMessage();
                        Toast.makeText(context, "\u4e0d\u652f\u6301\u6253\u5f00\u8be5\u6587\u4ef6\u7c7b\u578b!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                // Already downloading: only a toast, so repeated taps do not start a second
                // transfer.
                case Progress.LOADING:
                    Toast.makeText(context, "\u6b63\u5728\u4e0b\u8f7d!", Toast.LENGTH_SHORT).show();
                    return;
                // Any other status is ignored.
                default:
                    return;
            }
        }
    }

    /**
     * Removes the OkDownload task by its URL tag; the fields of this instance are left as they
     * are.
     */
    public void removeTask(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 14729, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{url}, this, changeQuickRedirect, false, 14729, new Class[]{String.class}, Void.TYPE);
        } else {
            OkDownload.getInstance().removeTask(url);
        }
    }

    /**
     * Looks only for the URL-derived file name, so a file saved under a custom name by
     * startDownloadWithName is not found and null is returned.
     */
    public String getLocalPath(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 14731, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, 14731, new Class[]{String.class}, String.class);
        }
        String fileName = FileUtil.getFileName(url);
        String localPath = OkDownload.getInstance().getFolder() + fileName;
        File f = new File(localPath);
        if (f.exists()) {
            return f.getAbsolutePath();
        } else {
            return null;
        }
    }

    /**
     * Read only when the notification is built and when a finished file is opened, so it must be
     * set before the download starts.
     */
    public void setPdfSignature(boolean pdfSignature) {
        this.pdfSignature = pdfSignature;
    }

    /**
     * Inner class bound to one FileDownloader; it reaches the outer fields through the static
     * accessors below.
     */
    class DownloadProgressListener extends DownloadListener {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The tag is handed to DownloadListener unchanged.
         */
        public DownloadProgressListener(Object tag) {
            super(tag);
        }

        @Override
        public void onStart(Progress progress) {
            if (PatchProxy.isSupport(new Object[]{progress}, this, changeQuickRedirect, false, 14735, new Class[]{Progress.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{progress}, this, changeQuickRedirect, false, 14735, new Class[]{Progress.class}, Void.TYPE);
                return;
            }
            // Shows a toast, then builds the notification, after which the builder is non-null and
            // progress updates can post.
            Toast.makeText(getContextOf(FileDownloader.this), "\u5f00\u59cb\u4e0b\u8f7d...\u8bf7\u5728\u901a\u77e5\u680f\u67e5\u770b\u8be6\u60c5!", Toast.LENGTH_SHORT).show();
            rebuildNotification(FileDownloader.this);
        }

        @Override
        public void onFinish(File file, Progress progress) {
            if (PatchProxy.isSupport(new Object[]{file, progress}, this, changeQuickRedirect, false, 14738, new Class[]{Object.class, Progress.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{file, progress}, this, changeQuickRedirect, false, 14738, new Class[]{Object.class, Progress.class}, Void.TYPE);
                return;
            }
            // onDownloaded does nothing, so the file is not opened on completion; the user taps
            // the notification or calls openOrRestart again.
            onDownloaded(file, progress);
        }

        @Override
        public void onProgress(Progress progress) {
            if (PatchProxy.isSupport(new Object[]{progress}, this, changeQuickRedirect, false, 14736, new Class[]{Progress.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{progress}, this, changeQuickRedirect, false, 14736, new Class[]{Progress.class}, Void.TYPE);
            } else if (progress != null && getNotificationBuilderOf(FileDownloader.this) != null) {
                // fraction runs from 0 to 1 and is truncated to a whole percent, for example 0.437
                // gives 43 for both bar and text. The fixed id 1 means every download shares one
                // notification slot, and a newer download replaces the older one.
                getNotificationBuilderOf(FileDownloader.this).setProgress(100, (int) (progress.fraction * 100), false);
                getNotificationBuilderOf(FileDownloader.this).setContentText("\u4e0b\u8f7d\u8fdb\u5ea6:" + (int) (progress.fraction * 100) + "%");
                setNotificationOf(FileDownloader.this, getNotificationBuilderOf(FileDownloader.this).build());
                getNotificationManagerOf(FileDownloader.this).notify(1, getNotificationOf(FileDownloader.this));
            }
        }

        @Override
        public void onError(Progress progress) {
            if (PatchProxy.isSupport(new Object[]{progress}, this, changeQuickRedirect, false, 14737, new Class[]{Progress.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{progress}, this, changeQuickRedirect, false, 14737, new Class[]{Progress.class}, Void.TYPE);
                return;
            }
            // Failures are only logged; the notification keeps its last percentage, and a later
            // openOrRestart sees ERROR and restarts the task.
            LogUtil.errorTagged("onError", "onError");
        }

        @Override
        public void onRemove(Progress progress) {
        }

        public void onDownloaded(File file, Progress progress) {
        }
    }

    /**
     * Static accessors through which the inner listener reads and writes this instance's fields.
     */
    public static Context getContextOf(FileDownloader fileDownloader) {
        return fileDownloader.context;
    }

    /**
     * Rebuilds manager, channel, tap intent and builder from the current fields, so a restart
     * starts again from a fresh 0% notification.
     */
    public static void rebuildNotification(FileDownloader fileDownloader) {
        if (PatchProxy.isSupport(new Object[]{fileDownloader}, null, changeQuickRedirect, true, 14734, new Class[]{FileDownloader.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{fileDownloader}, null, changeQuickRedirect, true, 14734, new Class[]{FileDownloader.class}, Void.TYPE);
        } else {
            fileDownloader.createNotification();
        }
    }

    public static Notification.Builder getNotificationBuilderOf(FileDownloader fileDownloader) {
        return fileDownloader.notificationBuilder;
    }

    public static Notification getNotificationOf(FileDownloader fileDownloader) {
        return fileDownloader.notification;
    }

    /**
     * Stores the rebuilt notification and returns it, so the next notify posts the latest
     * progress.
     */
    public static Notification setNotificationOf(FileDownloader fileDownloader, Notification notification) {
        fileDownloader.notification = notification;
        return notification;
    }

    public static NotificationManager getNotificationManagerOf(FileDownloader fileDownloader) {
        return fileDownloader.notificationManager;
    }
}
