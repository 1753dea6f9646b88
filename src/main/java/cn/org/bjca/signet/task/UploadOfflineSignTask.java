/*
 * Posts a local signing record to "m2/recordlocalsigndata" in the background. On failure it shows
 * an alert whose button reports error E0012 through OfflineSignRetryListener, while success shows
 * nothing. Both constructors are private, so instances can only be created inside this class.
 */
package cn.org.bjca.signet.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import cn.org.bjca.signet.helper.protocol.MSSPResponseBase;
import cn.org.bjca.signet.helper.protocol.UploadOfflineSignRequest;
import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.helper.utils.HttpUtils;
import cn.org.bjca.signet.helper.utils.JsonUtils;

public final class UploadOfflineSignTask extends AsyncTask {  
    private String errorMessage;  
    private ProgressDialog progressDialog;  
    private String unusedValue;
    int requestCode;
    /**
     * Package-visible, like requestCode, because OfflineSignRetryListener reads both from the task
     * for its report.
     */
    Context context;  
    private String appId;  
    private MSSPResponseBase response;  
    private UploadOfflineSignRequest request;  
    
    private UploadOfflineSignTask() {}  
    
    /**
     * Keeps only context and requestCode, which the failure alert and its error report need.
     */
    private UploadOfflineSignTask(Context context, String unusedValue, int requestCode) {  
        this.context = context;
        this.requestCode = requestCode;  
    }
    
    /**
     * A new request is made on the background thread for each call. The result is true only for
     * errCode "0"; otherwise errorMessage takes the server message or the exception message.
     */
    private Boolean recordOfflineSign() {  
        Boolean retVal = false;  
        request = new UploadOfflineSignRequest();  
        try {  
            response = HttpUtils.sendRequest("m2/recordlocalsigndata", JsonUtils.toJson(request), MSSPResponseBase.class);  
            if(response.getErrCode().equalsIgnoreCase("0")) { 
            	retVal = true;  
            } else {  
                errorMessage = response.getErrMsg();  
            }
        } catch (Exception exception) {  
            exception.printStackTrace();  
            errorMessage = exception.getMessage();  
        }  
        return retVal;  
    }  
    
    private void handleOfflineSignResult(Boolean success) {  
        DialogUtils.dismissProgress(progressDialog);
        // Only failure gives feedback; on success the task ends without notifying anyone.
        if(!success) {  
            OfflineSignRetryListener offlineSignRetryListener = new OfflineSignRetryListener(this);
            DialogUtils.showAlert((Activity)context, "提示", errorMessage, "关闭", offlineSignRetryListener);
        }  
        super.onPostExecute(success);  
    }  
    
	@Override
	protected final Object doInBackground(Object... arg0) {
		return recordOfflineSign();
	}
	
	@Override  
    protected final void onPostExecute(Object result) {
        Boolean success = (Boolean) result;

        handleOfflineSignResult(success);
    }
	
	@Override  
    protected final void onPreExecute() {  
        super.onPreExecute();
        progressDialog = DialogUtils.showProgress(context, "");
    }

}
