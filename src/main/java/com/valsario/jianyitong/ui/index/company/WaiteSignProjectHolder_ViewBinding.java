/*
 * ButterKnife binding for WaiteSignProjectHolder. The constructor looks up the row's four views in
 * the inflated item and stores them in the holder's fields, and unbind clears those fields again.
 */
package com.valsario.jianyitong.ui.index.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

public class WaiteSignProjectHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private WaiteSignProjectHolder target;

    @UiThread
    public WaiteSignProjectHolder_ViewBinding(WaiteSignProjectHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type, and the quoted field name appears in that error.
        target.mImageIcon = Utils.findRequiredViewAsType(source, R.id.imageType, "field 'mImageIcon'", ImageView.class);
        target.mTxtProName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'mTxtProName'", TextView.class);
        target.mTxtDes = Utils.findRequiredViewAsType(source, R.id.txtDes, "field 'mTxtDes'", TextView.class);
        target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'mTxtTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaiteSignProjectHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mImageIcon = null;
        target.mTxtProName = null;
        target.mTxtDes = null;
        target.mTxtTime = null;
    }
}
