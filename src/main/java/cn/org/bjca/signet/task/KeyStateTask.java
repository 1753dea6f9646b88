/*
 * Fetches the user's key state from the server in the background, then on the UI thread either
 * opens key PIN entry or shows an alert. queryKeyState posts a GetKeyStateRequest carrying the
 * access token stored for this user, and keeps the response or error text in fields that
 * onPostExecute reads. An unlocked key leads to ErrorReporter.showKeyPinInput. A PIN_LOCKED key
 * shows its lock time, with a button that reports E0001. A failed query shows the error with a
 * close button.
 */
package cn.org.bjca.signet.task;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.webkit.WebView;

import cn.org.bjca.signet.SignetPrefs;
import cn.org.bjca.signet.helper.protocol.GetKeyStateRequest;
import cn.org.bjca.signet.helper.protocol.GetKeyStateResponse;
import cn.org.bjca.signet.helper.utils.AndroidUtils;
import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.helper.utils.HttpUtils;
import cn.org.bjca.signet.helper.utils.JsonUtils;
import cn.org.bjca.signet.main.ErrorReporter;
import cn.org.bjca.signet.main.MSSPMainActivity;

public final class KeyStateTask extends AsyncTask {
	/**
	 * Package-private for KeyStateClickListener. It must be an MSSPMainActivity for the locked-key
	 * alert and an Activity for the error alert, because both are cast.
	 */
	Context context;
	private GetKeyStateRequest keyStateRequest;
	private String userId;
	private String signCertId;
	private WebView webView;
	private GetKeyStateResponse keyStateResponse;
	private String errMsg;
	private String callbackTag;
	/**
	 * Passed on to showKeyPinInput and used by KeyStateClickListener in its E0001 report.
	 */
	int requestCode;

	@SuppressWarnings("unused")
	private KeyStateTask() {

	}

	public KeyStateTask(Context context, String userId, String signCertId, WebView webView, String callbackTag, int requestCode) {
		this.context = context;
		this.userId = userId;
		this.signCertId = signCertId;
		this.webView = webView;
		this.callbackTag = callbackTag;
		this.requestCode = requestCode;
	}

	private Boolean queryKeyState() {
		Boolean ret = false;
		keyStateRequest = new GetKeyStateRequest();

		// The token key is "KEY_ACCESS_TOKEN" followed by userId, so each user has a separate
		// stored token.
		keyStateRequest.setAccessToken(SignetPrefs.getString(context, "KEY_ACCESS_TOKEN" + userId));

		try {
			keyStateResponse = HttpUtils.sendRequest("m2/getuserkeystate", JsonUtils.toJson(keyStateRequest),
					GetKeyStateResponse.class);

			// Only an errCode of "0", ignoring case, counts as success; any other code returns
			// false with the server's errMsg.
			if (!keyStateResponse.getErrCode().equalsIgnoreCase("0")) {
				errMsg = keyStateResponse.getErrMsg();
				return ret;
			}

			return true;
		} catch (Exception e) {
			// Any exception from the post or the JSON handling becomes false, with its message as
			// the alert text.
			errMsg = e.getMessage();
			return ret;
		}
	}

	/**
	 * Repeats the steps of onPostExecute, so the two must be changed together.
	 */
	private void handleKeyStateResult(Boolean result) {

		if (result) {
			if (!keyStateResponse.getState().equalsIgnoreCase("PIN_LOCKED")) {
				new ErrorReporter(context).showKeyPinInput(userId, signCertId, webView, callbackTag, requestCode);
			} else {
				errMsg = "密钥已冻结\n" + "请" + AndroidUtils.showLockTime(keyStateResponse.getLockTime()) + "后重试";
				KeyStateClickListener keyStateClickListener = new KeyStateClickListener(this);
				DialogUtils.showAlert((MSSPMainActivity) context, "提示", errMsg, "取消", keyStateClickListener);
			}
		} else {
			CloseClickListener closeClickListener = new CloseClickListener(context, requestCode);
			DialogUtils.showAlert((Activity) context, "提示", errMsg, "关闭", closeClickListener);
		}

		super.onPostExecute(result);
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return this.queryKeyState();
	}

	@Override
	protected final void onPostExecute(Object res) {
		Boolean result = (Boolean) res;
		
		if (result) {
			// The state is compared with PIN_LOCKED ignoring case; every other state proceeds to
			// PIN entry.
			if (!keyStateResponse.getState().equalsIgnoreCase("PIN_LOCKED")) {
				new ErrorReporter(context).showKeyPinInput(userId, signCertId, webView, callbackTag, requestCode);
			} else {
				errMsg = "密钥已冻结\n" + "请" + AndroidUtils.showLockTime(keyStateResponse.getLockTime()) + "后重试";
				KeyStateClickListener keyStateClickListener = new KeyStateClickListener(this);
				DialogUtils.showAlert((MSSPMainActivity) context, "提示", errMsg, "取消", keyStateClickListener);
			}
		} else {
			CloseClickListener closeClickListener = new CloseClickListener(context, requestCode);
			DialogUtils.showAlert((Activity) context, "提示", errMsg, "关闭", closeClickListener);
		}

		super.onPostExecute(result);
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}
}
