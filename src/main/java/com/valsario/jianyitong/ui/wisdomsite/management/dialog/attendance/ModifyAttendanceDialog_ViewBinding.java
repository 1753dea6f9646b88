/*
 * Binds the six annotated view fields of ModifyAttendanceDialog to views found by id, then clears
 * them on unbind. Each lookup is required and checked against the expected type, so a missing or
 * mismatched view fails at bind time.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.dialog.attendance;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsario.jianyitong.R;

public class ModifyAttendanceDialog_ViewBinding implements Unbinder {
    private ModifyAttendanceDialog target;

    /**
     * Looks views up under the dialog window's decor view, so the content view must be set before
     * binding, as onCreate does.
     */
    @UiThread
    public ModifyAttendanceDialog_ViewBinding(ModifyAttendanceDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyAttendanceDialog_ViewBinding(ModifyAttendanceDialog target, View source) {
        this.target = target;

        target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", ImageView.class);
        target.tvAffirm = Utils.findRequiredViewAsType(source, R.id.tv_affirm, "field 'tvAffirm'", TextView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        target.tvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'tvClear'", TextView.class);
        target.tvAttendanceArea = Utils.findRequiredViewAsType(source, R.id.tv_attendance_area, "field 'tvAttendanceArea'", TextView.class);
        target.tvAttendanceRules = Utils.findRequiredViewAsType(source, R.id.tv_attendance_rules, "field 'tvAttendanceRules'", TextView.class);
    }

    /**
     * Can run once only: a second call finds target null and throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        ModifyAttendanceDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later call fails the check above instead
        // of touching the dialog again.
        this.target = null;

        target.tvExit = null;
        target.tvAffirm = null;
        target.layoutTitle = null;
        target.tvClear = null;
        target.tvAttendanceArea = null;
        target.tvAttendanceRules = null;
    }
}
