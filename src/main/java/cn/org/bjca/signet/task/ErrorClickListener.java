/*
 * Click handler for SignFlowTask's failure alert: it closes the alert and reports E0001 with the
 * task's operationCode, using the task's package-private activity.
 */
package cn.org.bjca.signet.task;

import android.view.View;

import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.main.ErrorReporter;

final class ErrorClickListener implements View.OnClickListener{
	private SignFlowTask task; 
	
	ErrorClickListener(SignFlowTask task) {
		this.task = task;
	}
	
	@Override
	public  final void onClick(View v) {
		DialogUtils.dismissAlert();
		new ErrorReporter(task.activity).report("", "", "", "E0001", task.operationCode);
	}
}
