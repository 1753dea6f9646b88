/*
 * Handles the Back button after a failed sign job: it closes the confirm dialog and reports error
 * E0001 with the task's userTag, unless the request code is -1.
 */
package cn.org.bjca.signet.task;

import android.view.View;

import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.main.ErrorReporter;

final class SignBackListener implements View.OnClickListener {

	private SignDataTask task;

	SignBackListener(SignDataTask signDataTask) {

		task = signDataTask;
	}

	@Override
	public final void onClick(View v) {
		int taskRequestCode = task.requestCode;
		DialogUtils.dismissAlert();
		// A requestCode of -1 means no caller is waiting for a result, so the dialog just closes
		// without a report.
		if (taskRequestCode != -1) {
			ErrorReporter errorReporter = new ErrorReporter(task.activity);
			errorReporter.report("",
					"", task.userTag, "E0001", task.requestCode);
		}
	}
}
