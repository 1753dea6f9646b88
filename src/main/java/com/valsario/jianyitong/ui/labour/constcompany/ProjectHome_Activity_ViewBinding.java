/*
 * Binds and releases the views of ProjectHome_Activity. The constructors look up each required id
 * under a source view and assign the result to the matching activity field, and unbind later
 * clears those fields. ButterKnife.bind(activity) in onCreate reaches this class by its name, so
 * binding has to follow setContentView.
 */
package com.valsario.jianyitong.ui.labour.constcompany;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.ArcProgressBar;
import com.valsario.jianyitong.view.TitleView;

public class ProjectHome_Activity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Held only between construction and unbind; null afterwards means the bindings are cleared.
   */
  private ProjectHome_Activity target;

  @UiThread
  public ProjectHome_Activity_ViewBinding(ProjectHome_Activity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectHome_Activity_ViewBinding(ProjectHome_Activity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted field name appears in that error. The ids normal_tv and Contract_amount feed
    // differently named fields, normalTv and ContractAmount.
    target.controlbu_titleView = Utils.findRequiredViewAsType(source, R.id.controlbu_titleView, "field 'controlbu_titleView'", TitleView.class);
    target.controlbu_layout = Utils.findRequiredViewAsType(source, R.id.controlbu_layout, "field 'controlbu_layout'", RelativeLayout.class);
    target.arc_lrogressbar = Utils.findRequiredViewAsType(source, R.id.arc_lrogressbar, "field 'arc_lrogressbar'", ArcProgressBar.class);
    target.wather_tv = Utils.findRequiredViewAsType(source, R.id.wather_tv, "field 'wather_tv'", TextView.class);
    target.estimateBeginDate = Utils.findRequiredViewAsType(source, R.id.estimateBeginDate, "field 'estimateBeginDate'", TextView.class);
    target.estimateEndDate = Utils.findRequiredViewAsType(source, R.id.estimateEndDate, "field 'estimateEndDate'", TextView.class);
    target.buildArea = Utils.findRequiredViewAsType(source, R.id.buildArea, "field 'buildArea'", TextView.class);
    target.projectType = Utils.findRequiredViewAsType(source, R.id.projectType, "field 'projectType'", TextView.class);
    target.contractFund = Utils.findRequiredViewAsType(source, R.id.contractFund, "field 'contractFund'", TextView.class);
    target.labour_activty = Utils.findRequiredViewAsType(source, R.id.labour_activty, "field 'labour_activty'", LinearLayout.class);
    target.normalTv = Utils.findRequiredViewAsType(source, R.id.normal_tv, "field 'normalTv'", TextView.class);
    target.ContractAmount = Utils.findRequiredViewAsType(source, R.id.Contract_amount, "field 'ContractAmount'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ProjectHome_Activity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above trips on any later call.
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any use of them after
    // unbind throws NullPointerException.
    target.controlbu_titleView = null;
    target.controlbu_layout = null;
    target.arc_lrogressbar = null;
    target.wather_tv = null;
    target.estimateBeginDate = null;
    target.estimateEndDate = null;
    target.buildArea = null;
    target.projectType = null;
    target.contractFund = null;
    target.labour_activty = null;
    target.normalTv = null;
    target.ContractAmount = null;
  }
}
