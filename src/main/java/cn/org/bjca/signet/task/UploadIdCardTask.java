/*
 * Registers a user's ID card in steps. doInBackground uploads the front and back photos, then
 * posts the holder's name, ID number and head image code, all read from temporary preferences.
 * onPostExecute, on the UI thread, saves the two returned file IDs and hands a UserInfoBean to a
 * new PrecheckTask, or else shows the error with a close button. Results pass from the background
 * step to onPostExecute through fields, chiefly success, and AsyncTask makes those writes visible
 * to the UI thread.
 */
package cn.org.bjca.signet.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.webkit.WebView;

import cn.org.bjca.signet.SignetPrefs;
import cn.org.bjca.signet.helper.bean.UploadIDPicBean;
import cn.org.bjca.signet.helper.bean.UserInfoBean;
import cn.org.bjca.signet.helper.protocol.MSSPResponseBase;
import cn.org.bjca.signet.helper.protocol.UploadIdCardInfoRequest;
import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.helper.utils.HttpUtils;
import cn.org.bjca.signet.helper.utils.JsonUtils;

public final class UploadIdCardTask extends AsyncTask {
    
    private Context context;
    private WebView webView;
    private ProgressDialog progressDialog;
    private String errorMessage;
    private int requestCode;
    private boolean success;
    private UploadIDPicBean positiveResult;
    private UploadIDPicBean negativeResult;
    private String positiveFileId;
    private String negativeFileId;
    private String userName;
    private String idCardNumber;
    private String headImageCode;
    
    /**
     * Starts as unsuccessful with no upload results. context must be an Activity for the error
     * dialog. webView and requestCode are only passed on to PrecheckTask.
     */
    public UploadIdCardTask(Context context, WebView webView, int requestCode) {
        success = false;
        positiveResult = null;
        negativeResult = null;
        this.context = context;
        this.webView = webView;
        this.requestCode = requestCode;
    }
    
    // Uploads the front and back pictures of the ID card, then the card details
    private Boolean uploadIdCards() {
        try {
            // The front photo's file name is "ID_CARD_PIC_POSITIVE", then the suffix saved under
            // TMP_POSPIC_RANDOM, then ".jpg". A suffix of "123" gives
            // "ID_CARD_PIC_POSITIVE123.jpg".
            positiveResult = JsonUtils.fromJson(HttpUtils
                            .uploadFile(context,
                                            (new StringBuilder("ID_CARD_PIC_POSITIVE"))
                                                            .append(SignetPrefs.getTempString(context,
                                                                            "TMP_POSPIC_RANDOM"))
                                                            .append(".jpg").toString()),
                            UploadIDPicBean.class);
            // The back photo is tried only after the front one returned errCode "0". A null parse
            // result is reported with a fixed network message, and any other failure with the
            // server's errMsg.
            if (positiveResult != null && positiveResult.getErrCode().equalsIgnoreCase("0")) {
                positiveFileId = positiveResult.getFileId();
                // The back photo uses the same naming with "ID_CARD_PIC_NEGTIVE" and
                // TMP_NEGPIC_RANDOM.
                negativeResult = JsonUtils.fromJson(HttpUtils
                                .uploadFile(context,
                                                (new StringBuilder("ID_CARD_PIC_NEGTIVE"))
                                                                .append(SignetPrefs.getTempString(context,
                                                                                "TMP_NEGPIC_RANDOM"))
                                                                .append(".jpg").toString()),
                                UploadIDPicBean.class);
                if (negativeResult != null && negativeResult.getErrCode().equalsIgnoreCase("0")) {
                    negativeFileId = negativeResult.getFileId();
                    // success becomes true only here, when both uploads returned errCode "0"; a
                    // details reply other than "0" below sets it back to false.
                    success = true;
                } else {
                    success = false;
                    if (negativeResult == null) {
                        errorMessage = "网络不可用";
                    } else {
                        errorMessage = negativeResult.getErrMsg();
                    }
                }
                if (!success) {
                    return Boolean.valueOf(success);
                }
                userName = SignetPrefs.getTempString(context, "KEY_USER_NAME_INFO");
                idCardNumber = SignetPrefs.getTempString(context, "KEY_USER_IDNUM_INFO");
                headImageCode = SignetPrefs.getTempString(context, "KEY_IDCARD_HEAD_CODE");
                // The details request carries the app ID from permanent preferences, the fixed
                // card type "SF", and the name, ID number and head image code read just above.
                UploadIdCardInfoRequest uploadIdCardInfoRequest = new UploadIdCardInfoRequest();
                uploadIdCardInfoRequest.setAppId(SignetPrefs.getString(context, "KEY_APP_ID"));
                uploadIdCardInfoRequest.setIdCard(idCardNumber);
                uploadIdCardInfoRequest.setIdCardType("SF");
                uploadIdCardInfoRequest.setImage(headImageCode);
                uploadIdCardInfoRequest.setName(userName);
                MSSPResponseBase infoResult = HttpUtils.sendRequest("m2/uploadidcardimage",
                                JsonUtils.toJson(uploadIdCardInfoRequest), MSSPResponseBase.class);
                // The details must be accepted too (errCode "0"), else the server's errMsg is shown.
                if (!infoResult.getErrCode().equalsIgnoreCase("0")) {
                    success = false;
                    errorMessage = infoResult.getErrMsg();
                }
            } else {
                success = false;
                if (positiveResult == null) {
                    errorMessage = "网络不可用";
                } else {
                    errorMessage = positiveResult.getErrMsg();
                }
            }
        } catch (Exception exception) {
            // Any exception, such as a failed upload or a null errCode, ends the job as
            // unsuccessful with the exception's message.
            errorMessage = exception.getMessage();
            success = false;
        }
        return Boolean.valueOf(success);
    }
    
