/*
 * Click handler for the failed offline sign upload alert: it closes the alert and reports error
 * E0012 with the owning task's context and requestCode.
 */
package cn.org.bjca.signet.task;

import android.view.View;

import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.main.ErrorReporter;

final class OfflineSignRetryListener implements View.OnClickListener {  
    private UploadOfflineSignTask owner;  
    
    OfflineSignRetryListener(UploadOfflineSignTask owner) {  
        this.owner = owner;
    }  
    
    @Override
    public final void onClick(View view) {  
        DialogUtils.dismissAlert();
        ErrorReporter errorreporter = new ErrorReporter(owner.context);
        errorreporter.report("", "", "", "E0012", owner.requestCode);
    }  
}
