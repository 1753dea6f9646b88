/*
 * Connects HealthyReportActivity's annotated fields to views in its layout and routes clicks on
 * the back icon and the first basic-info block to onViewClicked. Building it from the activity
 * alone searches the window's decor view, so the content view must already be set. Every lookup is
 * required, so a missing id or wrong view type fails at once. unbind clears all fields and click
 * listeners and may run only once.
 */
package com.valsario.jianyitong.ui.me.healthy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.CircleImageView;
import com.valsario.jianyitong.view.ObservableAlphaScrollView;

public class HealthyReportActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private HealthyReportActivity target;

  /**
   * The two clickable views are kept here only so unbind can remove their listeners.
   */
  private View layoutBasic1View;
  private View ivHeaderLeftView;

  @UiThread
  public HealthyReportActivity_ViewBinding(HealthyReportActivity target) {
    // Uses the decor view as the search root, so the views inflated by setContentView are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthyReportActivity_ViewBinding(final HealthyReportActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent or the view has another type; the quoted field name goes into
    // the error message.
    target.userAvatars = Utils.findRequiredViewAsType(source, R.id.userAvatars, "field 'userAvatars'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.identityCard = Utils.findRequiredViewAsType(source, R.id.identityCard, "field 'identityCard'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.nearestAddress = Utils.findRequiredViewAsType(source, R.id.nearestAddress, "field 'nearestAddress'", TextView.class);
    target.healthState = Utils.findRequiredViewAsType(source, R.id.healthState, "field 'healthState'", TextView.class);
    target.healthScore = Utils.findRequiredViewAsType(source, R.id.healthScore, "field 'healthScore'", TextView.class);
    target.adverseSymptoms = Utils.findRequiredViewAsType(source, R.id.adverseSymptoms, "field 'adverseSymptoms'", TextView.class);
    target.isReturn = Utils.findRequiredViewAsType(source, R.id.isReturn, "field 'isReturn'", TextView.class);
    target.isContact = Utils.findRequiredViewAsType(source, R.id.isContact, "field 'isContact'", TextView.class);
    target.isVisit = Utils.findRequiredViewAsType(source, R.id.isVisit, "field 'isVisit'", TextView.class);
    target.isContactHuBei = Utils.findRequiredViewAsType(source, R.id.isContactHuBei, "field 'isContactHuBei'", TextView.class);
    target.mLlScHead = Utils.findRequiredViewAsType(source, R.id.mLlScHead, "field 'mLlScHead'", RelativeLayout.class);
    target.mObservableScrollView = Utils.findRequiredViewAsType(source, R.id.mObservableScrollView, "field 'mObservableScrollView'", ObservableAlphaScrollView.class);
    // Clickable views are found and cast in two steps so the same View can be stored for listener
    // removal and given a click handler.
    view = Utils.findRequiredView(source, R.id.iv_header_left, "field 'ivHeaderLeft' and method 'onViewClicked'");
    target.ivHeaderLeft = Utils.castView(view, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    ivHeaderLeftView = view;
    // The debouncing listener ignores a second click that arrives before the first one's re-enable
    // post runs, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.ivHeaderImg = Utils.findRequiredViewAsType(source, R.id.iv_header_img, "field 'ivHeaderImg'", ImageView.class);
    target.tvHeaderText = Utils.findRequiredViewAsType(source, R.id.tv_header_text, "field 'tvHeaderText'", TextView.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.rlayoutTitle = Utils.findRequiredViewAsType(source, R.id.rlayout_title, "field 'rlayoutTitle'", RelativeLayout.class);
    target.llHeaderContent = Utils.findRequiredViewAsType(source, R.id.ll_header_content, "field 'llHeaderContent'", LinearLayout.class);
    // Same pattern as the back icon: tapping the first basic-info block also dispatches to
    // onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.layout_basic1, "field 'layoutBasic1' and method 'onViewClicked'");
    target.layoutBasic1 = Utils.castView(view, R.id.layout_basic1, "field 'layoutBasic1'", LinearLayout.class);
    layoutBasic1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutBasic2 = Utils.findRequiredViewAsType(source, R.id.layout_basic2, "field 'layoutBasic2'", LinearLayout.class);
    target.layoutHealthSummary = Utils.findRequiredViewAsType(source, R.id.layout_healthSummary, "field 'layoutHealthSummary'", LinearLayout.class);
    target.reportText = Utils.findRequiredViewAsType(source, R.id.report_text, "field 'reportText'", TextView.class);
    target.layoutNotReport = Utils.findRequiredViewAsType(source, R.id.layout_not_report, "field 'layoutNotReport'", LinearLayout.class);
    target.tvStartEndTime = Utils.findRequiredViewAsType(source, R.id.tv_start_end_time, "field 'tvStartEndTime'", TextView.class);
    target.isHot = Utils.findRequiredViewAsType(source, R.id.isHot, "field 'isHot'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthyReportActivity target = this.target;
    // A second call fails fast instead of nulling the fields again or dereferencing the already
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the activity no longer holds its views after unbinding;
    // using a field after this gives a NullPointerException.
    target.userAvatars = null;
    target.userName = null;
    target.sex = null;
    target.age = null;
    target.identityCard = null;
    target.mobile = null;
    target.nearestAddress = null;
    target.healthState = null;
    target.healthScore = null;
    target.adverseSymptoms = null;
    target.isReturn = null;
    target.isContact = null;
    target.isVisit = null;
    target.isContactHuBei = null;
    target.mLlScHead = null;
    target.mObservableScrollView = null;
    target.ivHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.ivHeaderImg = null;
    target.tvHeaderText = null;
    target.layoutRight = null;
    target.rlayoutTitle = null;
    target.llHeaderContent = null;
    target.layoutBasic1 = null;
    target.layoutBasic2 = null;
    target.layoutHealthSummary = null;
    target.reportText = null;
    target.layoutNotReport = null;
    target.tvStartEndTime = null;
    target.isHot = null;

    // Listeners are removed so the views stop calling back into the activity, then the stored
    // views are released.
    ivHeaderLeftView.setOnClickListener(null);
    ivHeaderLeftView = null;
    layoutBasic1View.setOnClickListener(null);
    layoutBasic1View = null;
  }
}
