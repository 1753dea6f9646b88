/*
 * Uploads the best live check image with an access token to "m2/uploadliveimage", and on success
 * finishes the activation that ActiveDeviceTask held back for the live check. The image comes from
 * temp prefs and goes through ImageUtils with 1600 by 1600 bounds and RGB_565, then is written as
 * JPEG at quality 70 and base64. On success the response saved under "TMP_AUTHCODE_RESPONSE" goes
 * to SignetFactory as "setRegwithAuthCodeResponse". On failure an alert is shown whose button
 * reports error E0006.
 */
package cn.org.bjca.signet.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.webkit.WebView;

import cn.org.bjca.ocr.image.ImageUtils;
import cn.org.bjca.signet.SignetPrefs;
import cn.org.bjca.signet.helper.protocol.MSSPResponseBase;
import cn.org.bjca.signet.helper.protocol.UploadLiveImgRequest;
import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.helper.utils.HttpUtils;
import cn.org.bjca.signet.helper.utils.StringUtils;
import cn.org.bjca.signet.invoke.SignetFactory;

public final class LiveImageUploadTask extends AsyncTask {  
    /**
     * Package-visible, like requestCode, so that LiveCheckRetryListener can read it from the task.
     */
    Context context;  
    private String accessToken;  
    private ProgressDialog progressDialog;  
    private String errorMessage;
    private WebView webView;
    int requestCode;
    
    public LiveImageUploadTask(WebView webView, Context context, String accessToken, int requestCode) {
        this.webView = webView;
        this.context = context;  
        this.accessToken = accessToken;  
        this.requestCode = requestCode;
    }
    
    private Boolean uploadLiveImage() {
        Boolean retVal = false;

        try {
        	// The stored value is given to ImageUtils both to read the orientation and to decode
        	// the bitmap, so both steps read the same source.
        	String image = SignetPrefs.getTempString(context, "KEY_LIVE_CHECK_BEST_IMG");
        	// scale down the best live check image and send it as base64 JPEG
        	image = StringUtils.base64Encode(ImageUtils.compressBitmap(ImageUtils.applyOrientation(ImageUtils.readOrientation(image), ImageUtils.decodeScaledBitmap(image, 1600, 1600, Bitmap.Config.RGB_565)), Bitmap.CompressFormat.JPEG, 70));
            UploadLiveImgRequest request = new UploadLiveImgRequest();
            request.setImage(image);
            request.setAccessToken(accessToken);

            // Here the request object itself is passed, not JSON text as in the other tasks.
            MSSPResponseBase response = HttpUtils.sendRequest("m2/uploadliveimage", request, MSSPResponseBase.class);

            if (response.getErrCode().equalsIgnoreCase("0")) {
                retVal = true;
            } else {
                errorMessage = response.getErrMsg();
            }
        } catch (Exception e) {
            // A failure while decoding, compressing, encoding or sending ends up here and makes
            // the task report false.
            errorMessage = e.getMessage();
        }
        return retVal;
    }
    
    private void handleLiveImageResult(Boolean success) {
        DialogUtils.dismissProgress(progressDialog);
        if(success) {
            SignetFactory signetfactory = new SignetFactory(context, webView);
            // The value read here was written by ActiveDeviceTask just before it started the live
            // check.
            signetfactory.invoke("setRegwithAuthCodeResponse", SignetPrefs.getTempString(context, "TMP_AUTHCODE_RESPONSE"));
        } else {
            // The listener keeps this task so that it can later read its context and requestCode.
            LiveCheckRetryListener livecheckretrylistener = new LiveCheckRetryListener(this);
            DialogUtils.showAlert((Activity)context, "提示", errorMessage, "确认", livecheckretrylistener);
        }
        super.onPostExecute(success);
    }
    
	@Override
	protected final Object doInBackground(Object... arg0) {
        return uploadLiveImage();
	}

	@Override  
    protected final void onPostExecute(Object result) {
		Boolean success = (Boolean) result;

        handleLiveImageResult(success);
    }
	
	@Override  
    protected final void onPreExecute() {  
        super.onPreExecute();
        progressDialog = DialogUtils.showProgress(context, "图片比对中,请稍候...");
    }
    
}
