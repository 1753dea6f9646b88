/*
 * Closes the fingerprint failure alert and reports a fingerprint-setup failure. It gets the
 * activity and its current resultCode through the handler that built it.
 */
package cn.org.bjca.signet.main;

import android.view.View;

import cn.org.bjca.signet.helper.utils.DialogUtils;

final class FingerprintSetupErrorClickListener implements View.OnClickListener {

	private FingerprintResultHandler resultHandler;

	FingerprintSetupErrorClickListener(FingerprintResultHandler resultHandler) {
		this.resultHandler = resultHandler;
	}

	@Override
	public final void onClick(View v) {
		DialogUtils.dismissAlert();
		ErrorReporter errorReporter = new ErrorReporter(
				resultHandler.mainActivity);
		errorReporter.report("", "", "", "指纹设置失败",
				resultHandler.mainActivity.resultCode);
	}

}
