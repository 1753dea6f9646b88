package cn.org.bjca.signet.invoke;

import android.content.Context;
import android.webkit.WebView;

import cn.org.bjca.signet.main.MSSPMainActivity;

/**
 * Hands a server reply to the SDK screen's next step, named by function (for example
 * "setRegwithAuthCodeResponse": the user was registered and now sets the PIN of the keys).
 */
public final class SignetFactory {

    private final Context context;
    private final WebView webView;

    public SignetFactory(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    public void invoke(String function, String json) {
        if (context instanceof MSSPMainActivity) {
            ((MSSPMainActivity) context).onStepResult(function, json);
        }
    }
}
