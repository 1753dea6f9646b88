/*
 * Binds WorkGroupManagerActivity's title field and attaches debounced click listeners to three
 * rows, each forwarding to onViewClicked. The row views are not fields of the activity. This class
 * keeps them in its own fields so that unbind can detach their listeners. Every method asks
 * PatchProxy with changeQuickRedirect first and returns early when the call is dispatched there.
 */
package com.valsario.jianyitong.ui.labour.group;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class WorkGroupManagerActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private WorkGroupManagerActivity target;

  /**
   * These three row references exist only for unbind; the activity has no fields for them.
   */
  private View groupPersonView;

  private View attendanceRecordView;

  private View recordWorkStatisticsView;

  @UiThread
  public WorkGroupManagerActivity_ViewBinding(WorkGroupManagerActivity target) {
    // Uses the decor view as the search root, so the rows and title are found anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkGroupManagerActivity_ViewBinding(final WorkGroupManagerActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    // Rows are looked up without a type cast because only setOnClickListener is needed; a missing
    // row fails with the quoted method name in the message.
    view = Utils.findRequiredView(source, R.id.rlyGroupPerson, "method 'onViewClicked'");
    groupPersonView = view;
    // Each row gets its own listener with a distinct PatchProxy number, but all three call the
    // same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 13910, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 13910, new Class[]{View.class}, void.class);
          return;
        }
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyAttendanceRecord, "method 'onViewClicked'");
    attendanceRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 13911, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 13911, new Class[]{View.class}, void.class);
          return;
        }
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyRecordWorkStatistics, "method 'onViewClicked'");
    recordWorkStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 13912, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 13912, new Class[]{View.class}, void.class);
          return;
        }
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding is patchable too; a dispatched call skips all the clearing below.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13909, null, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13909, null, void.class);
      return;
    }

    WorkGroupManagerActivity target = this.target;
    // Guards against a second unbind: target is read, checked and cleared before anything else is
    // reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;

    // Each listener captured the final target parameter, not the field, so detaching it is what
    // stops later taps from reaching the activity.
    groupPersonView.setOnClickListener(null);
    groupPersonView = null;
    attendanceRecordView.setOnClickListener(null);
    attendanceRecordView = null;
    recordWorkStatisticsView.setOnClickListener(null);
    recordWorkStatisticsView = null;
  }
}
