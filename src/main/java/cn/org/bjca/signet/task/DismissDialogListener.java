/*
 * Click handler that closes the currently shown alert through DialogUtils; the clicked view is
 * ignored.
 */
package cn.org.bjca.signet.task;

import android.view.View;

import cn.org.bjca.signet.helper.utils.DialogUtils;

final class DismissDialogListener implements View.OnClickListener {  
    private UploadIdCardTask owner;  
    
    DismissDialogListener(UploadIdCardTask owner) {}

    @Override
    public final void onClick(View view) {
        DialogUtils.dismissAlert();
    }

}
