/*
 * Binds twenty views of the attendance-time screen to fields on AddAttendanceTimeActivity by
 * resource id and clears them again in unbind. No listeners are attached here, so the activity
 * wires any input handling itself after binding. The constructor must run once the layout is
 * inflated, and unbind at most once.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.attendance;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.EditTextDecimalAddUnit;
import com.valsario.jianyitong.view.TitleView;

public class AddAttendanceTimeActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private AddAttendanceTimeActivity target;
 
    @UiThread
    public AddAttendanceTimeActivity_ViewBinding(AddAttendanceTimeActivity target) {
        // Searches the whole window from the decor view, which requires the content view to be set
        // already.
        this(target, target.getWindow().getDecorView());
    }
 
    @UiThread
    public AddAttendanceTimeActivity_ViewBinding(AddAttendanceTimeActivity target, View source) {
        // Every lookup is required: a missing id, or a view whose class does not match the one
        // given, throws IllegalStateException naming the field, and the binding stops at that
        // point.
        this.target = target;
 
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        // The calendar is a view class from the haibin CalendarView library, so the layout must
        // declare that exact class for the type check to pass.
        target.calendarView_v = Utils.findRequiredViewAsType(source, R.id.calendarView_v, "field 'calendarView_v'", CalendarView.class);
        target.tv_year_moth = Utils.findRequiredViewAsType(source, R.id.tv_year_moth, "field 'tv_year_moth'", TextView.class);
        target.tv_morning_time_one = Utils.findRequiredViewAsType(source, R.id.tv_morning_time_one, "field 'tv_morning_time_one'", TextView.class);
        target.tv_morning_time_two = Utils.findRequiredViewAsType(source, R.id.tv_morning_time_two, "field 'tv_morning_time_two'", TextView.class);
        target.afternoon_timer_one = Utils.findRequiredViewAsType(source, R.id.afternoon_timer_one, "field 'afternoon_timer_one'", TextView.class);
        target.afternoon_timer_two = Utils.findRequiredViewAsType(source, R.id.afternoon_timer_two, "field 'afternoon_timer_two'", TextView.class);
        target.title_tv_tool = Utils.findRequiredViewAsType(source, R.id.title_tv_tool, "field 'title_tv_tool'", TextView.class);
        target.night_time_one = Utils.findRequiredViewAsType(source, R.id.night_time_one, "field 'night_time_one'", TextView.class);
        target.night_time_two = Utils.findRequiredViewAsType(source, R.id.night_time_two, "field 'night_time_two'", TextView.class);
        target.tv_overtime_one = Utils.findRequiredViewAsType(source, R.id.tv_overtime_one, "field 'tv_overtime_one'", TextView.class);
        target.tv_overtime_two = Utils.findRequiredViewAsType(source, R.id.tv_overtime_two, "field 'tv_overtime_two'", TextView.class);
        // These three inputs are the app's own EditTextDecimalAddUnit view, not plain EditText,
        // and the layout has to use that class.
        target.tv_elasticity_timer = Utils.findRequiredViewAsType(source, R.id.tv_elasticity_timer, "field 'tv_elasticity_timer'", EditTextDecimalAddUnit.class);
        // The two radio buttons and coustm_layout are only located here; any switching between
        // them is done by the activity.
        target.rbtn_evering = Utils.findRequiredViewAsType(source, R.id.rbtn_evering, "field 'rbtn_evering'", RadioButton.class);
        target.rbtn_customize = Utils.findRequiredViewAsType(source, R.id.rbtn_customize, "field 'rbtn_customize'", RadioButton.class);
        target.coustm_layout = Utils.findRequiredViewAsType(source, R.id.coustm_layout, "field 'coustm_layout'", LinearLayout.class);
        target.confirm_btn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirm_btn'", Button.class);
        target.check_work_attendance_name = Utils.findRequiredViewAsType(source, R.id.check_work_attendance_name, "field 'check_work_attendance_name'", EditText.class);
        target.arriveLateInterval_edt = Utils.findRequiredViewAsType(source, R.id.arriveLateInterval_edt, "field 'arriveLateInterval_edt'", EditTextDecimalAddUnit.class);
        target.edt_leaveEarlyTime = Utils.findRequiredViewAsType(source, R.id.edt_leaveEarlyTime, "field 'edt_leaveEarlyTime'", EditTextDecimalAddUnit.class);
    }
 
    @CallSuper
    @Override
    public void unbind() {
        // Unlike the other binding, this teardown has no patch check. The local copy and early
        // null mean that a repeated call throws IllegalStateException instead of running again.
        AddAttendanceTimeActivity targetTemp = target;
        if (targetTemp == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
 
        // Each field bound in the constructor is cleared here, so a field added there must also be
        // added to this list or the activity keeps holding that view.
        targetTemp.mTitleView = null;
        targetTemp.calendarView_v = null;
        targetTemp.tv_year_moth = null;
        targetTemp.tv_morning_time_one = null;
        targetTemp.tv_morning_time_two = null;
        targetTemp.afternoon_timer_one = null;
        targetTemp.afternoon_timer_two = null;
        targetTemp.title_tv_tool = null;
        targetTemp.night_time_one = null;
        targetTemp.night_time_two = null;
        targetTemp.tv_overtime_one = null;
        targetTemp.tv_overtime_two = null;
        targetTemp.tv_elasticity_timer = null;
        targetTemp.rbtn_evering = null;
        targetTemp.rbtn_customize = null;
        targetTemp.coustm_layout = null;
        targetTemp.confirm_btn = null;
        targetTemp.check_work_attendance_name = null;
        targetTemp.arriveLateInterval_edt = null;
        targetTemp.edt_leaveEarlyTime = null;
    }
}
