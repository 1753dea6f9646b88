/*
 * Assigns CExamineFragment's annotated view fields from its inflated layout and clears them again.
 * The constructor runs when the fragment calls ButterKnife.bind, and unbind runs from the
 * fragment's onDestroyView.
 */
package com.valsario.jianyitong.ui.approval.certificate;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.XRadioGroup;

public class CExamineFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private CExamineFragment target;

  @UiThread
  public CExamineFragment_ViewBinding(CExamineFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted string
    // names the field in that error message.
    target.mRadioWaiteCheck = Utils.findRequiredViewAsType(source, R.id.waite_check, "field 'mRadioWaiteCheck'", RadioButton.class);
    target.mRadioChecked = Utils.findRequiredViewAsType(source, R.id.checked, "field 'mRadioChecked'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", XRadioGroup.class);
    target.btnOption = Utils.findRequiredViewAsType(source, R.id.btnOption, "field 'btnOption'", ImageButton.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CExamineFragment target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioWaiteCheck = null;
    target.mRadioChecked = null;
    target.mRadioGroup = null;
    target.btnOption = null;
    target.container = null;
  }
}
