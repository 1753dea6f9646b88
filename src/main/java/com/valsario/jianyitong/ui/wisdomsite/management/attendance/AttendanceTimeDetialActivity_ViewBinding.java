/*
 * Binds the five view fields of AttendanceTimeDetialActivity to views found under a root view, and
 * clears them again on unbind. Each lookup throws if its id is missing or has the wrong type, so
 * binding fails all at once. The activity must outlive the binding, and unbind may run only once
 * per binding.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.attendance;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

public class AttendanceTimeDetialActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the activity until unbind; once it is null, the bindings count as cleared, and that is
     * how a second unbind call is detected.
     */
    private AttendanceTimeDetialActivity target;

    @UiThread
    public AttendanceTimeDetialActivity_ViewBinding(AttendanceTimeDetialActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AttendanceTimeDetialActivity_ViewBinding(AttendanceTimeDetialActivity target, View source) {
        this.target = target;
        // Each lookup requires a view of the stated type under this id; the quoted field name
        // appears in the failure message.
        target.icon_close_iamge = Utils.findRequiredViewAsType(source, R.id.icon_close_iamge, "field 'icon_close_iamge'", ImageView.class);
        target.tv_editext_view = Utils.findRequiredViewAsType(source, R.id.tv_editext_view, "field 'tv_editext_view'", TextView.class);
        target.content_fragment_f = Utils.findRequiredViewAsType(source, R.id.content_fragment_f, "field 'content_fragment_f'", FrameLayout.class);
        target.attendance_list_btn = Utils.findRequiredViewAsType(source, R.id.attendance_list_btn, "field 'attendance_list_btn'", Button.class);
        target.Attendance_time_btn = Utils.findRequiredViewAsType(source, R.id.Attendance_time_btn, "field 'Attendance_time_btn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AttendanceTimeDetialActivity target = this.target;
        if (target != null) {
            // Cleared before the fields, so any later unbind call takes the else branch and
            // throws.
            this.target = null;
            target.icon_close_iamge = null;
            target.tv_editext_view = null;
            target.content_fragment_f = null;
            target.attendance_list_btn = null;
            target.Attendance_time_btn = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
