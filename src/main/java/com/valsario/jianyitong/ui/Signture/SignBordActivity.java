/*
 * Hosts a bundled HTML drawing page in a full-screen WebView and registers itself with that page
 * as the JavaScript object "signet". When the page calls transmit with an updatepersonalseal
 * action, the PNG data is stripped of its data-URL prefix and kept in sealBase64. It is then saved
 * through FileUtil on a background task, after a storage permission request if one is needed. A
 * successful save returns the resulting string as the "url" extra with RESULT_OK. signSettingBack,
 * or a failed save, simply closes the screen. sealBase64 carries the data across the asynchronous
 * permission round trip, and onDestroy cancels any pending save.
 */
package com.valsario.jianyitong.ui.Signture;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.org.bjca.signet.helper.utils.AndroidUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.FileUtil;

public class SignBordActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private WebView webView;
    /**
     * Set by transmit before any permission request, so onRequestPermissionsResult can save the
     * same data later.
     */
    private String sealBase64;
    /**
     * Kept only so onDestroy can cancel an unfinished save.
     */
    private AsyncTask saveTask;
    private final String drawPageUrl = "file:///android_asset/MsspClient/advice_draw.html";

    public SignBordActivity() {
    }

    private void initWebView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3002, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3002, null, Void.TYPE);
        } else {
            // Delegates WebView configuration to the signet helper library, with this activity as
            // the context.
            AndroidUtils.initWebView(this.webView, this);
        }
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3001, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3001, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // Window features must be requested before setContentView, which is why this call
            // comes first.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            this.setContentView(R.layout.sign_bord_activity);
            this.webView = this.findViewById(R.id.webView);
            // The WebView is configured before the page loads.
            this.initWebView();
            this.webView.loadUrl(this.drawPageUrl);
            // Exposes this object to page scripts under the name "signet". Only methods marked
            // @JavascriptInterface, here transmit, are callable from the page.
            this.webView.addJavascriptInterface(this, "signet");
        }
    }

    private String stripImagePrefix(String base64) {
        if (PatchProxy.isSupport(new Object[]{base64}, this, changeQuickRedirect, false, 3006, new Class[]{String.class}, String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[]{base64}, this, changeQuickRedirect, false, 3006, new Class[]{String.class}, String.class);
        } else {
            // Removes every occurrence of the PNG data-URL header, e.g.
            // "data:image/png;base64,AAAA" becomes "AAAA". Data with any other header is left
            // unchanged.
            return base64.replace("data:image/png;base64,", "");
        }
    }

    private void saveSealImage(final String base64) {
        if (PatchProxy.isSupport(new Object[]{base64}, this, changeQuickRedirect, false, 3005, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{base64}, this, changeQuickRedirect, false, 3005, new Class[]{String.class}, Void.TYPE);
        } else {
            // File writing runs off the main thread. The result is then handled back on the main
            // thread in onPostExecute.
            this.saveTask = new AsyncTask<Void, Void, String>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                protected String doInBackground(Void... p0) {
                    if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 3008, new Class[]{Void[].class}, String.class)) {
                        return (String)PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 3008, new Class[]{Void[].class}, String.class);
                    } else {
                        // Whatever string FileUtil returns is passed on as the result; null is
                        // treated as a failed save.
                        return FileUtil.saveSignatureImage(SignBordActivity.this, base64);
                    }
                }

                protected void onPostExecute(String url) {
                    if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 3009, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{url}, this, changeQuickRedirect, false, 3009, new Class[]{String.class}, Void.TYPE);
                    } else {
                        super.onPostExecute(url);
                        // On null no result is set, so the caller sees RESULT_CANCELED.
                        if(url != null) {
                            Intent intent = new Intent();
                            intent.putExtra("url", url);
                            setResult(RESULT_OK, intent);
                        }
                        // The screen closes whether or not the save succeeded.
                        finish();
                    }
                }
            }.execute(new Void[0]);
        }
    }

    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3007, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3007, null, Void.TYPE);
        } else {
            super.onDestroy();
            if (this.saveTask != null) {
                // A cancelled AsyncTask skips onPostExecute, so a destroyed activity will not set
                // a result or call finish again.
                this.saveTask.cancel(true);
                this.saveTask = null;
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Class[] paramTypes = new Class[]{Integer.TYPE, String[].class, int[].class};
        if (PatchProxy.isSupport(new Object[]{requestCode, permissions, grantResults}, this, changeQuickRedirect, false, 3004, paramTypes, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{requestCode, permissions, grantResults}, this, changeQuickRedirect, false, 3004, paramTypes, Void.TYPE);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // 11111 is the storage permission request issued from transmit()
            if (requestCode == 11111 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Saves the data that transmit kept before it asked for the permission.
                this.saveSealImage(this.sealBase64);
            } else {
                // Reached on denial, on an empty result array from an interrupted request, and for
                // any other request code.
                this.showCenterToast("权限被禁用");
            }
        }
    }

    // Called from the drawing page through the "signet" JavaScript bridge
    @JavascriptInterface
    public void transmit(String actionType, String transType, String conData) {
        if (PatchProxy.isSupport(new Object[]{actionType, transType, conData}, this, changeQuickRedirect, false, 3003, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{actionType, transType, conData}, this, changeQuickRedirect, false, 3003, new Class[]{String.class, String.class, String.class}, Void.TYPE);
        } else {
            // Matching ignores case. Action types other than these two do nothing, and actionType
            // itself is never read.
            if (transType.equalsIgnoreCase("updatepersonalseal")) {
                // Stored before the permission check so both the immediate path and the deferred
                // path use the same data.
                this.sealBase64 = this.stripImagePrefix(conData);
                // Without the storage permission, the save is deferred until
                // onRequestPermissionsResult; otherwise it starts at once.
                if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 11111);
                } else {
                    this.saveSealImage(this.sealBase64);
                }
            } else if (transType.equalsIgnoreCase("signSettingBack")) {
                // Closes without setting a result.
                this.finish();
            }

        }
    }
}
