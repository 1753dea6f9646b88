/*
 * Runs when the delete confirmation reports a selection, and deletes the record held by the
 * DeleteClickListener that created it.
 */
package com.valsario.jianyitong.ui.index.document;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.util.SelectionCallback;

public class DeleteConfirmCallback implements SelectionCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeleteClickListener clickListener;

    DeleteConfirmCallback(DeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSelected(int selection) {
        if (PatchProxy.isSupport(new Object[]{new Integer(selection)}, this, changeQuickRedirect, false, 8465, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(selection)}, this, changeQuickRedirect, false, 8465, new Class[]{int.class}, Void.TYPE);
            return;
        }
        // selection is not checked, so any onSelected call deletes, using the bean's fund id
        // rather than the activity's currentFundId.
        clickListener.activity.deleteFund(clickListener.fundBean.getFundId());
    }
}
