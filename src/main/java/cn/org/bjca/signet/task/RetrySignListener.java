/*
 * Restarts a failed PinSignTask signing. It reads the app policy stored under APP_POLICY and
 * chooses a PIN or a no-PIN flow for the task's response. The new flow gets an empty PIN and null
 * for its last two arguments.
 */
package cn.org.bjca.signet.task;

import android.view.View;

import cn.org.bjca.signet.SignetPrefs;
import cn.org.bjca.signet.helper.bean.AppPolicy;
import cn.org.bjca.signet.helper.bean.CertPolicy;
import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.helper.utils.JsonUtils;
import cn.org.bjca.signet.main.ErrorReporter;

import java.util.List;

final class RetrySignListener implements View.OnClickListener {
    
    private PinSignTask task;
    
    RetrySignListener(PinSignTask task) {
        this.task = task;
    }
    
    @Override
    public final void onClick(View v) {
        DialogUtils.dismissAlert();
        // The policy is parsed again on every click, so it reflects the preferences at the time of
        // the retry.
        AppPolicy myAppPolicy = JsonUtils.fromJson(SignetPrefs.getString(task.activity, "APP_POLICY"), AppPolicy.class);
        List<CertPolicy> certPolicys = myAppPolicy.getCertPolicys();
        if (certPolicys.size() != 0) {
            // Retry according to the PIN policy of every matching certificate policy
            for (CertPolicy policy : certPolicys) {
                // A policy matches when its algoPolicy is a substring of the response's, so "RSA"
                // matches inside "SM2,RSA", or when the two sign types are equal ignoring case.
                if (task.signDataResponse.getAlgoPolicy().contains(policy.getAlgoPolicy())
                        || task.signDataResponse.getSignType().equalsIgnoreCase(policy.getSignType())) {
                    // A PIN policy other than USE_PIN or NO_PIN starts nothing for that policy.
                    if (policy.getUsePINPolicy().equalsIgnoreCase("USE_PIN")) {
                        new ErrorReporter(task.activity).showPinInput(task.userName, task.signDataResponse, task.webView,
                                task.certId, task.requestCode, "", null, null);
                    } else if (policy.getUsePINPolicy().equalsIgnoreCase("NO_PIN")) {
                        DialogUtils.signWithoutPin(task.userName, task.webView, task.activity,
                                task.signDataResponse, task.certId, task.requestCode, "", null, null);
                    }
                }
            }
        } else if (task.signType.equalsIgnoreCase("AUTH")) {
            // With no certificate policies, the task's signType decides: AUTH signs without a PIN,
            // and any other value asks for one.
            DialogUtils.signWithoutPin(task.userName, task.webView, task.activity, task.signDataResponse,
                    task.certId, task.requestCode, "", null, null);
        } else {
            new ErrorReporter(task.activity).showPinInput(task.userName, task.signDataResponse, task.webView, task.certId,
                    task.requestCode, "", null, null);
        }
    }
}
