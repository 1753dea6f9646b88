/*
 * Uploads a new personal seal image for a user. doInBackground posts the image with the user's
 * stored access token to m/updatepersonalseal. onPostExecute, on the UI thread, then either saves
 * the image locally and reports success, or shows the error. The PNG data-URL prefix is stripped
 * from the image string both for the upload and for the saved copy.
 */
package cn.org.bjca.signet.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import cn.org.bjca.signet.SignetPrefs;
import cn.org.bjca.signet.helper.protocol.UpdateUserSealRequest;
import cn.org.bjca.signet.helper.protocol.UpdateUserSealResponse;
import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.helper.utils.HttpUtils;
import cn.org.bjca.signet.helper.utils.JsonUtils;
import cn.org.bjca.signet.main.ErrorReporter;

public final class UpdateSealImageTask extends AsyncTask {
    
    private ProgressDialog progressDialog;
    private Context context;
    private String userId;
    private String errorMessage;
    private int requestCode;
    private UpdateUserSealResponse response;
    private String imageData;
    private UpdateUserSealRequest request;
    
    private UpdateSealImageTask() {
    }
    
    /**
     * context must be an Activity, because the failure dialog casts it. requestCode is echoed back
     * in the success status.
     */
    public UpdateSealImageTask(Context context, String userId, String imageData, int requestCode) {
        this.context = context;
        this.imageData = imageData;
        this.userId = userId;
        this.requestCode = requestCode;
    }
    
    /**
     * Returns TRUE only when the server answers with errCode "0", compared case-insensitively. Any
     * other code keeps the server's errMsg. Any exception, including one caused by a null
     * response, keeps the exception's message.
     */
    private Boolean updateSeal() {
        Boolean flag = Boolean.FALSE;
        request = new UpdateUserSealRequest();
        
        request.setAccessToken(SignetPrefs.getString(context,
                        (new StringBuilder("KEY_ACCESS_TOKEN")).append(userId).toString()));
        
        // replace removes every occurrence of the prefix, so "data:image/png;base64,AAAA" becomes
        // "AAAA". A string without the prefix is sent unchanged.
        request.setImage(imageData.replace("data:image/png;base64,", ""));
        try {
            response = HttpUtils.sendRequest("m/updatepersonalseal",
                            JsonUtils.toJson(request), UpdateUserSealResponse.class);
            if (response.getErrCode().equalsIgnoreCase("0")) {
                flag = Boolean.TRUE;
            } else {
                errorMessage = response.getErrMsg();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            errorMessage = exception.getMessage();
        }
        return flag;
    }
    
    private void handleResult(Boolean success) {
        DialogUtils.dismissProgress(progressDialog);
        if (success.booleanValue()) {
            SignetPrefs.putString(context, (new StringBuilder("KEY_SIGN_IMAGE")).append(userId).toString(),
                            imageData.replace("data:image/png;base64,", ""));
            new ErrorReporter(context).report("", "", "", "0000", requestCode);
        } else {
            DismissListener listener = new DismissListener(this);
            DialogUtils.showAlert((Activity) context, "提示", errorMessage, "关闭", listener);
        }
        super.onPostExecute(success);
    }
    
    @Override
    protected final Object doInBackground(Object params[]) {
        return updateSeal();
    }
    
    @Override
    protected final void onPostExecute(Object result) {
        Boolean res = (Boolean) result;
        DialogUtils.dismissProgress(progressDialog);
        if (res.booleanValue()) {
            // The local copy is stored under "KEY_SIGN_IMAGE" plus the user ID only after the
            // server accepted it. Status "0000" is then sent with requestCode.
            SignetPrefs.putString(context, (new StringBuilder("KEY_SIGN_IMAGE")).append(userId).toString(),
                            imageData.replace("data:image/png;base64,", ""));
            new ErrorReporter(context).report("", "", "", "0000", requestCode);
        } else {
            // On failure nothing is stored or reported; the dialog only closes.
            DismissListener listener = new DismissListener(this);
            DialogUtils.showAlert((Activity) context, "提示", errorMessage, "关闭", listener);
        }
        super.onPostExecute(res);
    }
    
    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        progressDialog = DialogUtils.showProgress(context, "签名更新中,请稍候...");
    }
}
