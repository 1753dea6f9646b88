/*
 * Sends a PIN check to the "m/checkpin" endpoint off the main thread, then records on the main
 * thread whether the fingerprint check for one user passed. onPreExecute shows a progress dialog.
 * doInBackground builds the request with the access token stored for userKey and posts it.
 * onPostExecute closes the dialog and either reports success to the hosting MSSPMainActivity or
 * resets the stored fingerprint data and shows an error dialog. errorMessage carries the server or
 * exception text from the background step to the UI step, and the context must be an
 * MSSPMainActivity because it is cast to one on both outcomes.
 */
package cn.org.bjca.signet.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import cn.org.bjca.signet.SignetPrefs;
import cn.org.bjca.signet.helper.protocol.PinVerifyRequest;
import cn.org.bjca.signet.helper.protocol.PinVerifyResponse;
import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.helper.utils.HttpUtils;
import cn.org.bjca.signet.helper.utils.JsonUtils;
import cn.org.bjca.signet.main.MSSPMainActivity;

public final class FingerprintCheckTask extends AsyncTask {
    private ProgressDialog progressDialog;
    private String userKey;
    private PinVerifyRequest pinRequest;
    private PinVerifyResponse pinResponse;
    /**
     * Set only on failure, from the response errMsg or the exception message, and shown as the
     * body of the failure dialog.
     */
    private String errorMessage;
    /**
     * Package-private so FingerprintFailListener can reach the hosting activity through the task
     * it is given.
     */
    Context context;
    private String pin;

    private FingerprintCheckTask() {
    }

    public FingerprintCheckTask(Context context, String pin, String userKey) {
        this.context = context;
        this.pin = pin;
        this.userKey = userKey;
    }

    /**
     * Returns true only when the response errCode equals "0" ignoring case. Any other code, or any
     * exception raised while sending or reading the response, yields false with errorMessage set.
     */
    private Boolean checkPin() {
        Boolean result = Boolean.valueOf(false);
        this.pinRequest = new PinVerifyRequest();
        this.pinRequest.setPin(this.pin);
        // The token is stored per user under "KEY_ACCESS_TOKEN" immediately followed by userKey,
        // so userKey "u1" reads the key "KEY_ACCESS_TOKENu1".
        this.pinRequest.setAccessToken(SignetPrefs.getString(this.context, "KEY_ACCESS_TOKEN" + this.userKey));
        this.pinRequest.setVersion("1.0");

        try {
            this.pinResponse = HttpUtils.sendRequest("m/checkpin", JsonUtils.toJson(this.pinRequest), PinVerifyResponse.class);
            if (!this.pinResponse.getErrCode().equalsIgnoreCase("0")) {
                this.errorMessage = this.pinResponse.getErrMsg();
                result = Boolean.valueOf(false);
                return result;
            }

            result = Boolean.valueOf(true);
        } catch (Exception e) {
            this.errorMessage = e.getMessage();
            result = Boolean.valueOf(false);
            return result;
        }

        return result;
    }

    /**
     * Applies the same dialog, preference and callback steps as onPostExecute to a given result.
     */
    private void handleResult(Boolean success) {
        DialogUtils.dismissProgress(this.progressDialog);
        if (success.booleanValue()) {
            SignetPrefs.putString(this.context, "bcheck_finger" + this.userKey, "1");
            ((MSSPMainActivity) this.context).reportResult("0000", "操作成功");
        } else {
            SignetPrefs.putString(this.context, "bcheck_finger" + this.userKey, "0");
            SignetPrefs.putString(this.context, "KEY_FINGER_ENC_RESULT" + this.userKey, "");
            FingerprintFailListener listener = new FingerprintFailListener(this);
            DialogUtils.showAlert((Activity) this.context, "提示", this.errorMessage, "关闭", listener);
        }

        super.onPostExecute(success);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return this.checkPin();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // doInBackground always returns the non-null Boolean built by checkPin, so this cast and
        // unboxing hold.
        Boolean success = (Boolean) result;
        // Closes the dialog opened in onPreExecute on both outcomes, before any callback or error
        // dialog appears.
        DialogUtils.dismissProgress(this.progressDialog);
        if (success.booleanValue()) {
            // Stores "1" under "bcheck_finger" plus userKey, for example "bcheck_fingeru1", to
            // mark this user's check as passed.
            SignetPrefs.putString(this.context, "bcheck_finger" + this.userKey, "1");
            ((MSSPMainActivity) this.context).reportResult("0000", "操作成功");
        } else {
            // On failure the flag becomes "0" and the stored KEY_FINGER_ENC_RESULT for the same
            // user is overwritten with an empty string.
            SignetPrefs.putString(this.context, "bcheck_finger" + this.userKey, "0");
            SignetPrefs.putString(this.context, "KEY_FINGER_ENC_RESULT" + this.userKey, "");
            FingerprintFailListener listener = new FingerprintFailListener(this);
            // The dialog's close button runs FingerprintFailListener, which passes the failure on
            // to the activity.
            DialogUtils.showAlert((Activity) this.context, "提示", this.errorMessage, "关闭", listener);
        }

        super.onPostExecute(success);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // Must be created here, before doInBackground runs, because onPostExecute closes it
        // through this field.
        this.progressDialog = DialogUtils.showProgress(this.context, "请稍候...");
    }
}
