/*
 * Connects the views of RecruitmentDetailsActivity's layout to the activity's fields and sends
 * clicks on four of them to the activity's single onViewClicked handler. The constructor finds
 * each view by id under the source view and casts it to the field's type. It also keeps its own
 * references to the four clickable views so their listeners can be removed later. unbind() must
 * run at most once after construction: it nulls every field the constructor filled, detaches the
 * four listeners, and throws if called again. The one-argument constructor searches from the
 * activity window's decor view.
 */
package com.valsario.jianyitong.ui.laborSystem.teamLeader;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

public class RecruitmentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Hook read by PatchProxy in unbind; when a patch is installed, the guarded method passes its
   * call to the patch and returns without running its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Activity whose fields are filled here; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private RecruitmentDetailsActivity target;

  /**
   * Clickable views are held here as well as on the target, so unbind can still clear their
   * listeners after the target's fields are nulled.
   */
  private View cvOfferView;

  private View closActivityView;

  private View shareLayoutView;

  private View closeView;

  @UiThread
  public RecruitmentDetailsActivity_ViewBinding(RecruitmentDetailsActivity target) {
    // The whole window tree is searched, so the activity must already have set its content view,
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitmentDetailsActivity_ViewBinding(final RecruitmentDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is not under source; the text names
    // both the field and the handler, so the error points at either binding.
    view = Utils.findRequiredView(source, R.id.cvOfferBtn, "field 'cvOfferBtn' and method 'onViewClicked'");
    // castView checks that the found view is a CardView and fails with the field description if it
    // is not.
    target.cvOfferBtn = Utils.castView(view, R.id.cvOfferBtn, "field 'cvOfferBtn'", CardView.class);
    cvOfferView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's main-thread
    // pass has finished, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Each listener class has its own hook, so a patch can replace one view's click path without
      // touching the other three.
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        // If a patch is registered, it receives the clicked view, and the call to the activity
        // below is skipped.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13297, new Class[]{View.class}, Void.TYPE)) {
     PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13297, new Class[]{View.class}, Void.TYPE);
     return;
   }
        // All four listeners call the same handler with the clicked view, so the activity tells
        // them apart by the view's id.
        target.onViewClicked(v);
      }
    });


    // bgImg has no click handler, so lookup and cast happen in one step and nothing is kept for
    // unbind.
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.bgImg, "field 'bgImg'", ImageView.class);;
    view = Utils.findRequiredView(source, R.id.clos_activity, "field 'closActivity' and method 'onViewClicked'");
    target.closActivity = Utils.castView(view, R.id.clos_activity, "field 'closActivity'", RelativeLayout.class);
    closActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13298, new Class[]{View.class}, Void.TYPE)) {
     PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13298, new Class[]{View.class}, Void.TYPE);
     return;
   }
        target.onViewClicked(v);
      }
    });


    view = Utils.findRequiredView(source, R.id.share_layout, "field 'shareLayout' and method 'onViewClicked'");
    target.shareLayout = Utils.castView(view, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
    shareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13299, new Class[]{View.class}, Void.TYPE)) {
     PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13299, new Class[]{View.class}, Void.TYPE);
     return;
   }
        target.onViewClicked(v);
      }
    });


    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13300, new Class[]{View.class}, Void.TYPE)) {
     PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13300, new Class[]{View.class}, Void.TYPE);
     return;
   }
        target.onViewClicked(v);
      }
    });


    // Display-only views; a missing id or wrong type for any of them makes construction throw, so
    // the layout and these fields must change together.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);;
    target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", TextView.class);;
    target.companynameTv = Utils.findRequiredViewAsType(source, R.id.companyname_tv, "field 'companynameTv'", TextView.class);;
    target.projectAddress = Utils.findRequiredViewAsType(source, R.id.project_address, "field 'projectAddress'", TextView.class);;
    target.teamNameTv = Utils.findRequiredViewAsType(source, R.id.teamName_tv, "field 'teamNameTv'", TextView.class);;
    target.estimateDuration = Utils.findRequiredViewAsType(source, R.id.estimateDuration, "field 'estimateDuration'", TextView.class);;
    target.buildScaleTv = Utils.findRequiredViewAsType(source, R.id.buildScale_tv, "field 'buildScaleTv'", TextView.class);;
    target.roomServiceTv = Utils.findRequiredViewAsType(source, R.id.roomService_tv, "field 'roomServiceTv'", TextView.class);;
    target.travelExpensesTv = Utils.findRequiredViewAsType(source, R.id.travelExpenses_tv, "field 'travelExpensesTv'", TextView.class);;
    target.recruitTypeTv = Utils.findRequiredViewAsType(source, R.id.recruitType_tv, "field 'recruitTypeTv'", TextView.class);;
    target.workTypeName = Utils.findRequiredViewAsType(source, R.id.workTypeName, "field 'workTypeName'", TextView.class);;
    target.recruitNumberTv = Utils.findRequiredViewAsType(source, R.id.recruitNumber_tv, "field 'recruitNumberTv'", TextView.class);;
    target.integrativeCompetence = Utils.findRequiredViewAsType(source, R.id.integrativeCompetence, "field 'integrativeCompetence'", TextView.class);;
    target.priceTypeTv = Utils.findRequiredViewAsType(source, R.id.priceType_tv, "field 'priceTypeTv'", TextView.class);;
    target.unitPriceTv = Utils.findRequiredViewAsType(source, R.id.unitPrice_tv, "field 'unitPriceTv'", TextView.class);;
    target.createUsername = Utils.findRequiredViewAsType(source, R.id.create_username, "field 'createUsername'", TextView.class);;
    target.teamName = Utils.findRequiredViewAsType(source, R.id.teamName, "field 'teamName'", TextView.class);;
    target.lookImageCount = Utils.findRequiredViewAsType(source, R.id.look_image_count, "field 'lookImageCount'", TextView.class);;
    target.nightPrice_layout = Utils.findRequiredViewAsType(source, R.id.nightPrice_layout, "field 'nightPrice_layout'", RelativeLayout.class);;
    target.recruio_all_layout = Utils.findRequiredViewAsType(source, R.id.recruio_all_layout, "field 'recruio_all_layout'", LinearLayout.class);;
    target.nightPrice_tv = Utils.findRequiredViewAsType(source, R.id.nightPrice_tv, "field 'nightPrice_tv'", TextView.class);;
    target.remarks_tv = Utils.findRequiredViewAsType(source, R.id.remarks_tv, "field 'remarks_tv'", TextView.class);;
    target.Estimatedworkload_tv = Utils.findRequiredViewAsType(source, R.id.Estimatedworkload_tv, "field 'Estimatedworkload_tv'", TextView.class);;
    target.Latest_arrival_time = Utils.findRequiredViewAsType(source, R.id.Latest_arrival_time, "field 'Latest_arrival_time'", TextView.class);;
    target.Estimate_layout = Utils.findRequiredViewAsType(source, R.id.Estimate_layout, "field 'Estimate_layout'", RelativeLayout.class);;
  }

  @Override
  @CallSuper
  public void unbind() {
    // Same patch check as in the click listeners; when it succeeds, none of the clearing below
    // runs.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13296, null, Void.TYPE)) {
     PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13296, null, Void.TYPE);
     return;
   }
    RecruitmentDetailsActivity target = this.target;
    // A second call fails here instead of nulling fields on an activity that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to its view tree.
    target.cvOfferBtn = null;
    target.bgImg = null;
    target.closActivity = null;
    target.shareLayout = null;
    target.close = null;
    target.titleLayout = null;
    target.projectName = null;
    target.companynameTv = null;
    target.projectAddress = null;
    target.teamNameTv = null;
    target.estimateDuration = null;
    target.buildScaleTv = null;
    target.roomServiceTv = null;
    target.travelExpensesTv = null;
    target.recruitTypeTv = null;
    target.workTypeName = null;
    target.recruitNumberTv = null;
    target.integrativeCompetence = null;
    target.priceTypeTv = null;
    target.unitPriceTv = null;
    target.createUsername = null;
    target.teamName = null;
    target.lookImageCount = null;
    target.nightPrice_layout = null;
    target.recruio_all_layout = null;
    target.nightPrice_tv = null;
    target.remarks_tv = null;
    target.Estimatedworkload_tv = null;
    target.Latest_arrival_time = null;
    target.Estimate_layout = null;

    // The listeners capture target, so removing them stops a view that outlives the binding from
    // calling back into the activity.
    cvOfferView.setOnClickListener(null);
    cvOfferView = null;
    closActivityView.setOnClickListener(null);
    closActivityView = null;
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
