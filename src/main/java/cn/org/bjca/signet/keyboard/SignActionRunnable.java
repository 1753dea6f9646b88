/*
 * Closes the PIN keyboard popup and hands the entered PIN to the background task that matches the
 * action string. The action checks are separate case-insensitive `if` tests, so an action that
 * matches none of them only closes the popup. For "userSignDataFinish", the result code decides
 * between the sign-init task and the add-sign-data task. For "checkPin", the PIN is encrypted
 * twice: once with SymKeyUtil for the fingerprint check task, and once with the cipher unlocked by
 * fingerprint authentication, which is stored in Base64 per account. If any step of that fails, an
 * alert shows the exception message.
 */
package cn.org.bjca.signet.keyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import cn.org.bjca.mssp.clientalg.util.SymKeyUtil;
import cn.org.bjca.signet.SignetPrefs;
import cn.org.bjca.signet.helper.protocol.AddSignDataJobResponse;
import cn.org.bjca.signet.helper.protocol.UserGetSignDataResponse;
import cn.org.bjca.signet.helper.protocol.UserSignInitResponse;
import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.helper.utils.StringUtils;
import cn.org.bjca.signet.task.FingerprintCheckTask;

import javax.crypto.Cipher;

final class SignActionRunnable implements Runnable {

	private final PopupWindow popupWindow;
	private final String action;
	private final String account;
	private final View webView;
	private final Activity activity;
	private final UserGetSignDataResponse signDataResponse;
	private final String signSession;
	private final int resultCode;
	/**
	 * Only the reference to the keyboard's buffer is kept, and toString is called inside run, so
	 * the PIN used is whatever the buffer holds when run executes, not when this object was built.
	 */
	private final StringBuffer pinBuffer;
	private final String docuId;
	private final UserSignInitResponse signInitResponse;
	private final AddSignDataJobResponse addSignDataJobResponse;
	private PinKeyClickListener keyboardHost;
	/**
	 * Read only by the "checkPin" branch, which needs its CryptoObject cipher; any exception while
	 * getting it goes to that branch's catch.
	 */
	private final FingerprintManager.AuthenticationResult fingerprintResult;

	SignActionRunnable(PinKeyClickListener keyboardHost,
			PopupWindow popupWindow, String action, String account,
			View webView, Activity activity,
			UserGetSignDataResponse signDataResponse, String signSession,
			int resultCode, StringBuffer pinBuffer, String docuId,
			UserSignInitResponse signInitResponse,
			AddSignDataJobResponse addSignDataJobResponse,
			FingerprintManager.AuthenticationResult fingerprintResult) {
		
		this.popupWindow = popupWindow;
		this.action = action;
		this.account = account;
		this.webView = webView;
		this.activity = activity;
		this.signDataResponse = signDataResponse;
		this.signSession = signSession;
		this.resultCode = resultCode;
		this.pinBuffer = pinBuffer;
		this.docuId = docuId;
		this.signInitResponse = signInitResponse;
		this.addSignDataJobResponse = addSignDataJobResponse;
		this.fingerprintResult = fingerprintResult;
	}

	@Override
	@SuppressLint("NewApi")
	public final void run() {
		// Done before any dispatch, so the keyboard closes on every path, including unknown
		// actions and result codes that fall through.
		popupWindow.dismiss();
		if (action.equalsIgnoreCase("userSignData")) {
			new GetSignDataTask(account, (WebView) webView, activity,
					signDataResponse, signSession, resultCode,
					pinBuffer.toString()).execute(new Void[] { null });
		}
		if (action.equalsIgnoreCase("userSignDocu")) {
			new SignPinTask(account, activity, docuId, pinBuffer.toString(),
					(WebView) webView, action).execute(new Void[] { null });
		}
		if (action.equalsIgnoreCase("userSignDataFinish")) {
			// Codes 1009, 1002, 1001, 1035, 1004 and 1008 start UserSignInitTask; 1036 and 1050
			// start AddSignDataTask. Any other code starts nothing.
			if (1009 == resultCode || 1002 == resultCode || 1001 == resultCode
					|| 1035 == resultCode || 1004 == resultCode
					|| 1008 == resultCode) {
				new UserSignInitTask(activity, pinBuffer.toString(), account,
						signSession, signInitResponse, (WebView) webView,
						resultCode, docuId).execute(new Void[] { null });
			} else if (1036 == resultCode || 1050 == resultCode ) {
				new AddSignDataTask(activity, pinBuffer.toString(), account,
						signSession, addSignDataJobResponse, (WebView) webView,
						resultCode, docuId).execute(new Void[] { null });
			}
		}
		if (action.equalsIgnoreCase("checkPin")) {
			try {
				String oraPwd = pinBuffer.toString();
				String pwd = SymKeyUtil.encPin(oraPwd);
				// Uses the Cipher bound to the fingerprint authentication result, so this
				// encryption only works after a successful fingerprint match.
				Cipher mCipher = fingerprintResult.getCryptoObject().getCipher();
				byte[] encrypted = null;
				// A doFinal failure is logged and passed on to the outer catch, so nothing is
				// stored and the check task does not start.
				try {
					encrypted = mCipher.doFinal(oraPwd.getBytes());
				} catch (Exception e) {
					e.printStackTrace();
					throw e;
				}
				String base64Encrypt = StringUtils.base64Encode(encrypted);
				// The account is appended to the constant key, so each account keeps its own
				// stored fingerprint-encrypted PIN.
				SignetPrefs.putString(activity, "KEY_FINGER_ENC_RESULT" + account, base64Encrypt);
				// The task gets the SymKeyUtil-encrypted PIN (pwd), not the raw PIN.
				new FingerprintCheckTask(activity, pwd, account)
						.execute(new Void[] { null });
			} catch (Exception e) {
				e.printStackTrace();
				// The alert's "close" button is wired to ErrorRetryClickListener, which reports
				// the failure together with this runnable's resultCode.
				ErrorRetryClickListener errorRetryClickListener = new ErrorRetryClickListener(
						SignActionRunnable.this, activity, resultCode);
				DialogUtils.showAlert(activity, "提示",
						e.getMessage(),
						"关闭", errorRetryClickListener);
			}
		}
	}

}
