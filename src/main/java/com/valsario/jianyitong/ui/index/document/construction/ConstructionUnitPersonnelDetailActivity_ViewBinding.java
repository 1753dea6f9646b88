/*
 * Connects ConstructionUnitPersonnelDetailActivity to its layout by finding the title view and six
 * text views by id and assigning them to the activity's fields. Two clickable views, the delete
 * button and the call button, both forward debounced clicks to the same onViewClicked, which tells
 * them apart by view id. unbind clears every field and both listeners, and it throws if called a
 * second time.
 */
package com.valsario.jianyitong.ui.index.document.construction;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class ConstructionUnitPersonnelDetailActivity_ViewBinding implements Unbinder {
  /**
   * A static redirect that PatchProxy checks before each method body; when it reports support for
   * a method, the call goes to it and the body is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private ConstructionUnitPersonnelDetailActivity target;

  private View deletePersonnelView;

  private View callPhoneView;

  @UiThread
  public ConstructionUnitPersonnelDetailActivity_ViewBinding(
      ConstructionUnitPersonnelDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the full activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConstructionUnitPersonnelDetailActivity_ViewBinding(
      final ConstructionUnitPersonnelDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    target.cpNameValue = Utils.findRequiredViewAsType(source, R.id.cp_name_value, "field 'cpNameValue'", TextView.class);
    target.cpPhoneValue = Utils.findRequiredViewAsType(source, R.id.cp_phone_value, "field 'cpPhoneValue'", TextView.class);
    // The delete view is both a bound field and a click source. It is looked up once, cast to
    // TextView for the field, and then kept so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.cp_delete_personnel, "field 'cpDeletePersonnel' and method 'onViewClicked'");
    target.cpDeletePersonnel = Utils.castView(view, R.id.cp_delete_personnel, "field 'cpDeletePersonnel'", TextView.class);
    deletePersonnelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        // When the redirect handles this click, its dispatch replaces the call to onViewClicked.
        if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 9343, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 9343, new Class[]{View.class}, Void.TYPE);
          return;
        }
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.cpName = Utils.findRequiredViewAsType(source, R.id.cp_name_key, "field 'cpName'", TextView.class);
    target.cpPhone = Utils.findRequiredViewAsType(source, R.id.cp_phone_key, "field 'cpPhone'", TextView.class);
    // The call button has no field in the activity, so only the listener reference is kept.
    view = Utils.findRequiredView(source, R.id.cp_call_phone, "method 'onViewClicked'");
    callPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        // The same redirect check applies to the call button's clicks.
        if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 9344, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 9344, new Class[]{View.class}, Void.TYPE);
          return;
        }
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // When the redirect handles unbind, none of the fields or listeners below are cleared.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9342, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9342, null, Void.TYPE);
      return;
    }
    ConstructionUnitPersonnelDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared exactly
    // once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitleView = null;
    target.cpNameValue = null;
    target.cpPhoneValue = null;
    target.cpDeletePersonnel = null;
    target.cpName = null;
    target.cpPhone = null;

    // Both listeners are removed so that neither anonymous class keeps the old target reachable.
    deletePersonnelView.setOnClickListener(null);
    deletePersonnelView = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
  }
}
