/*
 * Checks a server for a newer app release, offers it to the user, and downloads and installs the
 * APK, all from a started service that allows no binding. onStartCommand posts the version
 * request, and a valid, higher remote version opens VersionUpdateActivity. A confirm or cancel
 * broadcast to the receiver registered in onCreate then drives the next step. Confirm starts the
 * file download. An optional update reports its progress in a notification, while a forced update
 * reports it through ACTION_UPDATE_PROCESS broadcasts and a download activity. The flags
 * checkingUpdate, downloading and progressStarted are set and cleared by the OkGo callbacks, and
 * version carries the server's answer from the check to the receiver.
 */
package com.valsario.jianyitong.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.VersionResult;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.PushActivity;
import com.valsario.jianyitong.ui.common.update.APKDownloadActivity;
import com.valsario.jianyitong.ui.common.update.CompelUpdateFailedActivity;
import com.valsario.jianyitong.ui.common.update.VersionUpdateActivity;
import com.valsario.jianyitong.ui.main.LauncherActivity;
import com.valsario.jianyitong.util.FileUtil;

import java.io.File;

public class VersionUpdateService extends AppService {
    public static final String ACTION_UPDATE_CONFIRM = "com.valsario.jianyitong.ACTION_UPDATE_CONFIRM";
    public static final String ACTION_UPDATE_CANCEL = "com.valsario.jianyitong.ACTION_UPDATE_CANCEL";
    public static final String ACTION_UPDATE_PROCESS = "com.valsario.jianyitong.ACTION_UPDATE_PROCESS";
    public static final String EXTRA_IS_SHOW_TOAST = "is_show_toast";
    public static final String EXTRA_UPDATE_PROCESS = "update_process";

    /**
     * Read from EXTRA_IS_SHOW_TOAST on each accepted start; when false, errors and "up to date"
     * results stay silent.
     */
    private boolean showToast;
    private boolean checkingUpdate;
    private boolean downloading;
    private boolean progressStarted;
    /**
     * Set only when the server returns a version; the receiver reads it for the file name, URL and
     * force flag, so a broadcast must come after a successful check.
     */
    private VersionResult.Version version;

