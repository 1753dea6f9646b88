/*
 * Looks up the confirm text, title layout and calendar views of SelectCalendarTimeDialog by id,
 * stores them in its fields, and nulls those fields when unbind is called.
 */
package com.valsario.jianyitong.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.valsario.jianyitong.R;

public class SelectCalendarTimeDialog_ViewBinding implements Unbinder {
  private SelectCalendarTimeDialog target;

  @UiThread
  public SelectCalendarTimeDialog_ViewBinding(SelectCalendarTimeDialog target) {
    // The views are searched from the window's decor view, which means setContentView has to run
    // before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCalendarTimeDialog_ViewBinding(SelectCalendarTimeDialog target, View source) {
    this.target = target;

    // Each lookup throws if a view is missing or is not of the expected type.
    target.tvAffirm = Utils.findRequiredViewAsType(source, R.id.tv_affirm, "field 'tvAffirm'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCalendarTimeDialog target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAffirm = null;
    target.layoutTitle = null;
    target.calendarView = null;
  }
}
