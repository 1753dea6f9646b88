/*
 * Butter Knife view binding for PlatformLaborRealnameDetailsActivity: the constructor looks up
 * each required view by id under a root view, stores it in the activity's fields, and wires the
 * back button's click to target.onViewClicked. unbind reverses this by nulling every field and
 * detaching the click listener, and may run only once per binding. Construction must happen after
 * the activity's content view exists, or the lookups fail. PatchProxy may take over the click
 * handler and unbind.
 */
package com.valsario.jianyitong.ui.wisdomsitePlatform.management.peopleinfo;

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
import com.valsario.jianyitong.view.SmartMultiplePartPieChart;
import com.valsario.jianyitong.view.TitleView;

public class PlatformLaborRealnameDetailsActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private PlatformLaborRealnameDetailsActivity target;

  private View finishBackButton;

  @UiThread
  public PlatformLaborRealnameDetailsActivity_ViewBinding(PlatformLaborRealnameDetailsActivity target) {
    // With no root given, the window's decor view is searched, so every id must exist somewhere in
    // the activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformLaborRealnameDetailsActivity_ViewBinding(final PlatformLaborRealnameDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleText'", TitleView.class);
    target.mSexPartPieChart = Utils.findRequiredViewAsType(source, R.id.mSexPartPieChart, "field 'mSexPartPieChart'", SmartMultiplePartPieChart.class);
    target.mAgePartPieChart = Utils.findRequiredViewAsType(source, R.id.mAgePartPieChart, "field 'mAgePartPieChart'", SmartMultiplePartPieChart.class);
    target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvJobTitle'", TextView.class);
    target.noDataJob = Utils.findRequiredViewAsType(source, R.id.no_data_job, "field 'noDataJob'", TextView.class);
    target.itemListview = Utils.findRequiredViewAsType(source, R.id.item_listview, "field 'itemListview'", RecyclerView.class);
    target.tvServiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_service_title, "field 'tvServiceTitle'", TextView.class);
    target.noDataService = Utils.findRequiredViewAsType(source, R.id.no_Data_service, "field 'noDataService'", TextView.class);
    target.backWisHome = Utils.findRequiredViewAsType(source, R.id.back_wis_home, "field 'backWisHome'", TextView.class);
    target.userNumListview = Utils.findRequiredViewAsType(source, R.id.userNum_listview, "field 'userNumListview'", RecyclerView.class);
    // The button is kept in a field only so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.finsh_back, "method 'onViewClicked'");
    finishBackButton = view;
    // DebouncingOnClickListener ignores further clicks until the first has been handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 19292, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 19292, new Class[]{View.class}, Void.TYPE);
          return;
        }
        // The final constructor parameter is used, not this.target, so the call does not depend on
        // the field that unbind clears.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // If PatchProxy has a patch for unbind, the patch runs and none of the clearing below happens.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19291, null, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 19291, null, Void.TYPE);
      return;
    }
    PlatformLaborRealnameDetailsActivity target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.mSexPartPieChart = null;
    target.mAgePartPieChart = null;
    target.tvJobTitle = null;
    target.noDataJob = null;
    target.itemListview = null;
    target.tvServiceTitle = null;
    target.noDataService = null;
    target.backWisHome = null;
    target.userNumListview = null;

    // Detaching the listener drops the anonymous listener's reference to the activity, which it
    // still holds through the captured target parameter.
    finishBackButton.setOnClickListener(null);
    finishBackButton = null;
  }
}
