/*
 * Sends the user's name, ID number and ID card head image, read from temp SignetPrefs, to
 * "m2/uploadidcardimage", then returns the OCR fields to the calling Activity. onPreExecute builds
 * the request on the UI thread and doInBackground sends it. onPostExecute either sets the activity
 * result and finishes, or shows the failure, from the server or from an exception, in an alert
 * whose close button ends the request with E0006.
 */
package cn.org.bjca.signet.task;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import cn.org.bjca.signet.SignetPrefs;
import cn.org.bjca.signet.helper.protocol.MSSPResponseBase;
import cn.org.bjca.signet.helper.protocol.UploadIdCardInfoRequest;
import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.helper.utils.HttpUtils;
import cn.org.bjca.signet.helper.utils.JsonUtils;

public final class UploadIdCardTask2 extends AsyncTask {  
    private MSSPResponseBase response;  
    private UploadIdCardInfoRequest request;  
    private int requestCode;  
    private Activity activity;  
    private String appId;  
    private String errorMessage;
    
    public UploadIdCardTask2(String appId, Activity activity, int requestCode) {  
        super();  
        this.activity = activity;  
        this.requestCode = requestCode;  
        this.appId = appId;  
    }  
    
    /**
     * Returns true only for errCode "0"; otherwise errorMessage holds the server's errMsg, or the
     * message of an exception, which is printed.
     */
    private Boolean uploadIdCard() {  
        Boolean retVal = false;  
        try {  
            response = HttpUtils.sendRequest("m2/uploadidcardimage", JsonUtils.toJson(request), MSSPResponseBase.class);  
            if(response.getErrCode().equalsIgnoreCase("0")) {  
                retVal = true;  
            } else {
                errorMessage = response.getErrMsg();
            }
        } catch (Exception e) {  
            e.printStackTrace();  
            errorMessage = e.getMessage();
        }  
        return retVal;  
    }  
    
    private void handleUploadResult(Boolean success) {  
        if(success) {  
            Intent intent = new Intent();  
            intent.putExtra("requestCode", requestCode);  
            // "0000" and "SUCCESS" are fixed; the three ocr extras are the same temp values the
            // request was built from.
            intent.putExtra("resultCode", "0000");  
            intent.putExtra("resultMsg", "SUCCESS");  
            intent.putExtra("ocrName", SignetPrefs.getTempString(activity, "KEY_USER_NAME_INFO"));  
            intent.putExtra("ocrCardNumber", SignetPrefs.getTempString(activity, "KEY_USER_IDNUM_INFO"));  
            intent.putExtra("ocrPeriod", SignetPrefs.getTempString(activity, "KEY_USER_PERIOD_INFO"));
            // requestCode is used as the Activity result code, so the caller gets it both as the
            // result code and in the extra.
            activity.setResult(requestCode, intent);  
            activity.finish();  
        } else {  
            // upload failed: show why; closing the alert ends the request
            CloseClickListener listener = new CloseClickListener(activity, requestCode);
            DialogUtils.showAlert(activity, "提示", errorMessage, "关闭", listener);
        }  
        super.onPostExecute(success);  
    }

	@Override
	protected final Object doInBackground(Object... arg0) {
		return uploadIdCard();
	}
	
	@Override  
    protected final void onPostExecute(Object result) {
        Boolean success = (Boolean) result;

        handleUploadResult(success);
    }
	
	@Override  
    protected final void onPreExecute() {  
        super.onPreExecute();
        String name = SignetPrefs.getTempString(activity, "KEY_USER_NAME_INFO");
        String idNumber = SignetPrefs.getTempString(activity, "KEY_USER_IDNUM_INFO");
        // The head image is sent exactly as stored under "KEY_IDCARD_HEAD_CODE".
        String idCardHeadCode = SignetPrefs.getTempString(activity, "KEY_IDCARD_HEAD_CODE");
        request = new UploadIdCardInfoRequest();  
        request.setAppId(appId);  
        request.setIdCard(idNumber);  
        request.setIdCardType("SF");  
        request.setImage(idCardHeadCode);  
        request.setName(name);  
    }

}
