/*
 * Connects the fragment's annotated fields to views found by id in the inflated layout and routes
 * btnOption clicks to onViewClicked; unbind undoes both. ButterKnife.bind in onCreateView creates
 * it, and the fragment releases it through the Unbinder in onDestroyView.
 */
package com.valsario.jianyitong.ui.log.supervisorlog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.XRadioGroup;

public class MyLogAndApprovalFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private MyLogAndApprovalFragment target;

  /**
   * The button view is kept so unbind can remove its click listener after the fragment's btnOption
   * field has been cleared.
   */
  private View btnOptionView;

  @UiThread
  public MyLogAndApprovalFragment_ViewBinding(final MyLogAndApprovalFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the field in the error message.
    target.mRadioWaiteCheck = Utils.findRequiredViewAsType(source, R.id.waite_check, "field 'mRadioWaiteCheck'", RadioButton.class);
    target.mRadioChecked = Utils.findRequiredViewAsType(source, R.id.checked, "field 'mRadioChecked'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", XRadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnOption, "field 'btnOption' and method 'onViewClicked'");
    target.btnOption = Utils.castView(view, R.id.btnOption, "field 'btnOption'", ImageButton.class);
    btnOptionView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // rapid double tap opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14503, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14503, new Class[]{View.class}, Void.TYPE);
          return;
        }
        target.onViewClicked();
      }
    });
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.favoritesButton = Utils.findRequiredViewAsType(source, R.id.favorites_button, "field 'favoritesButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14502, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 14502, null, Void.TYPE);
      return;
    }
    // The target is cleared before the fields are, so a second unbind finds null and throws
    // instead of clearing fields twice.
    MyLogAndApprovalFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRadioWaiteCheck = null;
    target.mRadioChecked = null;
    target.mRadioGroup = null;
    target.btnOption = null;
    target.frameLayout = null;
    target.favoritesButton = null;

    btnOptionView.setOnClickListener(null);
    btnOptionView = null;
  }
}
