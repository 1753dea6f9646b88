/*
 * Connects an AttachmentHodler to its layout: the constructor looks up the topImg view in source
 * and stores it in the holder, and unbind clears that field again. unbind may run only once per
 * binding.
 */
package com.valsario.jianyitong.adapter.attachment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

public class AttachmentHodler_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @UiThread
    public AttachmentHodler_ViewBinding(AttachmentHodler target, View source) {
        this.target = target;
        // Required lookup: if source has no view with that id, ButterKnife throws instead of
        // leaving topImg null.
        target.topImg = Utils.findRequiredViewAsType(source, R.id.topImg, "field 'topImg'", ImageView.class);
    }

    private AttachmentHodler target;

    @Override
    @CallSuper
    public void unbind() {
        AttachmentHodler target = this.target;
        if (target == null) {
            // A second unbind lands here, because the first one already set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.topImg = null;
        }
    }
}
