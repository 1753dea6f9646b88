/*
 * Binds ScreenSalaryDialog's five view fields by id and releases them on unbind. Lookups go
 * through Utils.findRequiredViewAsType, which fails and names the field when an id is absent or
 * has another type. The exit view is bound as an ImageView, while the other four are TextViews.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.dialog.screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

public class ScreenSalaryDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ScreenSalaryDialog target;

    @UiThread
    public ScreenSalaryDialog_ViewBinding(ScreenSalaryDialog target) {
        // Uses the window decor view as the search root, so setContentView must come before
        // binding, as it does in the dialog's onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScreenSalaryDialog_ViewBinding(ScreenSalaryDialog target, View source) {
        this.target = target;
        target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", ImageView.class);
        target.tvAffirm = Utils.findRequiredViewAsType(source, R.id.tv_affirm, "field 'tvAffirm'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'tvClear'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScreenSalaryDialog target = this.target;
        // Clearing target first makes any second unbind fail instead of nulling the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvExit = null;
            target.tvAffirm = null;
            target.tvStartTime = null;
            target.tvEndTime = null;
            target.tvClear = null;
        }
    }
}
