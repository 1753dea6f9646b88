/*
 * Connects a ProjectPersonnelSelectDepartmentDialog's fields and its cancel and OK buttons to
 * views in its window, and releases them on unbind. The constructor fills five fields by id. It
 * also attaches debouncing click listeners to select_cancel and select_ok, both forwarding the
 * tapped view to the dialog's onViewClicked. The two button views are kept only so unbind can
 * detach their listeners. unbind can run once, after which target is null.
 */
package com.valsario.jianyitong.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ProjectPersonnelSelectDepartmentDialog_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private ProjectPersonnelSelectDepartmentDialog target;

  /**
   * Held so unbind can remove the listener that captures the dialog.
   */
  private View cancelView;

  private View okView;

  @UiThread
  public ProjectPersonnelSelectDepartmentDialog_ViewBinding(ProjectPersonnelSelectDepartmentDialog target) {
    // Views are looked up under the decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    // When a Robust patch supplies this method, it replaces the whole body, including the
    // cleared-binding check.
    if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1681, null, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 1681, null, void.class);
      return;
    }
    ProjectPersonnelSelectDepartmentDialog target = this.target;
    if (target == null)  {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so the binding drops its dialog reference before the fields are nulled.
    this.target = null;

    target.selectContent = null;
    target.bottomRecyclerView = null;
    target.magicIndicator = null;
    target.loadErrorView = null;
    target.showMessage = null;

    // Removing the listeners breaks the path from the buttons back to the dialog captured by the
    // anonymous classes.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }

  @UiThread
  public ProjectPersonnelSelectDepartmentDialog_ViewBinding(final ProjectPersonnelSelectDepartmentDialog target,
      View source) {
    this.target = target;

    // Each required lookup fails if the id is missing or the view is not of the named class.
    target.selectContent = Utils.findRequiredViewAsType(source, R.id.select_content, "field 'selectContent'", TextView.class);
    target.bottomRecyclerView = Utils.findRequiredViewAsType(source, R.id.bottom_recyclerView, "field 'bottomRecyclerView'", RecyclerView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
    target.showMessage = Utils.findRequiredViewAsType(source, R.id.show_message, "field 'showMessage'", TextView.class);
    // The third argument names the bound method for the failure message; both buttons report
    // onViewClicked.
    View view = Utils.findRequiredView(source, R.id.select_cancel, "method 'onViewClicked'");
    cancelView = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // If a patch handles this click it runs instead; otherwise the tapped view is passed on to
        // the dialog.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1682, new Class[]{View.class},void.class)){
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1682, new Class[]{View.class},void.class);
        }else {
          target.onViewClicked(v);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.select_ok, "method 'onViewClicked'");
    okView = view;
    // Forwards exactly like cancel, so onViewClicked must check the view's id to tell OK from
    // cancel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1683, new Class[]{View.class},void.class)){
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1683, new Class[]{View.class},void.class);
        }else {
          target.onViewClicked(v);
        }
      }
    });
  }
}
