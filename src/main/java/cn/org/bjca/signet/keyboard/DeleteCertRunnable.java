/*
 * Deletes the local keys and certificates for certId through the SDK instance of the stored app
 * id, then shows a short toast saying the local certificate was deleted.
 */
package cn.org.bjca.signet.keyboard;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import cn.org.bjca.signet.SignetPrefs;
import cn.org.bjca.signet.sdk.SignetSDKInstance;

/**
 * Deletes the local keys and certificates of certId's user once the user confirmed it.
 */
final class DeleteCertRunnable implements Runnable {

    private final DeleteCertConfirmListener confirmListener;
    private final Activity activity;
    private final String certId;
    private final View view;

    DeleteCertRunnable(DeleteCertConfirmListener confirmListener, Activity activity, String certId, View view) {
        this.confirmListener = confirmListener;
        this.activity = activity;
        this.certId = certId;
        this.view = view;
    }

    @Override
    public final void run() {
        // The SDK instance is looked up by the app id saved under KEY_APP_ID, so the deletion acts
        // on that app's certificates.
        SignetSDKInstance.getInstance(SignetPrefs.getString(activity, "KEY_APP_ID")).clearCert(activity, certId);
        // The toast follows the call directly and runs whenever clearCert returns without
        // throwing.
        Toast.makeText(activity, "本地证书已删除", Toast.LENGTH_SHORT).show();
    }
}
