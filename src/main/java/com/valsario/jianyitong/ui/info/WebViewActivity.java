/*
 * Shows a web page in a WebView under a title bar, with in-page back navigation, a reload button,
 * and an optional menu for sharing the page URL or adding the item to favorites. The launching
 * Intent supplies the URL, the caller's title, an item id and a type. Type 0 gives a back-only
 * title bar, any other value adds a menu button, and exactly 1 sends favorites to the news
 * endpoint rather than the bid one. The anonymous WebViewClient calls back into the activity
 * through static helpers to swap the title and toggle the error and reload views as pages start,
 * finish or fail. The WebView is set up in onCreate and destroyed in onDestroy, after which the
 * field is null.
 */
package com.valsario.jianyitong.ui.info;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.LogUtil;
import com.valsario.jianyitong.view.TitleView;

/**
 * Acts as the single click listener for the reload button, the title bar's left and right views
 * and both popup menu items, and onClick tells them apart by view id.
 */
public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * A new popup replaces this one on every menu tap, so the share and collect handlers only ever
     * dismiss the latest one.
     */
    private PopupWindow popupWindow;
    public static final String EXTRA_TITLE_NAME = "title_name";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_WEB_URL = "WEB_URL";
    /**
     * Passed to PatchProxy in every method's opening check; when a method's check succeeds, the
     * call is dispatched through PatchProxy and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Button reloadButton;
    private View reloadLayout;
    /**
     * Set when the page itself fails to load, so its finish keeps the error layout; each start
     * clears it.
     */
    private boolean pageLoadFailed;
    private String titleName;
    private WebView webView;
    private String webUrl;
    /**
     * Read from the "newsId" extra; -1 means no id, and both collect methods then send no request.
     */
    private int newsId = -1;

    /**
     * Read from the "type" extra with default 0; it decides both the title bar layout and which
     * favorite endpoint is used.
     */
    private int type;
    private View loadErrorView;
    /**
     * Set when a text-selection action mode starts, so the left title view can close the selection
     * before it navigates.
     */
    private ActionMode actionMode;
    private TitleView titleView;
    private String content;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // If PatchProxy handles this call, setup is skipped entirely and none of the view fields
        // below are assigned.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12760, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12760, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_info_webview_activity);
        this.webView = findViewById(R.id.webView);
        this.loadErrorView = findViewById(R.id.loadErrorView);
        this.reloadLayout = findViewById(R.id.reloadLayout);
        this.reloadButton = (Button) findViewById(R.id.btnReload);
        this.titleView = (TitleView) findViewById(R.id.titleView);
        // Runs before loadUrl so that JavaScript, DOM storage and both clients are already in
        // place when the first page starts.
        initWebView();
        this.reloadButton.setOnClickListener(this);
        this.webUrl = getIntent().getStringExtra(EXTRA_WEB_URL);
        this.titleName = getIntent().getStringExtra(EXTRA_TITLE_NAME);
        this.content = getIntent().getStringExtra(EXTRA_CONTENT);
        // Both extras are read by literal key, not through the EXTRA_ constants, so callers must
        // use exactly "newsId" and "type".
        this.newsId = getIntent().getIntExtra("newsId", -1);
        this.type = getIntent().getIntExtra("type", 0);
        // A null title becomes an empty string here and in every later title update, so
        // setTitleWithLeftIcon and setTitleWithIcons are never given null.
        if (this.type == 0) {
            String title = this.titleName;
            if (title == null) {
                title = "";
            }
            this.titleView.setTitleWithLeftIcon(title, R.drawable.ic_back, this);
        } else {
            String title = this.titleName;
            if (title == null) {
                title = "";
            }
            this.titleView.setTitleWithIcons(title, R.drawable.ic_back, R.drawable.ic_menu_more, this, this);
        }
        // With no URL extra nothing is loaded, and the title bar shows only the caller's title.
        if (this.webUrl != null) {
            this.webView.loadUrl(this.webUrl);
        }
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        if (PatchProxy.isSupport(new Object[]{mode}, this, changeQuickRedirect, false, 12761, new Class[]{ActionMode.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{mode}, this, changeQuickRedirect, false, 12761, new Class[]{ActionMode.class}, Void.TYPE);
            return;
        }
        super.onActionModeStarted(mode);
        // Cleared when the mode finishes; the left title view checks it before any back
        // navigation.
        this.actionMode = mode;
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        super.onActionModeFinished(mode);
        if (this.actionMode == mode) {
            this.actionMode = null;
        }
    }

    private void initWebView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12762, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12762, null, Void.TYPE);
            return;
        }
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport plus overview mode lays the page out at its own width and zooms out to fit
        // the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        // Every load bypasses the HTTP cache, so reload always refetches from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        this.webView.setWebChromeClient(new WebChromeClient());
        this.webView.setWebViewClient(new WebViewClient() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Decides the title once a page loads: the first page (no back history) shows the
            // caller's title, and later pages show the document title. For example, after
            // following one link to a page titled "A", canGoBack is true and "A" is shown. Going
            // back to the first page restores the caller's title. A later page with a null title
            // leaves the bar unchanged.
            @Override
            public void onPageFinished(WebView view, String url) {
                if (PatchProxy.isSupport(new Object[]{view, url}, this, changeQuickRedirect, false, 12777, new Class[]{WebView.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view, url}, this, changeQuickRedirect, false, 12777, new Class[]{WebView.class, String.class}, Void.TYPE);
                    return;
                }
                super.onPageFinished(view, url);
                // Hides both the error view and the reload layout once the page has finished,
                // unless the page failed to load.
                if (!pageLoadFailed) {
                    WebViewActivity.applyLoadErrorVisible(WebViewActivity.this, false);
                }
                String webTitle = view.getTitle();
                if (!view.canGoBack() || webTitle == null) {
                    // On the first page the title passed in by the caller is shown
                    if (WebViewActivity.getTitleName(WebViewActivity.this) != null && !view.canGoBack()) {
                        // The type check is repeated so the menu button survives the title swap
                        // for any non-zero type.
                        if (WebViewActivity.getType(WebViewActivity.this) == 0) {
                            WebViewActivity.getTitleView(WebViewActivity.this).setTitleWithLeftIcon(WebViewActivity.getTitleName(WebViewActivity.this) == null ? "" : WebViewActivity.getTitleName(WebViewActivity.this), R.drawable.ic_back, WebViewActivity.this);
                        } else {
                            WebViewActivity.getTitleView(WebViewActivity.this).setTitleWithIcons(WebViewActivity.getTitleName(WebViewActivity.this) == null ? "" : WebViewActivity.getTitleName(WebViewActivity.this), R.drawable.ic_back, R.drawable.ic_menu_more, WebViewActivity.this, WebViewActivity.this);
                        }
                    }
                } else if (WebViewActivity.getType(WebViewActivity.this) == 0) {
                    WebViewActivity.getTitleView(WebViewActivity.this).setTitleWithLeftIcon(webTitle == null ? "" : webTitle, R.drawable.ic_back, WebViewActivity.this);
                } else {
                    WebViewActivity.getTitleView(WebViewActivity.this).setTitleWithIcons(webTitle == null ? "" : webTitle, R.drawable.ic_back, R.drawable.ic_menu_more, WebViewActivity.this, WebViewActivity.this);
                }
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (PatchProxy.isSupport(new Object[]{view, url, favicon}, this, changeQuickRedirect, false, 12776, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view, url, favicon}, this, changeQuickRedirect, false, 12776, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE);
                    return;
                }
                super.onPageStarted(view, url, favicon);
                pageLoadFailed = false;
                WebViewActivity.applyLoadErrorVisible(WebViewActivity.this, true);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (PatchProxy.isSupport(new Object[]{view, request, error}, this, changeQuickRedirect, false, 12778, new Class[]{WebView.class, WebResourceRequest.class, WebResourceError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view, request, error}, this, changeQuickRedirect, false, 12778, new Class[]{WebView.class, WebResourceRequest.class, WebResourceError.class}, Void.TYPE);
                    return;
                }
                super.onReceivedError(view, request, error);
                // Shows both loadErrorView and reloadLayout, which exposes the reload button
                // handled in onClick, when the page itself fails rather than one of its resources.
                if (request.isForMainFrame()) {
                    pageLoadFailed = true;
                    WebViewActivity.onPageLoadError(WebViewActivity.this);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (PatchProxy.isSupport(new Object[]{view, handler, error}, this, changeQuickRedirect, false, 12779, new Class[]{WebView.class, SslErrorHandler.class, SslError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view, handler, error}, this, changeQuickRedirect, false, 12779, new Class[]{WebView.class, SslErrorHandler.class, SslError.class}, Void.TYPE);
                    return;
                }
                super.onReceivedSslError(view, handler, error);
                // Pages with certificate errors are not loaded
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (PatchProxy.isSupport(new Object[]{view, request}, this, changeQuickRedirect, false, 12775, new Class[]{WebView.class, WebResourceRequest.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, request}, this, changeQuickRedirect, false, 12775, new Class[]{WebView.class, WebResourceRequest.class}, Boolean.TYPE)).booleanValue();
                }
                // SDK 21 and later read the target from request.getUrl().
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Links with other schemes (tel:, mailto:, app schemes) go to the app that
                    // handles them.
                    Uri uri = request.getUrl();
                    if (!"http".equalsIgnoreCase(uri.getScheme()) && !"https".equalsIgnoreCase(uri.getScheme())) {
                        try {
                            WebViewActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        } catch (ActivityNotFoundException e) {
                            LogUtil.errorTagged("WebView", e.getMessage());
                        }
                        return true;
                    }
                    view.loadUrl(uri.toString());
                } else {
                    view.loadUrl(request.toString());
                }
                return true;
            }
        });
        this.webView.setDownloadListener(new DownloadListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                if (PatchProxy.isSupport(new Object[]{url, userAgent, contentDisposition, mimetype, new Long(contentLength)}, this, changeQuickRedirect, false, 12780, new Class[]{String.class, String.class, String.class, String.class, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{url, userAgent, contentDisposition, mimetype, new Long(contentLength)}, this, changeQuickRedirect, false, 12780, new Class[]{String.class, String.class, String.class, String.class, Long.TYPE}, Void.TYPE);
                    return;
                }
                // Downloads are handed to the system browser
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));
                WebViewActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * Tears the WebView down for onDestroy; detaching it from its parent first keeps the view tree
     * from holding a destroyed view.
     */
    private void releaseWebView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12768, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12768, null, Void.TYPE);
            return;
        }
        ViewParent parent = this.webView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(this.webView);
        }
        this.webView.stopLoading();
        this.webView.getSettings().setJavaScriptEnabled(false);
        this.webView.clearHistory();
        this.webView.removeAllViews();
        this.webView.destroy();
        // Any later use of webView, such as a back key or reload click, would see null after this.
        this.webView = null;
    }

    /**
     * Opens the share board for the page URL, limited to the two WeChat targets, with the caller's
     * title and a bundled logo as thumbnail.
     */
    private void shareWebPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12764, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12764, null, Void.TYPE);
            return;
        }
        // Only URLs beginning with "http" are shared; otherwise the menu item just closes the
        // popup and does nothing else.
        if (this.webUrl != null && this.webUrl.startsWith("http")) {
            ShareBoardConfig config = new ShareBoardConfig();
            config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
            config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
            UMWeb umWeb = new UMWeb(this.webUrl);
            String title = this.titleName;
            if (title == null) {
                title = "";
            }
            // The same null-safe title is passed to both setTitle and setDescription.
            umWeb.setTitle(title);
            String description = this.titleName;
            if (description == null) {
                description = "";
            }
            umWeb.setDescription(description);
            umWeb.setThumb(new UMImage(this, R.drawable.ic_share_logo));
            new ShareAction(this).withMedia(umWeb).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(new UMShareListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(SHARE_MEDIA media) {
                }

                @Override
                public void onError(SHARE_MEDIA media, Throwable throwable) {
                    if (PatchProxy.isSupport(new Object[]{media, throwable}, this, changeQuickRedirect, false, 12781, new Class[]{SHARE_MEDIA.class, Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{media, throwable}, this, changeQuickRedirect, false, 12781, new Class[]{SHARE_MEDIA.class, Throwable.class}, Void.TYPE);
                        return;
                    }
                    // Logs the failure message under the "UmengError" tag, then tells the user
                    // with a fixed centered toast.
                    LogUtil.errorTagged("UmengError", throwable.getMessage());
                    WebViewActivity.this.showCenterToast("调用分享失败");
                }

                @Override
                public void onStart(SHARE_MEDIA media) {
                }

                @Override
                public void onCancel(SHARE_MEDIA media) {
                }
            }).open(config);
        }
    }

    /**
     * Used for load failures: both the cover view and the reload layout become visible, unlike
     * setLoadErrorVisible, which never shows the reload layout.
     */
    private void showErrorLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12766, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12766, null, Void.TYPE);
            return;
        }
        this.loadErrorView.setVisibility(View.VISIBLE);
        this.reloadLayout.setVisibility(View.VISIBLE);
    }

    /**
     * true shows loadErrorView with reloadLayout gone; false hides both; reloadLayout is only ever
     * shown by showErrorLayout.
     */
    private void setLoadErrorVisible(boolean loadError) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(loadError)}, this, changeQuickRedirect, false, 12765, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(loadError)}, this, changeQuickRedirect, false, 12765, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (loadError) {
            this.loadErrorView.setVisibility(View.VISIBLE);
            this.reloadLayout.setVisibility(View.GONE);
        } else {
            this.loadErrorView.setVisibility(View.GONE);
            this.reloadLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 12769, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 12769, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
        } else if (keyCode != 4 || !this.webView.canGoBack()) {
            return super.onKeyDown(keyCode, event);
        } else {
            this.webView.goBack();
            return true;
        }
    }

    /**
     * Builds a fresh dropdown under the tapped title view with share and collect items, both wired
     * to this activity's onClick.
     */
    private void showMenuPopup(View anchor) {
        if (PatchProxy.isSupport(new Object[]{anchor}, this, changeQuickRedirect, false, 12770, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{anchor}, this, changeQuickRedirect, false, 12770, new Class[]{View.class}, Void.TYPE);
            return;
        }
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        ViewGroup root = (ViewGroup) layoutInflater.inflate(R.layout.menu_popup_dialog, null, true);
        TextView shareTextView = (TextView) root.findViewById(R.id.menu_share);
        TextView collectTextView = (TextView) root.findViewById(R.id.menu_collect);
        shareTextView.setOnClickListener(this);
        collectTextView.setOnClickListener(this);
        // -2 is WRAP_CONTENT for both sizes; the final true makes the popup focusable so it
        // receives taps and the back key first.
        this.popupWindow = new PopupWindow(root, -2, -2, true);
        // A transparent background drawable lets the popup's own layout show through.
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        this.popupWindow.setOutsideTouchable(false);
        this.popupWindow.showAsDropDown(anchor, 0, 0);
        this.popupWindow.update();
    }

    /**
     * Adds a news item to favorites with a GET to addFavoriteNewsUrl with the id appended as text;
     * for example, id 42 gives addFavoriteNewsUrl followed by "42".
     */
    public void collectNews(int id) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 12771, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 12771, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // -1, the default when no "newsId" extra was sent, suppresses the request.
        if (id != -1) {
            ((GetRequest) OkGo.get(ApiUrls.addFavoriteNewsUrl + id).tag(this)).execute(new CustomJsonCallBack<BaseResultModel>(this) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDataReceived(BaseResultModel baseResultModel) {
                    if (PatchProxy.isSupport(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 12782, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 12782, new Class[]{BaseResultModel.class}, Void.TYPE);
                        return;
                    }
                    // Any parsed result counts as success; a fixed confirmation toast is shown
                    // without checking the model's fields.
                    WebViewActivity.this.showCenterToast("收藏成功");
                }

                @Override
                public void showError(String info, String code) {
                    if (PatchProxy.isSupport(new Object[]{info, code}, this, changeQuickRedirect, false, 12783, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{info, code}, this, changeQuickRedirect, false, 12783, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        // Shows the error text passed to showError; the code argument is ignored.
                        WebViewActivity.this.showCenterToast(info);
                    }
                }
            });
        }
    }

    /**
     * Same flow as collectNews but against addFavoriteBidUrl; it is chosen whenever type is
     * anything other than 1.
     */
    public void collectInformation(int id) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 12772, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 12772, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Same -1 guard as collectNews, so items opened without an id never reach the server.
        if (id != -1) {
            ((GetRequest) OkGo.get(ApiUrls.addFavoriteBidUrl + id).tag(this)).execute(new CustomJsonCallBack<BaseResultModel>(this) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDataReceived(BaseResultModel baseResultModel) {
                    if (PatchProxy.isSupport(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 12785, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{baseResultModel}, this, changeQuickRedirect, false, 12785, new Class[]{BaseResultModel.class}, Void.TYPE);
                    } else {
                        WebViewActivity.this.showCenterToast("收藏成功");
                    }
                }

                @Override
                public void showError(String info, String code) {
                    if (PatchProxy.isSupport(new Object[]{info, code}, this, changeQuickRedirect, false, 12786, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{info, code}, this, changeQuickRedirect, false, 12786, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        WebViewActivity.this.showCenterToast(info);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 12763, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 12763, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Back, menu and reload clicks all arrive here; ids not listed are ignored.
        switch (view.getId()) {
            case R.id.btnReload:
                // Reloads the current page, which starts the onPageStarted/onPageFinished cycle
                // again and clears the error views if the load succeeds.
                this.webView.reload();
                return;
            case R.id.menu_collect:
                // Type 1 favorites the id as news; types 0, 2 and others use the bid endpoint.
                if (this.type == 1) {
                    collectNews(this.newsId);
                } else {
                    collectInformation(this.newsId);
                }
                // The popup is dismissed after the request is queued; the toast arrives later from
                // the callback.
                this.popupWindow.dismiss();
                return;
            case R.id.left_view:
                // The left title view works in priority order: close an open text selection first,
                // then step back in page history, and only then finish the activity.
                if (this.actionMode != null) {
                    this.actionMode.finish();
                    this.actionMode = null;
                    return;
                } else if (this.webView.canGoBack()) {
                    this.webView.goBack();
                    return;
                } else {
                    finish();
                    return;
                }
            case R.id.right_view:
                // The tapped right view becomes the popup's anchor.
                showMenuPopup(view);
                return;
            case R.id.menu_share:
                shareWebPage();
                // Dismissed whether or not shareWebPage opened a share board.
                this.popupWindow.dismiss();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12767, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12767, null, Void.TYPE);
            return;
        }
        // The WebView is released before super.onDestroy, while the activity is still intact.
        releaseWebView();
        super.onDestroy();
    }

    /**
     * Lets the anonymous WebViewClient reach the private setLoadErrorVisible; activity must not be
     * null.
     */
    public static void applyLoadErrorVisible(WebViewActivity activity, boolean isVisible) {
        if (PatchProxy.isSupport(new Object[]{activity, new Boolean(isVisible)}, null, changeQuickRedirect, true, 12773, new Class[]{WebViewActivity.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, new Boolean(isVisible)}, null, changeQuickRedirect, true, 12773, new Class[]{WebViewActivity.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        activity.setLoadErrorVisible(isVisible);
    }

    /**
     * Static getters used by the anonymous WebViewClient to read the title bar, title and type
     * when choosing a title after each page load.
     */
    public static TitleView getTitleView(WebViewActivity activity) {
        return activity.titleView;
    }

    public static String getTitleName(WebViewActivity activity) {
        return activity.titleName;
    }

    public static int getType(WebViewActivity activity) {
        return activity.type;
    }

    /**
     * Entry point for onReceivedError into the private showErrorLayout.
     */
    public static void onPageLoadError(WebViewActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 12774, new Class[]{WebViewActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity}, null, changeQuickRedirect, true, 12774, new Class[]{WebViewActivity.class}, Void.TYPE);
            return;
        }
        activity.showErrorLayout();
    }

}
