/*
 * Connects ContractListActivity to its layout: it looks up the back icon, tab indicator and pager
 * by id in the given view and stores them in the activity's fields. It also routes back-icon
 * clicks to onViewClicked. unbind reverses this once, clearing the fields and the listener.
 */
package com.valsario.jianyitong.ui.contract;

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

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ContractListActivity_ViewBinding implements Unbinder {
  private ContractListActivity activity;

  private View backView;

  @UiThread
  public ContractListActivity_ViewBinding(ContractListActivity activity) {
    // Uses the window's decor view as the root, so the ids are looked up across the activity's
    // whole layout.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ContractListActivity_ViewBinding(final ContractListActivity activity, View view) {
    this.activity = activity;

    View view1 = Utils.findRequiredView(view, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    activity.icBack = Utils.castView(view1, R.id.ic_back, "field 'icBack'", ImageView.class);
    // Kept so unbind can remove the click listener after the activity's field has been cleared.
    backView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked();
      }
    });
    activity.magicIndicator = Utils.findRequiredViewAsType(view, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    activity.mViewPager = Utils.findRequiredViewAsType(view, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When PatchProxy.isSupport returns true for changeQuickRedirect, the call goes through
    // accessDispatchVoid and the normal unbinding below is skipped.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4941, null, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4941, null, void.class);
      return;
    }
    ContractListActivity activity = this.activity;
    // A null activity means unbind already ran, so a second call throws rather than clearing
    // anything twice.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.activity = null;
      activity.icBack = null;
      activity.magicIndicator = null;
      activity.mViewPager = null;
      backView.setOnClickListener(null);
      backView = null;
    }
  }

    public static ChangeQuickRedirect changeQuickRedirect;
}
