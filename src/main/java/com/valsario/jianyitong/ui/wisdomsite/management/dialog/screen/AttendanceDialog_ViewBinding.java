/*
 * Looks up the ten views an AttendanceDialog needs in its inflated layout and stores them in the
 * dialog's fields, then clears those fields again on unbind. A binding instance holds the dialog
 * only from construction until the first unbind call, so the views must already be in the layout
 * when it is built.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.dialog.screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

public class AttendanceDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AttendanceDialog target;

    @UiThread
    public AttendanceDialog_ViewBinding(AttendanceDialog target) {
        // Uses the window's decor view as the search root, so this constructor finds the views
        // only after the dialog's content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AttendanceDialog_ViewBinding(AttendanceDialog target, View source) {
        this.target = target;
        // Each lookup throws when the id is absent or the view is not of the given class, and the
        // message names the field, so a layout that lacks any of these ids fails at bind time
        // rather than on first use.
        target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", ImageView.class);
        target.tvAffirm = Utils.findRequiredViewAsType(source, R.id.tv_affirm, "field 'tvAffirm'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvWorkArea = Utils.findRequiredViewAsType(source, R.id.tv_work_area, "field 'tvWorkArea'", TextView.class);
        target.tvServiceUnit = Utils.findRequiredViewAsType(source, R.id.tv_service_unit, "field 'tvServiceUnit'", TextView.class);
        target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
        target.tvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'tvClear'", TextView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        target.tvAttendanceType = Utils.findRequiredViewAsType(source, R.id.tv_attendance_type, "field 'tvAttendanceType'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        AttendanceDialog target = this.target;
        // A null target means unbind already ran; the reference is dropped before the fields are
        // cleared, so a repeated call always reaches this throw.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvExit = null;
        target.tvAffirm = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvWorkArea = null;
        target.tvServiceUnit = null;
        target.tvClass = null;
        target.tvClear = null;
        target.layoutTitle = null;
        target.tvAttendanceType = null;
    }
}
