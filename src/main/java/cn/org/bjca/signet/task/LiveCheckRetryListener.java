/*
 * Click handler for the failed live image upload alert: it closes the alert and reports error
 * E0006 with the owning task's context and requestCode.
 */
package cn.org.bjca.signet.task;

import android.view.View;

import cn.org.bjca.signet.helper.utils.DialogUtils;
import cn.org.bjca.signet.main.ErrorReporter;

final class LiveCheckRetryListener implements View.OnClickListener {  
    private LiveImageUploadTask owner;  
    
    LiveCheckRetryListener(LiveImageUploadTask owner) {  
        this.owner = owner;
    }  
    
    @Override
    public final void onClick(View view) {  
        DialogUtils.dismissAlert();
        ErrorReporter errorreporter = new ErrorReporter(owner.context);
        errorreporter.report("", "", "", "E0006", owner.requestCode);
    }  
}
