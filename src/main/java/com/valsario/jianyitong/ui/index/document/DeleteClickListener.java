/*
 * Handles the 删除 option of the record menu. It builds a DeleteConfirmDialog showing the record's
 * remark, stores it on the activity through the static setter, shows it and closes the menu. Its
 * fields stay package-visible so DeleteConfirmCallback can reach the activity and the record.
 */
package com.valsario.jianyitong.ui.index.document;

import android.app.Dialog;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.dialog.DeleteConfirmDialog;
import com.valsario.jianyitong.model.CapitalInfo;

public class DeleteClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CapitalAcitivity activity;
    final CapitalInfo.ProjectFundsBean fundBean;
    final Dialog dialog;

    DeleteClickListener(CapitalAcitivity activity, CapitalInfo.ProjectFundsBean fundBean, Dialog dialog) {
        this.activity = activity;
        this.fundBean = fundBean;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8464, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 8464, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Passing this listener to DeleteConfirmCallback lets the confirm step delete the same
        // fundBean that opened the menu.
        CapitalAcitivity.setDeleteDialog(activity, new DeleteConfirmDialog(activity, fundBean.getRemark(), new DeleteConfirmCallback(this)));
        CapitalAcitivity.getDeleteDialog(activity).show();
        dialog.dismiss();
    }
}
