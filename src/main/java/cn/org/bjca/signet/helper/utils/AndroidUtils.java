package cn.org.bjca.signet.helper.utils;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.provider.Settings;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.org.bjca.signet.helper.bean.DeviceInfo;

/**
 * Device helpers of the signing SDK: the device description sent with requests, the camera check,
 * toasts and the key-lock time text.
 */
public final class AndroidUtils {

    private AndroidUtils() {
    }

    public static DeviceInfo getDeviceInfo(Context context) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setImei(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        deviceInfo.setDeviceModel(Build.MODEL);
        deviceInfo.setOsVersion(Build.VERSION.RELEASE);
        return deviceInfo;
    }

    /**
     * Sets a WebView up for the SDK's pages: scripts, DOM storage and local files, with the pages
     * opened inside it.
     */
    public static void initWebView(WebView webView, Context context) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        webView.setWebViewClient(new WebViewClient());
    }

    /**
     * Whether the camera can be opened now.
     */
    public static boolean cameraIsCanUse() {
        Camera camera = null;
        try {
            camera = Camera.open();
            return camera != null;
        } catch (Exception e) {
            return false;
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
    }

    public static void showCameraErr(Context context) {
        showShortToast(context, "无法打开相机，请检查相机权限");
    }

    public static void showShortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The remaining lock time in seconds as hours, minutes and seconds.
     */
    public static String showLockTime(String lockTime) {
        long seconds = Long.parseLong(lockTime);
        StringBuilder text = new StringBuilder();
        if (seconds >= 3600) {
            text.append(seconds / 3600).append("小时");
        }
        if (seconds % 3600 >= 60) {
            text.append(seconds % 3600 / 60).append("分");
        }
        text.append(seconds % 60).append("秒");
        return text.toString();
    }
}
