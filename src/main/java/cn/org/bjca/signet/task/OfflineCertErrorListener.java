/*
 * Handles the button on the offline-certificate failure alert: it closes the alert and reports
 * error E0012 through ErrorReporter, using the task's context and request code.
 */
package cn.org.bjca.signet.task;

import android.view.View;

import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.main.ErrorReporter;

final class OfflineCertErrorListener implements View.OnClickListener {

	private OfflineCertTask task;

	OfflineCertErrorListener (OfflineCertTask offlineCertTask) {
		task = offlineCertTask;
	}

	@Override
	public final void onClick(View v) {
		DialogUtils.dismissAlert();
		new ErrorReporter(task.context).report("",
				"", "", "E0012", task.requestCode);
	}
}
