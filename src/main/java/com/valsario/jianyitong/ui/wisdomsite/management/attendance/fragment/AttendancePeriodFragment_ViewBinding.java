/*
 * Connects the fragment's @BindView fields to the inflated layout and releases them again. The
 * constructor assigns every field from the root view passed in, and unbind sets them all back to
 * null. The stored target reference marks the binding as live, so unbind is meant to follow
 * construction exactly once, and a second call throws. The assignments here must match the fields
 * declared in AttendancePeriodFragment; any field not listed is never set by this class.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.attendance.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.valsario.jianyitong.R;

public class AttendancePeriodFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings have already been cleared.
   */
  private AttendancePeriodFragment target;

  /**
   * Must run on the UI thread, as the annotation states. Each call passes the source view, the
   * view id, a label naming the field and the expected widget class, and the result is stored
   * directly into the fragment's package-visible field.
   */
  @UiThread
  public AttendancePeriodFragment_ViewBinding(AttendancePeriodFragment target, View source) {
    this.target = target;

    target.tv_attendanceRuleName = Utils.findRequiredViewAsType(source, R.id.tv_attendanceRuleName, "field 'tv_attendanceRuleName'", TextView.class);
    target.tv_moring_one = Utils.findRequiredViewAsType(source, R.id.tv_moring_one, "field 'tv_moring_one'", TextView.class);
    target.tv_moring_two = Utils.findRequiredViewAsType(source, R.id.tv_moring_two, "field 'tv_moring_two'", TextView.class);
    target.moring_layout = Utils.findRequiredViewAsType(source, R.id.moring_layout, "field 'moring_layout'", RelativeLayout.class);
    target.afternoon_layout = Utils.findRequiredViewAsType(source, R.id.afternoon_layout, "field 'afternoon_layout'", RelativeLayout.class);
    target.night_layout = Utils.findRequiredViewAsType(source, R.id.night_layout, "field 'night_layout'", RelativeLayout.class);
    target.overtime_layout = Utils.findRequiredViewAsType(source, R.id.overtime_layout, "field 'overtime_layout'", RelativeLayout.class);
    target.elasticity_layout = Utils.findRequiredViewAsType(source, R.id.elasticity_layout, "field 'elasticity_layout'", RelativeLayout.class);
    target.tv_afternoon_one = Utils.findRequiredViewAsType(source, R.id.tv_afternoon_one, "field 'tv_afternoon_one'", TextView.class);
    target.tv_afternoon_two = Utils.findRequiredViewAsType(source, R.id.tv_afternoon_two, "field 'tv_afternoon_two'", TextView.class);
    target.tv_night_one = Utils.findRequiredViewAsType(source, R.id.tv_night_one, "field 'tv_night_one'", TextView.class);
    target.tv_night_two = Utils.findRequiredViewAsType(source, R.id.tv_night_two, "field 'tv_night_two'", TextView.class);
    target.tv_elasticity = Utils.findRequiredViewAsType(source, R.id.tv_elasticity, "field 'tv_elasticity'", TextView.class);
    target.tv_Late = Utils.findRequiredViewAsType(source, R.id.tv_Late, "field 'tv_Late'", TextView.class);
    target.tv_overtime_one = Utils.findRequiredViewAsType(source, R.id.tv_overtime_one, "field 'tv_overtime_one'", TextView.class);
    target.tv_overtime_two = Utils.findRequiredViewAsType(source, R.id.tv_overtime_two, "field 'tv_overtime_two'", TextView.class);
    target.tv_attendanceType = Utils.findRequiredViewAsType(source, R.id.tv_attendanceType, "field 'tv_attendanceType'", TextView.class);
    target.tv_year_moth = Utils.findRequiredViewAsType(source, R.id.tv_year_moth, "field 'tv_year_moth'", TextView.class);
    target.calendarView_v_period = Utils.findRequiredViewAsType(source, R.id.calendarView_v_period, "field 'calendarView_v_period'", CalendarView.class);
    target.calendar_layout = Utils.findRequiredViewAsType(source, R.id.calendar_layout, "field 'calendar_layout'", LinearLayout.class);
    target.chidao_layout = Utils.findRequiredViewAsType(source, R.id.chidao_layout, "field 'chidao_layout'", RelativeLayout.class);
    target.load_empty_layout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'load_empty_layout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local and nulls this.target before clearing the fields, so a repeated
    // call fails at the null check with IllegalStateException instead of running twice. @CallSuper
    // requires any overriding subclass to call this method.
    AttendancePeriodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment holds no references to views from the released layout;
    // every field set in the constructor is cleared here, in the same order.
    target.tv_attendanceRuleName = null;
    target.tv_moring_one = null;
    target.tv_moring_two = null;
    target.moring_layout = null;
    target.afternoon_layout = null;
    target.night_layout = null;
    target.overtime_layout = null;
    target.elasticity_layout = null;
    target.tv_afternoon_one = null;
    target.tv_afternoon_two = null;
    target.tv_night_one = null;
    target.tv_night_two = null;
    target.tv_elasticity = null;
    target.tv_Late = null;
    target.tv_overtime_one = null;
    target.tv_overtime_two = null;
    target.tv_attendanceType = null;
    target.tv_year_moth = null;
    target.calendarView_v_period = null;
    target.calendar_layout = null;
    target.chidao_layout = null;
    target.load_empty_layout = null;
  }
}
