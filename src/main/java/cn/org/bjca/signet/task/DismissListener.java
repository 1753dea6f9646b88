/*
 * Close button for the UpdateSealImageTask failure dialog; a click only calls
 * DialogUtils.closeDialog and reports nothing.
 */
package cn.org.bjca.signet.task;

import android.view.View;

import cn.org.bjca.signet.helper.utils.DialogUtils;

final class DismissListener implements View.OnClickListener {
    
    private UpdateSealImageTask task;
    
    DismissListener(UpdateSealImageTask task) {
    }
    
    @Override
    public final void onClick(View v) {
        DialogUtils.dismissAlert();
    }
}
