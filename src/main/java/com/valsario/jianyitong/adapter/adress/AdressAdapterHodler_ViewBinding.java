/*
 * Connects AdressAdapterHodler's checkBox and txtProvice fields to views found in the row layout,
 * and clears them again on unbind.
 */
package com.valsario.jianyitong.adapter.adress;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

public class AdressAdapterHodler_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AdressAdapterHodler target;

    @UiThread
    public AdressAdapterHodler_ViewBinding(AdressAdapterHodler target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the layout lacks the id or the view has another type,
        // so a layout change fails here at binding time.
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
        target.txtProvice = Utils.findRequiredViewAsType(source, R.id.txtProvice, "field 'txtProvice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind call finds target already null and throws. Clearing the fields drops the
        // binding's references to the row's views.
        AdressAdapterHodler target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.checkBox = null;
        target.txtProvice = null;
    }
}
