/*
 * Connects ClaimantDetailsActivity's annotated fields and its click handler to views in its
 * layout, and releases them again. The one-argument constructor uses the activity's decor view as
 * the root for lookups. The two-argument constructor finds each view by id, fails when one is
 * missing or has the wrong type, stores it in the target's fields and routes clicks on both tab
 * labels to onViewClicked. It keeps the two clickable views itself so that unbind can detach their
 * listeners. unbind may run only once.
 */
package com.valsario.jianyitong.ui.contract.claimant;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class ClaimantDetailsActivity_ViewBinding implements Unbinder {
  private ClaimantDetailsActivity target;

  /**
   * Kept so unbind can remove this view's click listener after the target's fields are cleared.
   */
  private View basicInfoView;

  private View claimInfoView;

  @UiThread
  public ClaimantDetailsActivity_ViewBinding(ClaimantDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClaimantDetailsActivity_ViewBinding(final ClaimantDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and is used in the error raised when
    // the view is absent.
    view = Utils.findRequiredView(source, R.id.tv_basic_information, "field 'tvBasicInformation' and method 'onViewClicked'");
    target.tvBasicInformation = Utils.castView(view, R.id.tv_basic_information, "field 'tvBasicInformation'", TextView.class);
    basicInfoView = view;
    // The debouncing listener drops further clicks while one is being handled, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_claim_information, "field 'tvClaimInformation' and method 'onViewClicked'");
    target.tvClaimInformation = Utils.castView(view, R.id.tv_claim_information, "field 'tvClaimInformation'", TextView.class);
    claimInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views take no clicks, so they are not kept for unbind.
    target.vpSwitchPage = Utils.findRequiredViewAsType(source, R.id.vp_switch_page, "field 'vpSwitchPage'", ViewPager.class);
    target.mViewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'mViewTitle'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClaimantDetailsActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing
    // things again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvBasicInformation = null;
    target.tvClaimInformation = null;
    target.vpSwitchPage = null;
    target.mViewTitle = null;

    basicInfoView.setOnClickListener(null);
    basicInfoView = null;
    claimInfoView.setOnClickListener(null);
    claimInfoView = null;
  }
}
