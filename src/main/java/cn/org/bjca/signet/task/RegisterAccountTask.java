/*
 * Registers a user account with the server off the UI thread. registerAccount builds a request
 * from the auth code, the app id in prefs, the account under USER_ACCOUNT and the device info. It
 * posts the request to m2/regwithuseraccount and returns TRUE only for errCode "0". On success,
 * onPostExecute passes the response as JSON to the WebView through SignetFactory. On failure it
 * shows errMsg in an alert.
 */
package cn.org.bjca.signet.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.webkit.WebView;

import cn.org.bjca.signet.SignetPrefs;
import cn.org.bjca.signet.helper.protocol.RegWithUserAccountRequest;
import cn.org.bjca.signet.helper.protocol.RegWithUserAccountResponse;
import cn.org.bjca.signet.helper.utils.AndroidUtils;
import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.helper.utils.HttpUtils;
import cn.org.bjca.signet.helper.utils.JsonUtils;
import cn.org.bjca.signet.invoke.SignetFactory;

import java.util.HashMap;
import java.util.Map;

public final class RegisterAccountTask extends AsyncTask
{

	private RegisterAccountTask()
	{

	}

	/**
	 * The context must be an Activity, because the failure path casts it to one for the alert.
	 */
	public RegisterAccountTask(Context context, String user, String authCode,WebView webView, int loginFlag)
	{
		this.context = context;
		this.userAccount = user;
		this.authCode = authCode;
		this.webView = webView;
		this.loginFlag = loginFlag;
	}

	@Override
	protected final void onPreExecute()
	{
		super.onPreExecute();
		this.progressDialog = DialogUtils.showProgress(this.context, "请稍候");
	}


	@Override
	protected final Object doInBackground(final Object... params)
	{
		return this.registerAccount();
	}

	@Override
	protected final void onPostExecute(final Object result)
	{

		Boolean boolResult = (Boolean) result;

		DialogUtils.dismissProgress(this.progressDialog);

		if (boolResult)
		{

			SignetFactory factory = new SignetFactory(context,webView);

			// The parsed response is serialized back to JSON and handed to the page through the
			// "setregWithUserAccountResponse" call.
			factory.invoke("setregWithUserAccountResponse",JsonUtils.toJson(regResponse));

		}
		else
		{
			// The alert's listener gets this task; the alert text is errMsg from the server or
			// from an exception.
			ErrorRetryListener2 dismissClickListener = new ErrorRetryListener2(this);
			DialogUtils.showAlert((Activity) this.context, "提示", this.errMsg, "关闭", dismissClickListener);

		}

		super.onPostExecute(result);
	}

	/**
	 * Never returns null: it always returns FALSE, or TRUE when the server's errCode equals "0"
	 * without regard to case.
	 */
	private Boolean registerAccount()
	{

		Boolean bResult = Boolean.FALSE;

		this.regRequest = new RegWithUserAccountRequest();

		this.regRequest.setAuthCode(this.authCode);
		this.regRequest.setAppId(SignetPrefs.getString(context, "KEY_APP_ID"));
		this.regRequest.setVersion("2.0");
		Map<String,String> userInfo = new HashMap<String, String>();
		userInfo.put("USER_ACCOUNT",this.userAccount);
		this.regRequest.setUserInfo(userInfo);

		this.regRequest.setDeviceInfo(AndroidUtils.getDeviceInfo(context));

		try
		{
			String url = "m2/regwithuseraccount";
			this.regResponse = HttpUtils.sendRequest(url, JsonUtils.toJson(this.regRequest), RegWithUserAccountResponse.class);

			if(this.regResponse.getErrCode().equalsIgnoreCase("0")){
				bResult = Boolean.TRUE;
				return bResult;
			}
			else
			{
				this.errMsg = this.regResponse.getErrMsg();
				return bResult;
			}
		}
		catch (Exception e)
		{
			// An exception without a message leaves errMsg null, and that null is what the alert
			// shows.
			this.errMsg = e.getMessage();
			return bResult;
		}
	}

	/**
	 * Does the same handling as onPostExecute for an already-cast Boolean.
	 */
	private void handleRegResult(Boolean boolResult){
		DialogUtils.dismissProgress(this.progressDialog);

		if (boolResult)
		{
			SignetFactory factory = new SignetFactory(context,webView);

			factory.invoke("setregWithUserAccountResponse",JsonUtils.toJson(regResponse));


		}
		else
		{
			ErrorRetryListener2 dismissClickListener = new ErrorRetryListener2(this);
			DialogUtils.showAlert((Activity) this.context, "提示", this.errMsg, "关闭", dismissClickListener);

		}

		super.onPostExecute(boolResult);
	}

	Context context;
	private WebView webView;
	private ProgressDialog progressDialog;
	private String authCode;
	private String userAccount;
	private RegWithUserAccountRequest regRequest;
	private RegWithUserAccountResponse regResponse;
	private String errMsg;
	int loginFlag;

}
