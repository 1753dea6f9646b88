/*
 * Middle link of the sign chain, installed as the operation callback by
 * SignetCallback.onAuthRequired. onFinish starts the actual sign request with the stored file id
 * and role type, passing a SignetPasswordListener to follow the outcome. onResult shows
 * errorMessage as a prompt toast, onStepCancelled closes the activity, and onStepConfirmed does
 * nothing.
 */
package com.valsario.jianyitong.ui.roadwork;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.ui.common.BaseSignetActivity;

public class SignetRequestCallback implements BaseSignetActivity.SignOperationCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Supplies the activity, fileId and signRoleType to the later stages.
	 */
	final SignetCallback signetCallback;

	SignetRequestCallback(SignetCallback signetCallback) {
		this.signetCallback = signetCallback;
	}

	@Override
	public void onStepConfirmed(int fileId) {
	}

	@Override
	public void onResult(String errorCode, String errorMessage) {
		if (PatchProxy.isSupport(new Object[]{errorCode, errorMessage}, this, changeQuickRedirect, false, 17429, new Class[]{String.class, String.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{errorCode, errorMessage}, this, changeQuickRedirect, false, 17429, new Class[]{String.class, String.class}, Void.TYPE);
			return;
		}
		ExamineJournalActivity activity = this.signetCallback.activity;
		activity.showPromptToast(errorMessage);
	}

	@Override
	public void onStepCancelled(int fileId) {
		if (PatchProxy.isSupport(new Object[]{new Integer(fileId)}, this, changeQuickRedirect, false, 17430, new Class[]{Integer.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{new Integer(fileId)}, this, changeQuickRedirect, false, 17430, new Class[]{Integer.TYPE}, Void.TYPE);
		} else {
			this.signetCallback.activity.finish();
		}
	}

	@Override
	public void onFinish() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17428, null, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 17428, null, Void.TYPE);
			return;
		}
		// The file id and role type are the ones captured when startSignet ran, not read again
		// from the activity's current entry.
		SignetCallback signetCallback = this.signetCallback;
		signetCallback.activity.startSignRequest(
				signetCallback.fileId,
				signetCallback.signRoleType,
				new SignetPasswordListener(this));
	}
}
