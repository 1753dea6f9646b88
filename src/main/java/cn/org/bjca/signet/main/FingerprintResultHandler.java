/*
 * Turns fingerprint-flow messages into UI on the main activity. A message of 0 shows the tip popup
 * built from authCallback. A message of -1 shows a failure alert whose button reports the error. A
 * message of 1 closes the fingerprint window first and then shows the same tip popup.
 */
package cn.org.bjca.signet.main;

import android.os.Handler;
import android.os.Message;

import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.ui.TipPopupWindow;

final class FingerprintResultHandler extends Handler {

	/**
	 * Package-visible so FingerprintSetupErrorClickListener can reach the activity and its
	 * resultCode.
	 */
	MSSPMainActivity mainActivity;
	private final TipPopupWindow authManager;
	private final TipPopupWindow.PopupBuilder authCallback;

	FingerprintResultHandler(MSSPMainActivity mainActivity,
				TipPopupWindow authManager, TipPopupWindow.PopupBuilder authCallback) {
		this.mainActivity = mainActivity;
		this.authManager = authManager;
		this.authCallback = authCallback;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Any other what value changes nothing here, and super.handleMessage still runs for every
		// message.
		switch (msg.what) {
			case 0:
				DialogUtils.showTipPopup(mainActivity, authCallback);
				break;
			case -1://验证失败
				FingerprintSetupErrorClickListener errorClickListener = new FingerprintSetupErrorClickListener(
						FingerprintResultHandler.this);
				DialogUtils.showAlert(mainActivity, "提示",
						"指纹验证失败,请稍后重试",
						"确认", errorClickListener);
				break;
			case 1://关闭指纹窗口
				authManager.dismiss();
				DialogUtils.showTipPopup(mainActivity, authCallback);
				break;
		}
		super.handleMessage(msg);
	}

}
