/*
 * Centered dialog that shows a web page for a given numeric path, with an error panel and a reload
 * button. The constructor calls createContentView, which sets up the WebView, loads
 * ApiUrls.statisticsProjectFundsUrl followed by the path and the logged-in user's token, and sizes
 * the window. WebViewClient callbacks switch the panels: a load error shows both errorView and
 * reloadLayout, a page finished without an error hides both, and an intercepted navigation shows
 * errorView alone.
 * The reload button reloads the current page, whose finish hides the panels again. The width is
 * the screen width minus 22 dp, set at construction and set again after show.
 */
package com.valsario.jianyitong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.CommonUtils;

/**
 * 加载网页的弹窗
 */
public class StatementWebDialog extends Dialog implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	private Context context;
	private View rootView;
	private WebView webView;
	private View errorView;
	private Button reloadButton;
	private View reloadLayout;
	private boolean loadError;

	/**
	 * Appended straight after the base URL with no separator, so a path of 15 gives the base URL,
	 * then "15?token=" and the token.
	 */
	private int urlPath;

	/**
	 * The content is built here in the constructor, so the page request starts as soon as the
	 * dialog is created, not when it is shown.
	 */
	public StatementWebDialog(Context context, int path) {
		super(context, R.style.CustomProgressDialog);
		this.context = context;
		this.urlPath = path;
		setContentView(createContentView());
	}

	/**
	 * Field initializers run before the constructor body, so this value is already 22 when
	 * createContentView reads it.
	 */
	private int horizontalMarginDp = 22;

	public View createContentView() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1426, null, View.class)) {
			return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1426, null, View.class);
		}
		rootView = LayoutInflater.from(context).inflate(R.layout.capital_statement_dialog, null);
		webView = rootView.findViewById(R.id.webView);
		//无法访问
		errorView = rootView.findViewById(R.id.loadErrorView);
		reloadLayout = rootView.findViewById(R.id.reloadLayout);
		reloadButton = rootView.findViewById(R.id.btnReload);
		reloadButton.setOnClickListener(this);

		WebSettings webSettings = webView.getSettings();
		// JavaScript and DOM storage are enabled for the page's scripts; wide viewport with
		// overview mode fits the page width to the dialog, and pinch zoom works with the on-screen
		// zoom buttons hidden.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDisplayZoomControls(false);
		webSettings.setDomStorageEnabled(true);
		//缓存模式
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		webView.setWebViewClient(new WebViewClient() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onPageFinished(WebView view, String url) {
				if (PatchProxy.isSupport(new Object[]{view, url}, this, changeQuickRedirect, false, 1434, new Class[]{WebView.class, String.class}, Void.TYPE)) {
					PatchProxy.accessDispatchVoid(new Object[]{view, url}, this, changeQuickRedirect, false, 1434, new Class[]{WebView.class, String.class}, Void.TYPE);
					return;
				}
				super.onPageFinished(view, url);
				// A finished load without an error hides both error panels, including after a
				// reload that succeeds.
				if (!loadError) {
					setErrorVisibility(false);
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				if (PatchProxy.isSupport(new Object[]{view, request}, this, changeQuickRedirect, false, 1433, new Class[]{WebView.class, WebResourceRequest.class}, Boolean.TYPE)) {
					return (Boolean) PatchProxy.accessDispatch(new Object[]{view, request}, this, changeQuickRedirect, false, 1433, new Class[]{WebView.class, WebResourceRequest.class}, Boolean.TYPE);
				}
				// From API 21 the URL comes from the request object; below that, the request's
				// string form is loaded.
				loadError = false;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					view.loadUrl(request.getUrl().toString());
				} else {
					view.loadUrl(request.toString());
				}
				// Returning true means the WebView does not navigate by itself; the loadUrl above
				// performs the load, and errorView is shown with reloadLayout still hidden.
				setErrorVisibility(true);
				return true;
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				if (PatchProxy.isSupport(new Object[]{view, request, error}, this, changeQuickRedirect, false, 1435, new Class[]{WebView.class, WebResourceRequest.class, WebResourceError.class}, Void.TYPE)) {
					PatchProxy.accessDispatchVoid(new Object[]{view, request, error}, this, changeQuickRedirect, false, 1435, new Class[]{WebView.class, WebResourceRequest.class, WebResourceError.class}, Void.TYPE);
					return;
				}
				super.onReceivedError(view, request, error);
				// Shows both panels, the only path that makes the reload button visible. Only a
				// failed page keeps them past its finish; a failed subresource does not.
				loadError = request.isForMainFrame();
				showErrorView();
			}
		});
		// The context must be a BaseFragmentActivity, or the cast throws ClassCastException; the
		// token is sent as a query parameter.
		String token = ((BaseFragmentActivity) context).getLoginInfo().getToken();
		webView.loadUrl(ApiUrls.statisticsProjectFundsUrl + urlPath + "?token=" + token);
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// The window width is the screen width minus the margin: if 22 dp converts to 66 px on a
		// 1080 px screen, the width is 1014.
		lp.width = CommonUtils.getScreenWidth(context) - CommonUtils.dpToPx(context, horizontalMarginDp);
		dialogWindow.setGravity(Gravity.CENTER);
		dialogWindow.setAttributes(lp);
		return rootView;
	}

	private void setErrorVisibility(boolean visibility) {
		Object[] arrayOfObject = new Object[1];
		arrayOfObject[0] = Boolean.valueOf(visibility);
		if (PatchProxy.isSupport(arrayOfObject, this, changeQuickRedirect, false, 1427, new Class[]{Boolean.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{Boolean.valueOf(visibility)}, this, changeQuickRedirect, false, 1427, new Class[]{Boolean.TYPE}, Void.TYPE);
			return;
		}
		// true shows only errorView and false hides both; reloadLayout stays hidden in both cases.
		if (visibility) {
			errorView.setVisibility(View.VISIBLE);
			reloadLayout.setVisibility(View.GONE);
		} else {
			errorView.setVisibility(View.GONE);
			reloadLayout.setVisibility(View.GONE);
		}
	}

	private void showErrorView() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1428, null, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1428, null, Void.TYPE);
			return;
		}
		errorView.setVisibility(View.VISIBLE);
		reloadLayout.setVisibility(View.VISIBLE);
	}


	@Override
	public void show() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1429, null, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1429, null, Void.TYPE);
			return;
		}
		super.show();
		// Applies the same width formula again after the window is shown.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = CommonUtils.getScreenWidth(context) - CommonUtils.dpToPx(context, horizontalMarginDp);
		getWindow().setAttributes(lp);
	}

	@Override
	public void onClick(View v) {
		if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1430, new Class[]{View.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1430, new Class[]{View.class}, Void.TYPE);
			return;
		}
		if (v.getId() == R.id.btnReload) {
			// Reloads the page currently in the WebView; onPageFinished or onReceivedError then
			// decides which panels stay visible.
			loadError = false;
			webView.reload();
		}
	}
}
