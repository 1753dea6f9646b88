/*
 * Handles the close button on the self-registration failure alert by dismissing that alert; it
 * does nothing else.
 */
package cn.org.bjca.signet.task;

import android.view.View;

import cn.org.bjca.signet.helper.utils.DialogUtils;

final class SelfRegCloseListener implements View.OnClickListener {

	@SuppressWarnings("unused")
	private SelfRegTask task;

	SelfRegCloseListener (SelfRegTask selfRegTask) {

	}

	@Override
	public final void onClick(View v) {

		DialogUtils.dismissAlert();
	}
}
