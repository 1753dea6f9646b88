/*
 * Connects LaborContractActivity's annotated view fields and its close-button handler to the views
 * in the activity's layout, and undoes that connection in unbind. The constructor looks up each
 * view by id, casts it to the field's type and assigns it; the close view is kept so its listener
 * can be removed later.
 */
package com.valsario.jianyitong.ui.laborSystem.labCompany;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LaborContractActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Set in the constructor and cleared in unbind; a null value marks the bindings as already
   * released.
   */
  private LaborContractActivity target;

  private View closeView;

  @UiThread
  public LaborContractActivity_ViewBinding(LaborContractActivity target) {
    // The activity's decor view is the search root, so every id is looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaborContractActivity_ViewBinding(final LaborContractActivity target, View source) {
    this.target = target;

    // A view missing from the layout makes the required-view lookup throw, naming the field from
    // the description string.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    View view;
    target.close = Utils.castView(view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'"),
        R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    // ButterKnife's DebouncingOnClickListener drops a second click arriving before the first has
    // been handled, so rapid double taps on close do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13032, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13032, new Class[]{View.class}, Void.TYPE);
        } else {
          target.onViewClicked(v);
        }
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13031, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13031, null, Void.TYPE);
      return;
    }
    LaborContractActivity target = this.target;
    // A second call to unbind fails here instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.close = null;
    target.magicIndicator = null;
    target.mViewPager = null;

    // Removes the click listener so the close view no longer holds a reference back to the target
    // through it.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
