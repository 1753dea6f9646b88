/*
 * Looks up the dialog's flexboxLayout view by id, stores it in the field, and clears the field
 * again on unbind.
 */
package com.valsario.jianyitong.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.valsario.jianyitong.R;

public class SelectBaoWorkUnitDialog_ViewBinding implements Unbinder {
  private SelectBaoWorkUnitDialog target;

  @UiThread
  public SelectBaoWorkUnitDialog_ViewBinding(SelectBaoWorkUnitDialog target) {
    // Searches from the window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBaoWorkUnitDialog_ViewBinding(SelectBaoWorkUnitDialog target, View source) {
    this.target = target;

    // Throws if no view with this id exists or it is not a FlexboxLayout.
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexboxLayout, "field 'flexboxLayout'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBaoWorkUnitDialog target = this.target;
    // A second unbind throws, because target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flexboxLayout = null;
  }
}