    private void handleResult(Boolean result) {
        DialogUtils.dismissProgress(progressDialog);
        if (success) {
            SignetPrefs.putString(context, "KEY_POS_FILE_ID", positiveFileId);
            SignetPrefs.putString(context, "KEY_NEG_FILE_ID", negativeFileId);
            UserInfoBean userInfo = new UserInfoBean();
            userInfo.setIdCard(idCardNumber);
            userInfo.setName(userName);
            userInfo.setIdCardType("SF");
            userInfo.setIdCardNegtivePicture(negativeFileId);
            userInfo.setIdCardPositivePicture(positiveFileId);
            PrecheckTask precheckTask = new PrecheckTask(context, userInfo, requestCode, webView);
            precheckTask.execute(new Void[] {
                null
            });
        } else {
            DismissDialogListener listener = new DismissDialogListener(this);
            DialogUtils.showAlert((Activity) context, "提示", errorMessage, "关闭", listener);
        }
        super.onPostExecute(result);
    }
    
    @Override
    protected final Object doInBackground(Object params[]) {
        return uploadIdCards();
    }
    
    @Override
    protected final void onPostExecute(Object result) {
        Boolean res = (Boolean) result;
        DialogUtils.dismissProgress(progressDialog);
        // The branch follows the success field set in doInBackground, which always equals the
        // returned value.
        if (success) {
            // The file IDs are kept under KEY_POS_FILE_ID and KEY_NEG_FILE_ID. The same IDs, plus
            // the name, number and type "SF", go into the UserInfoBean for PrecheckTask.
            SignetPrefs.putString(context, "KEY_POS_FILE_ID", positiveFileId);
            SignetPrefs.putString(context, "KEY_NEG_FILE_ID", negativeFileId);
            UserInfoBean userInfo = new UserInfoBean();
            userInfo.setIdCard(idCardNumber);
            userInfo.setName(userName);
            userInfo.setIdCardType("SF");
            userInfo.setIdCardNegtivePicture(negativeFileId);
            userInfo.setIdCardPositivePicture(positiveFileId);
            PrecheckTask precheckTask = new PrecheckTask(context, userInfo, requestCode, webView);
            // PrecheckTask is started here, on the UI thread, so the precheck runs only after both
            // photos and the card details were accepted.
            precheckTask.execute(new Void[] {
                null
            });
        } else {
            // On failure nothing is saved and no precheck runs.
            DismissDialogListener listener = new DismissDialogListener(this);
            DialogUtils.showAlert((Activity) context, "提示", errorMessage, "关闭", listener);
        }
        super.onPostExecute(res);
    }
    
    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // Created in onPreExecute so that it is showing before the uploads begin and can be
        // dismissed first in onPostExecute.
        progressDialog = DialogUtils.showProgress(context, "请稍候...");
    }
}
