/*
 * Connects ScreenListDialog's three view fields to views found by id, and clears them again on
 * unbind. Utils.findRequiredViewAsType fails, quoting the field name, if an id is missing or has
 * the wrong type.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.dialog.screen;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.wheelview.WheelView;

public class ScreenListDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ScreenListDialog target;

    @UiThread
    public ScreenListDialog_ViewBinding(ScreenListDialog target) {
        // With no explicit root, lookups search the dialog window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScreenListDialog_ViewBinding(ScreenListDialog target, View source) {
        this.target = target;
        target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", TextView.class);
        target.tvAffirm = Utils.findRequiredViewAsType(source, R.id.tv_affirm, "field 'tvAffirm'", TextView.class);
        target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheelView, "field 'wheelView'", WheelView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScreenListDialog target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvExit = null;
            target.tvAffirm = null;
            target.wheelView = null;
        }
    }
}
