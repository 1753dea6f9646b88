/*
 * Connects a ChangeInfoFragment to the views of its inflated layout: the constructor looks up four
 * required views by id and stores them in the fragment's fields, and unbind() nulls those fields
 * again. A second unbind() throws, because the target reference is cleared on the first call.
 */
package com.valsario.jianyitong.ui.contract.change.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.SelectFileGridView;

public class ChangeInfoFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private ChangeInfoFragment target;

  @UiThread
  public ChangeInfoFragment_ViewBinding(ChangeInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, so a layout mismatch fails here, at bind time.
    target.tvChangsTime = Utils.findRequiredViewAsType(source, R.id.tv_changs_time, "field 'tvChangsTime'", TextView.class);
    target.sfgGridView = Utils.findRequiredViewAsType(source, R.id.sfg_grid_view, "field 'sfgGridView'", SelectFileGridView.class);
    target.tvChangereason = Utils.findRequiredViewAsType(source, R.id.tv_changereason, "field 'tvChangereason'", TextView.class);
    target.tvTypesOf = Utils.findRequiredViewAsType(source, R.id.tv_types_of, "field 'tvTypesOf'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeInfoFragment target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so the binding itself no longer holds
    // the fragment.
    this.target = null;

    // After this the fragment's view fields are null; code that touches them after unbinding would
    // throw NullPointerException.
    target.tvChangsTime = null;
    target.sfgGridView = null;
    target.tvChangereason = null;
    target.tvTypesOf = null;
  }
}
