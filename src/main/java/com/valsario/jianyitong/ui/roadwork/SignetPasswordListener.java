/*
 * Final link of the sign chain: it receives the status of the sign request that
 * SignetRequestCallback.onFinish starts, and reaches the activity through
 * requestCallback.signetCallback.activity. showMessage shows a prompt toast. onFailure shows the
 * signature-success toast, sets RESULT_OK and finishes the activity.
 */
package com.valsario.jianyitong.ui.roadwork;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.ui.common.BaseSignetActivity;

public class SignetPasswordListener implements BaseSignetActivity.SignStatusView {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Held only to reach the activity, via its signetCallback.
	 */
	final SignetRequestCallback requestCallback;

	SignetPasswordListener(SignetRequestCallback requestCallback) {
		this.requestCallback = requestCallback;
	}

	@Override
	public void showMessage(String message) {
		if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 17432, new Class[]{String.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{message}, this, changeQuickRedirect, false, 17432, new Class[]{String.class}, Void.TYPE);
			return;
		}
		ExamineJournalActivity activity = this.requestCallback.signetCallback.activity;
		activity.showPromptToast(message);
	}

	@Override
	public void onFailure() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17431, null, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 17431, null, Void.TYPE);
			return;
		}
		ExamineJournalActivity activity = this.requestCallback.signetCallback.activity;
		activity.showInfoToast("日志签章成功");
		this.requestCallback.signetCallback.activity.setResult(Activity.RESULT_OK);
		this.requestCallback.signetCallback.activity.finish();
	}
}
