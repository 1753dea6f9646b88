/*
 * Wires the views of the create-contract screen into the fields of a CreateContractActivity and
 * routes clicks on two of them to its onViewClicked method. The constructor looks up each view by
 * id in a root view and assigns it to the matching field. It also keeps the createContract and
 * close views so that unbind can later detach their listeners. unbind must be called at most once:
 * it nulls every bound field, clears both listeners and throws if the bindings were already
 * cleared.
 */
package com.valsario.jianyitong.ui.laborSystem.labCompany;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.TitleView;

public class CreateContractActivity_ViewBinding implements Unbinder {
  /**
   * When a patch is installed, PatchProxy.isSupport returns true for the matching method, and the
   * patched code runs in place of the shown body, as in unbind.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * Holds the bound activity until unbind; a null value is what marks the bindings as already
   * cleared.
   */
  private CreateContractActivity target;

  /**
   * Kept only so unbind can remove the click listener, since the field on the activity is nulled
   * first.
   */
  private View createContractView;

  private View closeView;

  @UiThread
  public CreateContractActivity_ViewBinding(CreateContractActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateContractActivity_ViewBinding(final CreateContractActivity target, View source) {

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text only names the field in that error message.
    target.editContractName = Utils.findRequiredViewAsType(
        source, com.valsario.jianyitong.R.id.editContractName, "field 'editContractName'", ContainsEmojiEditText.class);

    target.projectName = Utils.findRequiredViewAsType(
        source, com.valsario.jianyitong.R.id.projectName, "field 'projectName'", TextView.class);

    target.projectAdress = Utils.findRequiredViewAsType(
        source, com.valsario.jianyitong.R.id.projectAdress, "field 'projectAdress'", TextView.class);
    target.workType = Utils.findRequiredViewAsType(
        source, com.valsario.jianyitong.R.id.workType, "field 'workType'", TextView.class);
    target.workCategory = Utils.findRequiredViewAsType(
        source, com.valsario.jianyitong.R.id.workCategory, "field 'workCategory'", TextView.class);
    target.valuationMethods = Utils.findRequiredViewAsType(
        source, com.valsario.jianyitong.R.id.valuationMethods, "field 'valuationMethods'", TextView.class);
    target.quantities = Utils.findRequiredViewAsType(
        source, com.valsario.jianyitong.R.id.quantities, "field 'quantities'", TextView.class);
    target.price = Utils.findRequiredViewAsType(
        source, com.valsario.jianyitong.R.id.price, "field 'price'", TextView.class);
    target.forTheTrip = Utils.findRequiredViewAsType(
        source, com.valsario.jianyitong.R.id.forTheTrip, "field 'forTheTrip'", TextView.class);
    target.whetherEncase = Utils.findRequiredViewAsType(
        source, com.valsario.jianyitong.R.id.whetherEncase, "field 'whetherEncase'", TextView.class);
    target.lastPresentTime = Utils.findRequiredViewAsType(
        source, com.valsario.jianyitong.R.id.lastPresentTime, "field 'lastPresentTime'", TextView.class);
    // Looked up untyped first because the same view is needed twice: once cast into the field, and
    // once to hold the listener.
    view = Utils.findRequiredView(
        source, com.valsario.jianyitong.R.id.createContract, "field 'createContract' and method 'onViewClicked'");
    target.createContract = Utils.castView(
        view, com.valsario.jianyitong.R.id.createContract, "field 'createContract'", TextView.class);
    createContractView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled. Both listeners call the same onViewClicked, which tells the buttons apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 12943, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 12943, new Class[]{View.class}, void.class);
            return;
          }
          target.onViewClicked(p0);
        }
      });
    target.mTitleView = Utils.findRequiredViewAsType(
        source, com.valsario.jianyitong.R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    // The close button follows the same path as createContract: a required lookup, a cast into its
    // field, and a debounced click forwarded to onViewClicked.
    view = Utils.findRequiredView(
        source, com.valsario.jianyitong.R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(
        view, com.valsario.jianyitong.R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 12944, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 12944, new Class[]{View.class}, void.class);
            return;
          }
          target.onViewClicked(p0);
        }
      });
    target.priceKey = Utils.findRequiredViewAsType(
        source, com.valsario.jianyitong.R.id.priceKey, "field 'priceKey'", TextView.class);
    target.llyQuantities = Utils.findRequiredViewAsType(
        source, com.valsario.jianyitong.R.id.lly_quantities, "field 'llyQuantities'", LinearLayout.class);
    target.tvNightShift = Utils.findRequiredViewAsType(
        source, com.valsario.jianyitong.R.id.tvNightShift, "field 'tvNightShift'", TextView.class);

    target.llyNightShift = Utils.findRequiredViewAsType(
        source, com.valsario.jianyitong.R.id.llyNightShift, "field 'llyNightShift'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12942, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12942, null, void.class);
            return;
    }
    CreateContractActivity target = this.target;
    // A second unbind call fails here instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editContractName = null;
    target.projectName = null;
    target.projectAdress = null;
    target.workType = null;
    target.workCategory = null;
    target.valuationMethods = null;
    target.quantities = null;
    target.price = null;
    target.forTheTrip = null;
    target.whetherEncase = null;
    target.lastPresentTime = null;
    target.createContract = null;
    target.mTitleView = null;
    target.close = null;
    target.priceKey = null;
    target.llyQuantities = null;
    target.tvNightShift = null;
    target.llyNightShift = null;
    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    createContractView.setOnClickListener(null);
    createContractView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
