/*
 * Handles the Retry button after a failed user sign job: it closes the confirm dialog and asks for
 * the PIN again with the same UserSignInitResponse. AUTH jobs use the auth PIN dialog and all
 * other sign types use the numeric keyboard.
 */
package cn.org.bjca.signet.task;

import android.view.View;

import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.keyboard.KeyBoardUtils;

final class UserSignRetryListener implements View.OnClickListener {

	private UserSignDataTask task;

	UserSignRetryListener(UserSignDataTask userSignDataTask) {
		task = userSignDataTask;
	}

	@Override
	public final void onClick(View v) {

		DialogUtils.dismissAlert();

		String signType = task.signDataInitResponse.getSignType();
		// The sign-init response goes in the slot before the last and the job-response slot stays
		// null, so the new prompt builds a UserSignDataTask again.
		if (signType.equalsIgnoreCase("AUTH")) {
			DialogUtils.showAuthDialog(task.msspId,
					task.webView, task.activity, null, task.dataSource, task.requestCode, task.userTag,
					task.signDataInitResponse, null);
		}else {
			KeyBoardUtils.showNumKeyBoard(null, task.msspId,
					task.webView, task.activity, null, task.dataSource, task.requestCode, "userSignData", task.userTag,
					task.signDataInitResponse, null);
		}
	}
}
