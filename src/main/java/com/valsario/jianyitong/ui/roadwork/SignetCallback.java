/*
 * First link of the sign chain: ExamineJournalActivity.startSignet passes it to startAuthFlow. It
 * holds the activity, fileId and signRoleType that the later links read. onAuthRequired installs a
 * SignetRequestCallback as the activity's operation callback. onCancel, onIdentityDone and
 * onProceed all just finish the activity.
 */
package com.valsario.jianyitong.ui.roadwork;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.ui.common.BaseSignetActivity;

public class SignetCallback implements BaseSignetActivity.AuthFlowCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Shared with the later stages, which reach it through their back-references to end or report
	 * the sign flow.
	 */
	final ExamineJournalActivity activity;
	final int fileId;
	final int signRoleType;

	SignetCallback(ExamineJournalActivity activity, int fileId, int signRoleType) {
		this.activity = activity;
		this.fileId = fileId;
		this.signRoleType = signRoleType;
	}

	@Override
	public void onAuthRequired() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17424, null, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 17424, null, Void.TYPE);
		} else {
			this.activity.setOperationCallback(new SignetRequestCallback(this));
		}
	}

	@Override
	public void onCancel() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17425, null, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 17425, null, Void.TYPE);
		} else {
			this.activity.finish();
		}
	}

	@Override
	public void onIdentityDone() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17426, null, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 17426, null, Void.TYPE);
		} else {
			this.activity.finish();
		}
	}

	@Override
	public void onProceed() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17427, null, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 17427, null, Void.TYPE);
		} else {
			this.activity.finish();
		}
	}
}
