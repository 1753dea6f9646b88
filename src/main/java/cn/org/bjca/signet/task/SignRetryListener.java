/*
 * Handles the Retry button after a failed sign job: it closes the dialog and asks for the PIN again
 * with the same AddSignDataJobResponse. AUTH jobs use the auth PIN dialog and all other sign types
 * use the numeric keyboard.
 */
package cn.org.bjca.signet.task;

import android.view.View;

import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.keyboard.KeyBoardUtils;

final class SignRetryListener implements View.OnClickListener {

	private SignDataTask task;

	SignRetryListener(SignDataTask signDataTask) {
		task = signDataTask;
	}

	@Override
	public final void onClick(View v) {
		// Closing the dialog removes it from view before the new prompt opens.
		DialogUtils.dismissAlert();

		String signType = task.addJobResponse.getSignType();
		if (signType.equalsIgnoreCase("AUTH")) {
			// The job response is passed in the last slot and the slot for UserSignInitResponse
			// stays null, so the new prompt builds a SignDataTask again.
			DialogUtils.showAuthDialog(task.msspId,
					task.webView, task.activity, null, task.dataSource, task.requestCode, task.userTag,
					null, task.addJobResponse);
		} else {
			KeyBoardUtils.showNumKeyBoard(null, task.msspId,
					task.webView, task.activity, null, task.dataSource, task.requestCode,
					"userSignData", task.userTag, null, task.addJobResponse);

		}
	}
}