    private NotificationManager notificationManager;
    /**
     * One id is shared by the progress and failure notifications, so a failure replaces the
     * progress bar and cancel(notificationId) clears either.
     */
    private int notificationId = 0x1234;
    /**
     * Cached so each progress update reuses one builder instead of creating a new one per
     * callback.
     */
    private Notification.Builder notificationBuilder;
    private NotificationCompat.Builder compatNotificationBuilder;
    NotificationChannel notificationChannel;

    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A confirm while a download is running is ignored, so only one download can run at a
            // time.
            if (action.equals(ACTION_UPDATE_CONFIRM)) {
                if (!downloading) {
                    try {
                        // Removes any earlier file for this version number so the download writes
                        // a fresh copy; this must use the same directory and name that downloadApk
                        // passes to FileCallback.
                        File updateApkFile = new File(buildUpdateDirectory() + File.separator
                                + version.getVersionNumber() + ".apk");
                        if (updateApkFile.exists())
                            updateApkFile.delete();
                    } catch (Exception e) {

                    }
                    downloadApk(version.getResourceUrl(), version.isIfForceUpdate());
                }
            } else if (action.equals(ACTION_UPDATE_CANCEL)) {
                // A forced update cannot be declined: cancel clears the task and opens
                // PushActivity; an optional update just stops the service.
                if (version.isIfForceUpdate())
                    startPushActivity();
                else stopSelf();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_UPDATE_CONFIRM);
        intentFilter.addAction(ACTION_UPDATE_CANCEL);
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent by this app.
        ContextCompat.registerReceiver(this, updateReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it the service would leak the receiver.
        unregisterReceiver(updateReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start that arrives during a download is dropped whole, including its toast flag.
        // START_NOT_STICKY means the system does not restart the service after killing it.
        if (downloading)
            return START_NOT_STICKY;
        showToast = intent.getBooleanExtra(EXTRA_IS_SHOW_TOAST, false);
        checkVersion();
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void checkVersion() {
        // checkingUpdate turns true only in the callback's onStart, so this guard covers requests
        // that have already started.
        if (checkingUpdate)
            return;
        // Tagging the request with the service lets OkGo identify it by tag.
        PostRequest postRequest = OkGo.<VersionResult>post(ApiUrls.androidDownloadUrl)
                .tag(this);
        postRequest.execute(new CustomJsonCallBack<VersionResult>(this, false) {
            @Override
            public void onDataReceived(VersionResult result) {
                handleResponse(result);
            }

            @Override
            public void showError(String message, String code) {
                if (showToast)
                    VersionUpdateService.this.showShortToast(message);
            }

            public void handleResponse(VersionResult result) {
                // A response without a version counts as "already latest".
                if (result.getVersion() != null) {
                    version = result.getVersion();
                    handleVersionResult(version);
                } else {
                    if (showToast)
                        VersionUpdateService.this.showShortToast("已是最新版本");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                checkingUpdate = false;
            }

            @Override
            public void onStart(Request<VersionResult, ? extends Request> request) {
                super.onStart(request);
                checkingUpdate = true;
            }
        });
    }

    private boolean isValidVersionNumber(String number) {
        if (TextUtils.isEmpty(number))
            return false;
        return number.matches("\\d+\\.\\d+\\.\\d+");
    }

    /**
     * There are three outcomes: newer and optional opens the update dialog, newer and forced opens
     * it as a forced update, and anything else reports up to date and stops. In the first two
     * cases the service stays alive to receive the confirm or cancel broadcast.
     */
    private void handleVersionResult(VersionResult.Version version) {
        String versionNumber = version.getVersionNumber();
        // The format is checked here so isVersionNewer can index three numeric parts without
        // bounds errors.
        if (!isValidVersionNumber(versionNumber)) {
            if (showToast)
                VersionUpdateService.this.showShortToast("远端非法版本号");
            return;
        }
        // The remote number is compared against the fixed local string "2.17.5".
        boolean newerVersion = isVersionNewer(versionNumber, "2.17.5");
        boolean forceUpdate = version.isIfForceUpdate();
        if (newerVersion && !forceUpdate)
            startVersionUpdateActivity(version);
        else if (newerVersion && forceUpdate) {
            startForceUpdateActivity(version);
        } else {
            if (showToast)
                VersionUpdateService.this.showShortToast("已是最新版本");
            stopSelf();
        }
    }

    // Compares the first three dot-separated parts; true only if the remote version is higher.
    private boolean isVersionNewer(String remoteVersion, String localVersion) {
        // Parts are compared as integers, not text. For "2.18.0" against "2.17.5": 2 equals 2 and
        // is skipped, then 18 > 17 returns true. For "2.9.9", 9 < 17 returns false. Equal strings
        // fall through the loop to false. A part too large for an int makes parseInt throw
        // NumberFormatException.
        if (TextUtils.isEmpty(remoteVersion))
            return false;
        String[] remoteVersionNumbers = remoteVersion.split("\\.");
        String[] localVersionNumbers = localVersion.split("\\.");
        int remote, local;
        for (int i = 0; i < 3; i++) {
            remote = Integer.parseInt(remoteVersionNumbers[i]);
            local = Integer.parseInt(localVersionNumbers[i]);
            if (remote == local)
                continue;
            return remote > local;
        }
        return false;
    }

    private void startVersionUpdateActivity(VersionResult.Version version) {
        Intent intent = new Intent(this, VersionUpdateActivity.class);
        intent.putExtra("version_result", version);
        // NEW_TASK is required when starting an activity from a Service context rather than an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void startForceUpdateActivity(VersionResult.Version version) {
        Intent intent = new Intent(this, VersionUpdateActivity.class);
        intent.putExtra("version_result", version);
        // This is the only difference from startVersionUpdateActivity: the extra marks the dialog
        // as a forced update.
        intent.putExtra("is_compat_update", false);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void startDownloadActivity(int progress) {
        Intent intent = new Intent(this, APKDownloadActivity.class);
        intent.putExtra("key_progress", progress);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void initNotificationChannel() {
        // SDK above N_MR1 means API 26 or later, where notifications need a channel. Creating a
        // channel with an existing id does not add a second one, so calling this on every download
        // start is harmless.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            notificationChannel = new NotificationChannel("jyt_version_channel", "update_channel",
                    NotificationManager.IMPORTANCE_HIGH);
            // A null sound keeps the frequent progress updates silent despite the high importance.
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    @SuppressWarnings("deprecation")
    private void showDownloadProgressNotification(int progress) {
        // On API 26+ the builder takes the channel id; older releases use NotificationCompat
        // without one. getNotification() is deprecated, hence the suppression.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            if (notificationBuilder == null)
                notificationBuilder = new Notification.Builder(this, "jyt_version_channel");
            // ongoing true and autoCancel false keep the user from dismissing the notification
            // mid-download. progress is a 0–100 percentage against a max of 100.
            notificationBuilder.setContentTitle("版本更新")
                    .setContentText("正在下载")
                    .setSmallIcon(R.drawable.jpush_notification_icon)
                    .setAutoCancel(false).setOngoing(true)
                    .setProgress(100, progress, false);
            Intent intent = new Intent(this, LauncherActivity.class);
            // FLAG_IMMUTABLE is added only on this API 26+ branch.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            notificationBuilder.setContentIntent(pendingIntent);
            notificationManager.notify(notificationId, notificationBuilder.getNotification());
        } else {
            if (compatNotificationBuilder == null)
                compatNotificationBuilder = new NotificationCompat.Builder(this);
            compatNotificationBuilder.setContentTitle("版本更新")
                    .setContentText("正在下载")
                    .setSmallIcon(R.drawable.jpush_notification_icon)
                    .setAutoCancel(false).setOngoing(true)
                    .setProgress(100, progress, false);
            Intent intent = new Intent(this, LauncherActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            compatNotificationBuilder.setContentIntent(pendingIntent);
            notificationManager.notify(notificationId, compatNotificationBuilder.getNotification());
        }
    }

    @SuppressWarnings("deprecation")
    private void showDownloadFailedNotification() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            if (notificationBuilder == null)
                notificationBuilder = new Notification.Builder(this, "jyt_version_channel");
            notificationBuilder.setContentTitle("版本更新")
                    .setContentText("下载失败")
                    .setSmallIcon(R.drawable.jpush_notification_icon)
                    .setAutoCancel(true).setOngoing(false)
                    .setProgress(0, 0, false);
            Intent intent = new Intent(this, LauncherActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            notificationBuilder.setContentIntent(pendingIntent);
            notificationManager.notify(notificationId, notificationBuilder.getNotification());
        } else {
            if (compatNotificationBuilder == null)
                compatNotificationBuilder = new NotificationCompat.Builder(this);
            compatNotificationBuilder.setContentTitle("版本更新")
                    .setContentText("下载失败")
                    .setSmallIcon(R.drawable.jpush_notification_icon)
                    .setAutoCancel(true).setOngoing(false)
                    .setProgress(0, 0, false);
            Intent intent = new Intent(this, LauncherActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            compatNotificationBuilder.setContentIntent(pendingIntent);
            notificationManager.notify(notificationId, compatNotificationBuilder.getNotification());
        }
    }

    private void startPushActivity() {
        Intent intent = new Intent(this, PushActivity.class);
        // CLEAR_TASK together with NEW_TASK discards the app's existing activity stack before
        // PushActivity opens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void downloadApk(final String url, final boolean forceUpdate) {
        GetRequest getRequest = OkGo.<File>get(url).tag(this);
        // The file is saved as <cache>/update/<versionNumber>.apk, the same path the confirm
        // handler deletes beforehand.
        getRequest.execute(new FileCallback(buildUpdateDirectory(), version.getVersionNumber() + ".apk") {
            @Override
            public void onStart(Request<File, ? extends Request> request) {
                super.onStart(request);
                downloading = true;
                initNotificationChannel();
                // progressStarted ensures the forced-update download screen opens once per
                // download, starting at 0%, even if onStart fires again.
                if (!progressStarted && forceUpdate) {
                    startDownloadActivity(0);
                    progressStarted = true;
                }
            }

            @Override
            public void onSuccess(Response<File> response) {
                progressStarted = false;
                File file = response.body();
                String filePath = file.getAbsolutePath();
                // The install intent is sent before the notification is cancelled or PushActivity
                // opens. The service keeps running after success; only the error path calls
                // stopSelf.
                installApk(filePath);
                if (!forceUpdate)
                    notificationManager.cancel(notificationId);
                else startPushActivity();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and error, so downloading is always reset and a
                // later confirm can retry.
                downloading = false;
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // fraction runs from 0 to 1 and is truncated to a whole percent, for example 0.537
                // gives 53.
                if (!forceUpdate)
                    showDownloadProgressNotification((int) (progress.fraction * 100));
                else {
                    Intent intent = new Intent(ACTION_UPDATE_PROCESS);
                    intent.putExtra(EXTRA_UPDATE_PROCESS, (int) (progress.fraction * 100));
                    sendBroadcast(intent);
                }
            }

            @Override
            public void onError(Response<File> response) {
                progressStarted = false;
                super.onError(response);
                if (!forceUpdate)
                    showDownloadFailedNotification();
                else {
                    Intent intent = new Intent(ACTION_UPDATE_PROCESS);
                    // -99 is outside the 0–100 range and signals failure to whatever listens for
                    // ACTION_UPDATE_PROCESS; this service's receiver does not listen for it.
                    intent.putExtra(EXTRA_UPDATE_PROCESS, -99);
                    sendBroadcast(intent);
                    Intent failureIntent = new Intent(VersionUpdateService.this, CompelUpdateFailedActivity.class);
                    failureIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(failureIntent);
                }
                // Both modes stop the service after a failure, so a retry needs a new start and a
                // new version check.
                VersionUpdateService.this.stopSelf();
            }
        });
    }

    private String buildUpdateDirectory() {
        // Both the pre-download delete and the FileCallback target rely on this one path.
        return FileUtil.getCachePath(this) + File.separator + "update";
    }

    private void installApk(String filePath) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uriForFile = FileProvider.getUriForFile(this, "com.valsario.jianyitong.fileprovider",
                    new File(filePath));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
        } else intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
        startActivity(intent);
    }
}
