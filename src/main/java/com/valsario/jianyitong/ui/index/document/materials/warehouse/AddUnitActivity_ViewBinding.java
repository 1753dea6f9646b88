/*
 * Wires an AddUnitActivity's title bar, complete button, indicator and list into its fields, and
 * routes clicks on the complete button to the activity's onViewClicked. The clicked view is also
 * kept in completeView so that unbind can detach its listener. Unbind then clears every field and
 * can run only once.
 */
package com.valsario.jianyitong.ui.index.document.materials.warehouse;

import android.view.View;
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
import com.valsario.jianyitong.view.TitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AddUnitActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private AddUnitActivity target;

  private View completeView;

  @UiThread
  public AddUnitActivity_ViewBinding(AddUnitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddUnitActivity_ViewBinding(AddUnitActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    // Looked up as a plain View first so the same reference can both be cast into the field and
    // carry the click listener.
    View view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'onViewClicked'");
    target.complete = Utils.castView(view, R.id.complete, "field 'complete'", TextView.class);
    // Kept only so unbind can remove the listener after the activity's own field has been cleared.
    completeView = view;
    // DebouncingOnClickListener drops a rapid repeat click, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public void doClick(View clickedView) {
        // When PatchProxy reports a redirect installed in changeQuickRedirect for this method, the
        // call is handed to it and the activity callback is skipped.
        if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 10201, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 10201, new Class[]{View.class}, Void.TYPE);
        } else {
          
          target.onViewClicked();
        }
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // If a patch redirect handles unbind, none of the clearing below runs and the target stays
    // bound.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10200, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10200, null, Void.TYPE);
    } else {
      
      AddUnitActivity target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mTitleView = null;
      target.complete = null;
      target.magicIndicator = null;
      target.mRecyclerView = null;

      // Removing the listener drops its reference to target, which would otherwise keep the
      // activity reachable through the view after unbind.
      completeView.setOnClickListener(null);
      completeView = null;
    }
  }
}
