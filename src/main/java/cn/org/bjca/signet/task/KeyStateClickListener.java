/*
 * Click handler for KeyStateTask's locked-key alert: it closes the alert and reports E0001 through
 * ErrorReporter with the task's requestCode.
 */
package cn.org.bjca.signet.task;

import android.view.View;

import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.main.ErrorReporter;

final class KeyStateClickListener implements View.OnClickListener{
	
	private KeyStateTask task; 
	
	KeyStateClickListener(KeyStateTask task) {
		this.task = task;
	}
	
	@Override
	public  final void onClick(View v) {
		DialogUtils.dismissAlert();
		new ErrorReporter(task.context).report("", "", "", "E0001", task.requestCode);
	}
}
