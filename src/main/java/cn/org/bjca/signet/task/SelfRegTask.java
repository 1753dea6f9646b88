/*
 * Registers a new user in the background by posting the app id and SelfRegUserInfo to m2/selfreg.
 * On success it saves the user's name and starts a RegisterTask with the returned auth code to
 * finish registering this device. onPreExecute shows a progress dialog. onPostExecute dismisses it
 * and then either hands over to RegisterTask or shows errMsg in an alert that SelfRegCloseListener
 * closes.
 */
package cn.org.bjca.signet.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.webkit.WebView;

import cn.org.bjca.signet.SignetPrefs;
import cn.org.bjca.signet.helper.bean.SelfRegUserInfo;
import cn.org.bjca.signet.helper.protocol.RegwithAuthCodeRequest;
import cn.org.bjca.signet.helper.protocol.SelfRegRequest;
import cn.org.bjca.signet.helper.protocol.SelfRegResponse;
import cn.org.bjca.signet.helper.utils.AndroidUtils;
import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.helper.utils.HttpUtils;
import cn.org.bjca.signet.helper.utils.JsonUtils;

public final class SelfRegTask extends AsyncTask {

	private Context context;

	private SelfRegUserInfo userInfo;

	private SelfRegRequest selfRegRequest;

	private SelfRegResponse selfRegResponse;

	private ProgressDialog progressDialog;

	private String errMsg;

	private WebView webView;

	private int requestCode;

	@SuppressWarnings("unused")
	private SelfRegTask () {

	}

	public SelfRegTask(Context context, SelfRegUserInfo userInfo,
			int requestCode, WebView webView) {
		this.context = context;
		this.userInfo = userInfo;
		this.webView = webView;
		this.requestCode = requestCode;
	}

	/**
	 * Returns true only when the server answers errCode 0, compared ignoring case. A server error,
	 * or any exception during the post, stores its message in errMsg and returns false.
	 */
	private Boolean registerUser() {

		selfRegRequest = new SelfRegRequest();
		selfRegRequest.setAppId(SignetPrefs.getString(context, "KEY_APP_ID"));
		selfRegRequest.setUserInfo(userInfo);

		try {
			selfRegResponse = HttpUtils.sendRequest("m2/selfreg",
					JsonUtils.toJson(selfRegRequest), SelfRegResponse.class);
			String errCode = selfRegResponse.getErrCode();
			if (errCode.equalsIgnoreCase("0")) {
				return true;
			} else {
				errMsg = selfRegResponse.getErrMsg();
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			errMsg = e.getMessage();
			return false;
		}

	}

	@Override
	protected final Object doInBackground(Object... params) {

		return registerUser();

	}

	@Override
	protected final void onPreExecute() {

		super.onPreExecute();

		progressDialog = DialogUtils.showProgress(context, "请稍候...");

	}

	@Override
	protected final void onPostExecute(Object result) {

		DialogUtils.dismissProgress(progressDialog);

		if ((Boolean) result) {
			// The name is stored under KEY_USER_NAME plus the msspID returned by the server, so
			// later lookups by that id find it.
			SignetPrefs.putString(context, "KEY_USER_NAME"
					+ selfRegResponse.getMsspID(), selfRegRequest.getUserInfo().getName());
			// The second step reuses the same app id, adds the device info and fixes the user type
			// to PERSONAL. The webView and requestCode pass through unchanged.
			RegwithAuthCodeRequest regwithAuthCodeRequest= new RegwithAuthCodeRequest();
			regwithAuthCodeRequest.setAppId(selfRegRequest.getAppId());
			regwithAuthCodeRequest.setAuthCode(selfRegResponse.getAuthCode());
			regwithAuthCodeRequest.setDeviceInfo(AndroidUtils.getDeviceInfo(context));
			regwithAuthCodeRequest.setUserType("PERSONAL");
			RegisterTask registerTask = new RegisterTask(context, regwithAuthCodeRequest, webView, requestCode);
			// RegisterTask is started from onPostExecute, which runs on the UI thread where
			// AsyncTask.execute must be called.
			registerTask.execute(new Void[]{null});
		} else {
			// On failure no further task runs; the alert button only closes the alert.
			View.OnClickListener errListener = new SelfRegCloseListener(this);
			DialogUtils.showAlert((Activity) context, "提示", errMsg, "关闭", errListener);
		}

		super.onPostExecute(result);

	}

}
