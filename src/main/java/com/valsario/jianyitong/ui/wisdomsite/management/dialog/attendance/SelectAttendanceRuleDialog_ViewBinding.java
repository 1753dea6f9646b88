/*
 * Binds the select-attendance-rule dialog's widgets onto the dialog's fields, then clears them
 * again on unbind. The one-argument constructor uses the dialog window's decor view as the source,
 * so the dialog's content must already be set when it runs. The two-argument constructor looks up
 * each id under the given source view and assigns it to the matching field. unbind may run only
 * once per binding, because a second call throws.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.dialog.attendance;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

public class SelectAttendanceRuleDialog_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Holds the bound dialog until unbind, after which null marks the bindings as cleared.
   */
  private SelectAttendanceRuleDialog target;

  @UiThread
  public SelectAttendanceRuleDialog_ViewBinding(SelectAttendanceRuleDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAttendanceRuleDialog_ViewBinding(SelectAttendanceRuleDialog target, View source) {
    this.target = target;

    target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", ImageView.class);
    target.tvAffirm = Utils.findRequiredViewAsType(source, R.id.tv_affirm, "field 'tvAffirm'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.rvAttendanceRuleList = Utils.findRequiredViewAsType(source, R.id.rv_attendance_rule_list, "field 'rvAttendanceRuleList'", RecyclerView.class);
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAttendanceRuleDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are released, so a repeated unbind finds null and throws instead
    // of clearing twice.
    this.target = null;

    target.tvExit = null;
    target.tvAffirm = null;
    target.layoutTitle = null;
    target.rvAttendanceRuleList = null;
    target.tvDialogTitle = null;
  }
}
