/*
 * Connects ConstructionUnitAddPersonnelActivity to its layout. It finds the title view and the two
 * input fields by id and stores them in the activity's fields, then wires the add button to the
 * activity's onViewClicked through a debouncing listener. unbind reverses this by nulling the
 * fields and removing the listener, and it may succeed only once per binding.
 */
package com.valsario.jianyitong.ui.index.document.construction;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class ConstructionUnitAddPersonnelActivity_ViewBinding implements Unbinder {
  /**
   * A static redirect that PatchProxy checks before each method body; when it reports support for
   * a method, the call goes to it instead of the code below.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private ConstructionUnitAddPersonnelActivity target;

  private View addPersonnelView;

  @UiThread
  public ConstructionUnitAddPersonnelActivity_ViewBinding(
      ConstructionUnitAddPersonnelActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConstructionUnitAddPersonnelActivity_ViewBinding(
      final ConstructionUnitAddPersonnelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_personnel, "method 'onViewClicked'");
    // The button is kept so that unbind can detach its listener later.
    addPersonnelView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, which lowers the
    // chance that one double tap sends two add requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        // When the redirect handles this method, its dispatch replaces the click handling and
        // onViewClicked is not called.
        if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 9330, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 9330, new Class[]{View.class}, Void.TYPE);
          return;
        }
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9329, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9329, null, Void.TYPE);
      return;
    }
    ConstructionUnitAddPersonnelActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared exactly
    // once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitleView = null;
    target.inputName = null;
    target.inputPhone = null;

    // Removing the listener ends the anonymous class's hold on the old target.
    addPersonnelView.setOnClickListener(null);
    addPersonnelView = null;
  }
}
