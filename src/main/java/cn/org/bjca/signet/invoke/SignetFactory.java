package cn.org.bjca.signet.invoke;

import android.content.Context;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Hands a server reply to the SDK page shown in the WebView: calls the page's JavaScript function
 * of that name with the reply's JSON text.
 */
public final class SignetFactory {

    private final Context context;
    private final WebView webView;

    public SignetFactory(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    public void invoke(String function, String json) {
        if (webView != null) {
            webView.evaluateJavascript(function + "(" + JSONObject.quote(json) + ")", null);
        }
    }
}
