/*
 * Shows a terms page in a WebView. onCreate reads the "url" extra and picks the title by comparing
 * it with ApiUrls.serviceTermsUrl, then initWebView loads it. The WebViewClient creates and shows
 * a LoadingDialog when a page starts and dismisses it when the page finishes, so loadingDialog is
 * shared state between those two callbacks. The back icon in the title bar is wired to onClick,
 * which finishes the activity.
 */
package com.valsario.jianyitong.ui.login;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.dialog.LoadingDialog;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.view.TitleView;

public class JytServiceClauseActivity extends BaseFragmentActivity implements View.OnClickListener{
    /**
     * Robust patch hook: when a patch is installed for a method, PatchProxy runs the patched body
     * and the original method returns early. Every method below starts with this same check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    private LoadingDialog loadingDialog;

    private String url;

    /**
     * Static accessor that reads the private loadingDialog field from outside the instance; the
     * matching setter returns the dialog it stored.
     */
    public static LoadingDialog getLoadingDialog(JytServiceClauseActivity activity) {
        return activity.loadingDialog;
    }

    public static LoadingDialog setLoadingDialog(JytServiceClauseActivity activity, LoadingDialog dialog) {
        activity.loadingDialog = dialog;
        return dialog;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14520, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14520, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jyt_service_clause);
        // Binding has to come after setContentView, because webView and mTitleView are found in
        // the inflated layout and are used a few lines below.
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        // Without a url extra the activity stays on screen with no title, and the WebView is never
        // loaded.
        if (url == null) {
            return;
        }
        // Only an exact match with the service terms url gets the service agreement title; any
        // other url gets the privacy policy title.
        if (url.equals(ApiUrls.serviceTermsUrl)) {
            mTitleView.setTitleWithLeftIcon("示例应用用户服务协议", R.drawable.ic_back, this);
        } else {
            mTitleView.setTitleWithLeftIcon("示例应用用户隐私政策", R.drawable.ic_back, this);
        }

        initWebView();

    }

    private void initWebView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14521, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14521, null, Void.TYPE);
            return;
        }
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient(){
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageFinished(WebView view, String url) {
                if (PatchProxy.isSupport(new Object[]{view, url}, this, changeQuickRedirect, false, 14524, new Class[]{WebView.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view, url}, this, changeQuickRedirect, false, 14524, new Class[]{WebView.class, String.class}, Void.TYPE);
                    return;
                }
                super.onPageFinished(view, url);
                loadingDialog.dismiss();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (PatchProxy.isSupport(new Object[]{view, url, favicon}, this, changeQuickRedirect, false, 14523, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view, url, favicon}, this, changeQuickRedirect, false, 14523, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE);
                    return;
                }
                super.onPageStarted(view, url, favicon);
                // Any earlier dialog is dismissed before a new one is created for every started
                // page. onPageFinished dismisses whichever dialog the field holds at that
                // moment.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                loadingDialog = new LoadingDialog(JytServiceClauseActivity.this);
                loadingDialog.show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14522, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14522, new Class[]{View.class}, Void.TYPE);
            return;
        }

        switch (v.getId()) {
            // Only the left icon is handled; clicks from any other view fall through the switch
            // and are ignored.
            case R.id.left_view:
                finish();
                break;

        }
    }
}
