/*
 * Binds QuotedPriceListActivity's display fields to the views of its layout and clears them again
 * in unbind. No view gets a click listener, so the binding keeps only the target reference. The
 * constructor does one required, typed lookup per field, and unbind nulls each field once,
 * throwing on a repeat call.
 */
package com.valsario.jianyitong.ui.laborSystem.teamLeader;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

public class QuotedPriceListActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private QuotedPriceListActivity target;

  @UiThread
  public QuotedPriceListActivity_ViewBinding(QuotedPriceListActivity target) {
    // The decor view is the search root, so the activity's content view must already be set or the
    // first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuotedPriceListActivity_ViewBinding(QuotedPriceListActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws, with the quoted field name in the message, when the id
    // is missing or the view is not of the given class.
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.bgImg, "field 'bgImg'", ImageView.class);
    // Here clos_activity is bound as an ImageView, while QuoteDetailsActivity binds the same id as
    // a RelativeLayout; the layout this activity inflates decides which cast succeeds.
    target.clos_activity = Utils.findRequiredViewAsType(source, R.id.clos_activity, "field 'clos_activity'", ImageView.class);
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    // listQuotedProce is the only RecyclerView bound here, and it is only looked up; no adapter or
    // layout manager is set by this class.
    target.listQuotedProce = Utils.findRequiredViewAsType(source, R.id.list_quoted_proce, "field 'listQuotedProce'", RecyclerView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.projectNameDetials = Utils.findRequiredViewAsType(source, R.id.projectName_detials, "field 'projectNameDetials'", TextView.class);
    target.company_detial = Utils.findRequiredViewAsType(source, R.id.company_detial, "field 'company_detial'", TextView.class);
    target.team_name = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'team_name'", TextView.class);
    target.workTypeName = Utils.findRequiredViewAsType(source, R.id.workTypeName, "field 'workTypeName'", TextView.class);
    target.priceTypeTv = Utils.findRequiredViewAsType(source, R.id.priceTypeTv, "field 'priceTypeTv'", TextView.class);
    target.unitPriceTv = Utils.findRequiredViewAsType(source, R.id.unitPriceTv, "field 'unitPriceTv'", TextView.class);
    target.createName = Utils.findRequiredViewAsType(source, R.id.createName, "field 'createName'", TextView.class);
    target.lookImageCount = Utils.findRequiredViewAsType(source, R.id.look_image_count, "field 'lookImageCount'", TextView.class);
    target.Numberofpeople = Utils.findRequiredViewAsType(source, R.id.Numberofpeople, "field 'Numberofpeople'", TextView.class);
    target.Nightshiftincrease_tv = Utils.findRequiredViewAsType(source, R.id.Nightshiftincrease_tv, "field 'Nightshiftincrease_tv'", TextView.class);
    target.Remarks_tv = Utils.findRequiredViewAsType(source, R.id.Remarks_tv, "field 'Remarks_tv'", TextView.class);
    // The field Nightshiftincrease is filled from the id Nightshiftincrease_tv_pit_layout as a
    // RelativeLayout, not from Nightshiftincrease_tv on the line above, so field name and id name
    // differ here.
    target.Nightshiftincrease = Utils.findRequiredViewAsType(source, R.id.Nightshiftincrease_tv_pit_layout, "field 'Nightshiftincrease'", RelativeLayout.class);
    target.Estimatedworkload_tv = Utils.findRequiredViewAsType(source, R.id.Estimatedworkload_tv, "field 'Estimatedworkload_tv'", TextView.class);
    target.Latest_arrival_time = Utils.findRequiredViewAsType(source, R.id.Latest_arrival_time, "field 'Latest_arrival_time'", TextView.class);
    target.Constructionperiod_tv = Utils.findRequiredViewAsType(source, R.id.Constructionperiod_tv, "field 'Constructionperiod_tv'", TextView.class);
    target.Projectscale_tv = Utils.findRequiredViewAsType(source, R.id.Projectscale_tv, "field 'Projectscale_tv'", TextView.class);
    target.skillrequirements = Utils.findRequiredViewAsType(source, R.id.skillrequirements, "field 'skillrequirements'", TextView.class);
    // If any lookup throws, construction stops with the earlier fields already assigned on the
    // activity and no binding object returned to undo them.
    target.Estimatedworkload_layout = Utils.findRequiredViewAsType(source, R.id.Estimatedworkload_layout, "field 'Estimatedworkload_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotedPriceListActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field reads null, so activity code that runs after unbind must
    // not dereference them.
    target.bgImg = null;
    target.clos_activity = null;
    target.shareLayout = null;
    target.close = null;
    target.listQuotedProce = null;
    target.titleLayout = null;
    target.projectNameDetials = null;
    target.company_detial = null;
    target.team_name = null;
    target.workTypeName = null;
    target.priceTypeTv = null;
    target.unitPriceTv = null;
    target.createName = null;
    target.lookImageCount = null;
    target.Numberofpeople = null;
    target.Nightshiftincrease_tv = null;
    target.Remarks_tv = null;
    target.Nightshiftincrease = null;
    target.Estimatedworkload_tv = null;
    target.Latest_arrival_time = null;
    target.Constructionperiod_tv = null;
    target.Projectscale_tv = null;
    target.skillrequirements = null;
    target.Estimatedworkload_layout = null;
  }
}
