/*
 * Signs the data of a user sign-init job in the background. The job's data, data type, algorithm
 * and sign type come from UserSignInitResponse and go to SdkInitializer.sign together with the
 * PIN, msspId, userTag and data source. On success onPostExecute clears the temporary prefs and
 * then either shows a toast or returns the signatures through ErrorReporter. On failure it offers
 * Retry through UserSignRetryListener and Back through ErrorRetryListener, and both listeners get
 * this task.
 */
package cn.org.bjca.signet.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import cn.org.bjca.signet.SignetException;
import cn.org.bjca.signet.SignetPrefs;
import cn.org.bjca.signet.api.SdkInitializer;
import cn.org.bjca.signet.helper.bean.SignDataInfos;
import cn.org.bjca.signet.helper.protocol.UserSignInitResponse;
import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.helper.utils.StringUtils;
import cn.org.bjca.signet.main.ErrorReporter;

import java.util.List;

public final class UserSignDataTask extends AsyncTask {

	/**
	 * Package-private fields let the retry and back listeners prompt again with the same job and
	 * request code.
	 */
	UserSignInitResponse signDataInitResponse;

	Activity activity = null;

	private ProgressDialog progressDialog;

	private String errMsg;

	private String password;

	String dataSource = null;

	String userTag;

	String msspId;

	WebView webView;

	int requestCode;

	private List<SignDataInfos> signDataInfos;

	public UserSignDataTask() {

	}

	public UserSignDataTask(Activity activity, String password, String msspId, String dataSource,
			UserSignInitResponse signDataInitResponse, WebView webView, int requestCode, String userTag) {
		this.dataSource = dataSource;
		this.signDataInitResponse = signDataInitResponse;
		this.activity = activity;
		this.password = password;
		this.msspId = msspId;
		this.webView = webView;
		this.requestCode = requestCode;
		this.userTag = userTag;
	}

	private Boolean signData() {
		try {
			// An empty PIN fails before any signing, with the 6-12 digit prompt as the message;
			// the PIN's length is not checked here.
			if (StringUtils.isEmpty(password)) {
				errMsg = "请输入6-12位口令";
				return false;
			} else {
				signDataInfos = SdkInitializer.sign(
						signDataInitResponse.getSignDataInfos(), msspId,
						signDataInitResponse.getDataType(),
						signDataInitResponse.getAlgoPolicy(),
						signDataInitResponse.getSignType(), password, userTag, dataSource);
			}
			return true;
		} catch (SignetException e) {
			errMsg = e.getMessage();
			return false;
		}
	}

	@Override
	protected final Object doInBackground(Object... params) {

		return signData();

	}

	@Override
	protected final void onPreExecute() {

		super.onPreExecute();

		progressDialog = DialogUtils.showProgress(activity, "请稍候...");

	}

	@Override
	protected final void onPostExecute(Object result) {

		super.onPostExecute(result);
		DialogUtils.dismissProgress(progressDialog);
		if ((Boolean) result) {
			// Clears the no-cert flag and the temporary PIN once signing succeeds.
			SignetPrefs.putString(activity, "KEY_NO_CERT_FLAG", "");
			SignetPrefs.putString(activity, "KEY_TMP_PIN", "");

			// Signatures go back to the caller only when userTag is set and requestCode is not -1;
			// in every other case a success toast is the only feedback.
			if (!StringUtils.isEmpty(userTag)) {
				if (requestCode == -1) {
					Toast.makeText(activity, "签名成功", Toast.LENGTH_SHORT).show();
				} else {
					ErrorReporter errorReporter = new ErrorReporter(activity);
					errorReporter.reportSignDataInfos(msspId, requestCode,
							signDataInitResponse.getAlgoPolicy(), signDataInfos, signDataInitResponse.getSignType(), userTag);
				}
			}else {
				Toast.makeText(activity, "签名成功", Toast.LENGTH_SHORT).show();
			}
		} else {
			// Failure keeps the task's values so that Retry can prompt for the PIN again without a
			// new sign-init request.
			View.OnClickListener retryListener = new UserSignRetryListener(this);
			View.OnClickListener backListener = new ErrorRetryListener(this);
			DialogUtils.showChoiceDialog(activity, "提示", errMsg, "重试", retryListener, "返回",
					backListener);
		}

	}

}
