/*
 * Shows a dialog-style screen that loads a file's introduction page into a WebView and closes on a
 * touch. onCreate sets the layout, then initWebView finds and configures the WebView, then
 * loadIntroduction reads the "fileId" intent extra and loads the matching page. This order matters
 * because the webView field is only set inside initWebView. The WebViewClient keeps the view on
 * the page it was given by refusing navigation the page starts itself. Each patchable method first
 * asks PatchProxy whether a hot patch replaces it; if so, it runs the patch and skips its own
 * body.
 */
package com.valsario.jianyitong.ui.index.document;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseActivity;

public class TemlateExplainDialogActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds -1 until loadIntroduction reads the intent extra, and -1 means no file, so no page is
     * loaded.
     */
    private int fileId = -1;

    private WebView webView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9151, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9151, new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.templateexplain_dialog);
        // Default outside-touch finishing is turned off, yet onTouchEvent below still finishes on
        // any touch the window's views do not consume, so the dialog closes anyway.
        setFinishOnTouchOutside(false);
        initWebView();
        prepareContent();
        loadIntroduction();
    }

    private void prepareContent() {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 9153, new Class[]{MotionEvent.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 9153, new Class[]{MotionEvent.class}, boolean.class);
        }
        // Activity.onTouchEvent only receives touches that no view consumed, such as taps outside
        // the WebView. Returning true marks the event as handled.
        finish();
        return true;
    }

    private void loadIntroduction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9155, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9155, null, void.class);
            return;
        }
        // A missing extra gives the -1 default, so nothing is loaded and the WebView stays blank.
        // An extra of 42 requests the projectFile/42/introductionContent path.
        fileId = getIntent().getIntExtra("fileId", -1);
        if (fileId != -1) {
            webView.loadUrl("https://api.docshelf.example/projectFile/" + fileId + "/introductionContent");
        }
    }

    private void initWebView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9154, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9154, null, void.class);
            return;
        }
        // Must run before configureWebView and loadIntroduction, since both dereference webView.
        webView = findViewById(R.id.webView);
        configureWebView();
    }

    private void configureWebView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9152, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9152, null, void.class);
            return;
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);  //允许JS
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);  //支持缩放
        webSettings.setBuiltInZoomControls(true);  //支持放大缩小
        // Built-in zoom enables pinch zooming, while turning off the display controls hides the
        // on-screen zoom buttons.
        webSettings.setDisplayZoomControls(false);
        webView.setWebViewClient(new WebViewClient() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Returning true cancels navigation the loaded page starts, such as link taps. The
            // initial loadUrl call is not routed through this method, so the introduction itself
            // still loads.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // 不跳转到其他页面
                return true;
            }

            // 在开始加载网页时会回调
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Without a patch, these three callbacks only defer to the default WebViewClient
                // behaviour, so page start, finish and errors get no extra handling.
                if (PatchProxy.isSupport(new Object[]{view, url, favicon}, this, changeQuickRedirect, false, 9156, new Class[]{WebView.class, String.class, Bitmap.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view, url, favicon}, this, changeQuickRedirect, false, 9156, new Class[]{WebView.class, String.class, Bitmap.class}, void.class);
                } else {
                    super.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (PatchProxy.isSupport(new Object[]{view, url}, this, changeQuickRedirect, false, 9157, new Class[]{WebView.class, String.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view, url}, this, changeQuickRedirect, false, 9157, new Class[]{WebView.class, String.class}, void.class);
                } else {
                    super.onPageFinished(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (PatchProxy.isSupport(new Object[]{view, request, error}, this, changeQuickRedirect, false, 9158, new Class[]{WebView.class, WebResourceRequest.class, WebResourceError.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view, request, error}, this, changeQuickRedirect, false, 9158, new Class[]{WebView.class, WebResourceRequest.class, WebResourceError.class}, void.class);
                } else {
                    super.onReceivedError(view, request, error);
                }
            }
        });
    }

}
