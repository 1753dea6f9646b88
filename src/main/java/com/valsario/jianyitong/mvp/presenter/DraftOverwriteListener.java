/*
 * Handles the overwrite dialog built by DraftCheckCallback: confirming either refuses with a toast
 * or continues to the activity's uploadPhotosThenSubmit. Cancelling does nothing here.
 */
package com.valsario.jianyitong.mvp.presenter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.dialog.standard.CustomA2Dialog;

public class DraftOverwriteListener implements CustomA2Dialog.ButtonClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DraftCheckCallback callback;

    DraftOverwriteListener(DraftCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirmClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2379, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 2379, new Class[]{View.class}, Void.TYPE);
        } else {
            // Refuses only when the activity holds a supervisionLog whose getApprove() is null and
            // the check was for a log (ifOfficial not 0). The toast then says a log is already in
            // approval and cannot be overwritten. Every other case, including no loaded log,
            // proceeds.
            if (AddSupervisorPresenterImpl.getActivity(callback.presenter).supervisionLog != null && AddSupervisorPresenterImpl.getActivity(callback.presenter).supervisionLog.getApprove() == null && callback.ifOfficial != 0) {
                AddSupervisorPresenterImpl.getActivity(callback.presenter).showToast("已有日志在审批中，不能覆盖");
            } else {
                AddSupervisorPresenterImpl.getActivity(callback.presenter).uploadPhotosThenSubmit();
            }
        }
    }

    @Override
    public void onCancelClick(View v) {
    }
}
