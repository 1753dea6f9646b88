/*
 * Uploads a stored crash log to the server and then lets the caller continue through
 * SignetResultListener.onComplete. doInBackground returns false only when the service cannot be
 * reached; other upload problems are logged and ignored. onPostExecute either completes the
 * listener or shows a network alert whose close button runs CrashRetryClickListener.
 */
package cn.org.bjca.signet.task;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import cn.org.bjca.signet.SignetConfig;
import cn.org.bjca.signet.SignetResultListener;
import cn.org.bjca.signet.helper.protocol.ReportBugResponse;
import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.helper.utils.HttpUtils;

import java.io.File;
import java.io.FileInputStream;

public final class CrashLogUploadTask extends AsyncTask {
    /**
     * Package-private together with requestCode so that CrashRetryClickListener can report against
     * them.
     */
    Activity activity;
    int requestCode;
    private SignetResultListener listener;

    public CrashLogUploadTask(Activity activity ,SignetResultListener listener, int requestCode) {
        this.activity = activity;

        this.listener = listener;

        this.requestCode = requestCode;
    }

    private Boolean uploadCrashLog() {
        Boolean uploadState = true;
        // Request code 1051 skips the upload entirely and counts as success.
        if (this.requestCode == 1051) {
            return uploadState;
        }

        String serviceUrl = SignetConfig.getSignetConfigInfo("SERVICE_URL").replace("/MSSPServer/", "");
        // An unreachable service is the only case that returns false and leads to the alert.
        if (!HttpUtils.isServerReachable(serviceUrl)) {
            return false;
        }

        try {
            // The log is msspcrash.log in the app's private files directory. If it is absent,
            // nothing is sent and the result is still true.
            String name = activity.getFilesDir().getPath() + "/msspcrash.log";

            File file = new File(name);

            if (file.exists()) {
                try {
                    FileInputStream fileStream = new FileInputStream(file);

                    int bytesAmount = fileStream.available();

                    // At most 16 KiB is read, so a 20000-byte log sends only its first 16384
                    // bytes. For a local file, available() gives the remaining size.
                    if (bytesAmount > 16 * 1024) {
                        bytesAmount = 16 * 1024;
                    }

                    byte[] buffer = new byte[bytesAmount];

                    fileStream.read(buffer, 0, bytesAmount);

                    fileStream.close();

                    // The bytes are decoded with the platform default charset and posted unchanged
                    // as the request body.
                    String json = new String(buffer);

                    ReportBugResponse reportResponse =
                            HttpUtils.sendRequest("m/reportbug",
                                    json,
                                    ReportBugResponse.class);

                    // The file is deleted only after the server confirms with error code "0", so a
                    // failed upload leaves it for a later run.
                    if (reportResponse.getErrCode().equals("0")) {
                        file.delete();
                    }
                    // 处理结果不关心
                } catch (Exception ex) {
                    Log.e(this.getClass()
                            .getName(), "错误日志上传失败。", ex);
                }
            }
        } catch (Exception ex) {
            // Failures outside the read, such as resolving the files directory, are also only
            // logged, and the result stays true.
            Log.e(CrashLogUploadTask.class.getName(), "上传错误文件错误", ex);
        }

        return uploadState;
    }

    private void onUploadDone(Boolean result) {
        super.onPostExecute(result);
        if (result) {
            this.listener.onComplete();
        } else {
            CrashRetryClickListener dialogClick = new CrashRetryClickListener(this);
            // 显示错误信息
            DialogUtils.showAlert(this.activity, "提示", "当前网络不可用，请检查网络连接", "关闭", dialogClick);
        }
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return this.uploadCrashLog();
    }

    @Override
    protected final void onPostExecute(Object result) {
        Boolean resultBoolean = (Boolean) result;
        super.onPostExecute(resultBoolean);
        // Runs on the UI thread; true lets the caller continue through onComplete.
        if (resultBoolean) {
            this.listener.onComplete();
        } else {
            CrashRetryClickListener dialogClick = new CrashRetryClickListener(this);
            // 显示错误信息
            DialogUtils.showAlert(this.activity, "提示", "当前网络不可用，请检查网络连接", "关闭", dialogClick);
        }
    }
}
