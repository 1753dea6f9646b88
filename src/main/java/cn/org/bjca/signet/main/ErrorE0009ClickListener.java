/*
 * Closes the alert and reports error E0009, reading the main activity's resultCode when the click
 * happens rather than when the listener is created.
 */
package cn.org.bjca.signet.main;

import android.view.View;

import cn.org.bjca.signet.helper.utils.DialogUtils;

final class ErrorE0009ClickListener implements View.OnClickListener {

	private MSSPMainActivity mainActivity;

	ErrorE0009ClickListener(MSSPMainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public final void onClick(View v) {
		DialogUtils.dismissAlert();
		ErrorReporter errorReporter = new ErrorReporter(mainActivity);
		errorReporter.report("", "", "", "E0009", mainActivity.resultCode);
	}

}
