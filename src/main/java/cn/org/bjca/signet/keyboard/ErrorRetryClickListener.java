/*
 * Handles the close button on the alert shown when the checkPin step fails. It dismisses the alert
 * and reports error E0006 through ErrorReporter, using the result code captured when the listener
 * was built.
 */
package cn.org.bjca.signet.keyboard;

import android.app.Activity;
import android.view.View;

import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.main.ErrorReporter;

final class ErrorRetryClickListener implements View.OnClickListener {

	private final int resultCode;
	private final Activity activity;
	private SignActionRunnable signDataRunnable;

	ErrorRetryClickListener(SignActionRunnable signDataRunnable,
			Activity activity, int resultCode) {
		this.activity = activity;
		this.resultCode = resultCode;
	}

	@Override
	public final void onClick(View v) {
		DialogUtils.dismissAlert();
		ErrorReporter errorReporter = new ErrorReporter(activity);
		errorReporter.report("", "", "", "E0006", resultCode);
	}

}
