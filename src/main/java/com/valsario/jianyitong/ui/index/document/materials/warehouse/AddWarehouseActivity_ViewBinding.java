/*
 * Wires an AddWarehouseActivity's title bar, list and create button into its fields, and sends
 * clicks on the create button to the activity's onViewClicked, which opens the add dialog. The
 * clicked view is kept so that unbind can detach its listener; unbind clears all fields and may
 * run only once.
 */
package com.valsario.jianyitong.ui.index.document.materials.warehouse;

import android.view.View;
import android.widget.ImageView;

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

public class AddWarehouseActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private AddWarehouseActivity target;

  private View createWarehouseView;

  @UiThread
  public AddWarehouseActivity_ViewBinding(AddWarehouseActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWarehouseActivity_ViewBinding(AddWarehouseActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Found as a plain View so one reference both fills the ImageView field and receives the
    // listener; a missing id throws.
    View view = Utils.findRequiredView(source, R.id.createWarehouse, "field 'createWarehouse' and method 'onViewClicked'");
    target.createWarehouse = Utils.castView(view, R.id.createWarehouse, "field 'createWarehouse'", ImageView.class);
    createWarehouseView = view;
    // The debouncing listener drops a rapid repeat tap, so the six-row check in onViewClicked sees
    // each tap separately.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public void doClick(View clickedView) {
        // A patch redirect registered for this method takes the click instead of the activity.
        if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 10221, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{clickedView}, this, changeQuickRedirect, false, 10221, new Class[]{View.class}, Void.TYPE);
        } else {
          
          target.onViewClicked();
        }
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // When a patch redirect handles unbind, the fields and listener below are left in place.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10220, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10220, null, Void.TYPE);
    } else {
      
      AddWarehouseActivity target = this.target;
      // target is nulled by the first call, so unbinding twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mTitleView = null;
      target.mRecyclerView = null;
      target.createWarehouse = null;

      // Detaching the listener releases its reference to target, which would otherwise keep the
      // activity reachable through the view.
      createWarehouseView.setOnClickListener(null);
      createWarehouseView = null;
    }
  }
}
