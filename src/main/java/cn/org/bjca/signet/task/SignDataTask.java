/*
 * Signs the data of a sign job in the background. signData checks the PIN and then passes the
 * job's data, data type, algorithm and sign type from AddSignDataJobResponse to
 * SdkInitializer.sign. On success onPostExecute clears the temporary prefs and then either shows a
 * toast or returns the signatures through ErrorReporter. On failure it offers Retry through
 * SignRetryListener and Back through SignBackListener, and both listeners read this task's
 * package-private fields.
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
import cn.org.bjca.signet.helper.protocol.AddSignDataJobResponse;
import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.helper.utils.StringUtils;
import cn.org.bjca.signet.main.ErrorReporter;

import java.util.List;

public final class SignDataTask extends AsyncTask {

	/**
	 * Package-private fields let SignRetryListener and SignBackListener rebuild the PIN prompt or
	 * report back to the caller.
	 */
	AddSignDataJobResponse addJobResponse;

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

	@SuppressWarnings("unused")
	private String signDataInfoList;

	public SignDataTask() {

	}

	public SignDataTask(Activity activity, String password, String msspId, String dataSource,
			AddSignDataJobResponse addJobResponse, WebView webView, int requestCode, String userTag) {
		this.dataSource = dataSource;
		this.addJobResponse = addJobResponse;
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
				// Only SignetException is caught, and its message becomes errMsg.
				signDataInfos = SdkInitializer.sign(
						addJobResponse.getSignDataInfos(), msspId,
						addJobResponse.getDataType(),
						addJobResponse.getAlgoPolicy(),
						addJobResponse.getSignType(), password, userTag, dataSource);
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
							addJobResponse.getAlgoPolicy(), signDataInfos, addJobResponse.getSignType(), userTag);
				}
			}else {
				Toast.makeText(activity, "签名成功", Toast.LENGTH_SHORT).show();
			}
		} else {
			// Failure shows a confirm dialog: Retry asks for the PIN again with the same job, and
			// Back may report error E0001.
			View.OnClickListener retryListener = new SignRetryListener(this);
			View.OnClickListener backListener = new SignBackListener(this);
			DialogUtils.showChoiceDialog(activity, "提示", errMsg, "重试", retryListener, "返回",
					backListener);
		}

	}

}
