/*
 * Looks up the views of a business-trip detail screen by resource id and stores each one in a
 * field of BusinessTravelDetailActivity, then clears those fields again on unbind. The constructor
 * must run after the activity's layout is in place, because every lookup is required and fails
 * fast when a view is absent. The target field is the only state kept; it links the binding step
 * to the unbind step and marks whether unbinding has already happened.
 */
package com.valsario.jianyitong.ui.businessTravel.other;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.CircleImageView;
import com.valsario.jianyitong.view.TitleView;

/**
 * Implements ButterKnife's Unbinder, so the activity can keep this object and call unbind() once
 * when its views should be released.
 */
public class BusinessTravelDetailActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Holds the activity between construction and unbind(); unbind() sets it to null, which is how a
   * repeated unbind() is detected.
   */
  private BusinessTravelDetailActivity target;

  @UiThread
  public BusinessTravelDetailActivity_ViewBinding(BusinessTravelDetailActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; getWindow() must already have its content view set, or the required lookups below
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessTravelDetailActivity_ViewBinding(BusinessTravelDetailActivity target, View source) {
    // Stored first so unbind() can later reach the same activity whose fields are filled below.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is not found, or when the
    // view is not of the given class; the quoted text names the field in that error message.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    // Field names and id names differ here (AnnexGrlod uses Annex_grlod), so renaming either the
    // activity field or the layout id means changing this line and the matching line in unbind().
    target.AnnexGrlod = Utils.findRequiredViewAsType(source, R.id.Annex_grlod, "field 'AnnexGrlod'", RecyclerView.class);
    target.accompanyingstaf = Utils.findRequiredViewAsType(source, R.id.AccompanyingStaf, "field 'accompanyingstaf'", RecyclerView.class);
    target.approveList = Utils.findRequiredViewAsType(source, R.id.approve_list, "field 'approveList'", RecyclerView.class);
    target.showButtomBtn = Utils.findRequiredViewAsType(source, R.id.show_buttom_btn, "field 'showButtomBtn'", LinearLayout.class);
    target.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
    target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
    target.circleHeard = Utils.findRequiredViewAsType(source, R.id.circle_heard, "field 'circleHeard'", CircleImageView.class);
    target.userName_business = Utils.findRequiredViewAsType(source, R.id.userName_business, "field 'userName_business'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    target.loadEmptyText = Utils.findRequiredViewAsType(source, R.id.load_empty_text, "field 'loadEmptyText'", TextView.class);
    target.showMessage = Utils.findRequiredViewAsType(source, R.id.show_message, "field 'showMessage'", TextView.class);
    target.imgErrorImg = Utils.findRequiredViewAsType(source, R.id.imgErrorImg, "field 'imgErrorImg'", ImageView.class);
    target.tvErrorHint = Utils.findRequiredViewAsType(source, R.id.tvErrorHint, "field 'tvErrorHint'", TextView.class);
    target.btnReload = Utils.findRequiredViewAsType(source, R.id.btnReload, "field 'btnReload'", Button.class);
    target.reloadLayout = Utils.findRequiredViewAsType(source, R.id.reloadLayout, "field 'reloadLayout'", FrameLayout.class);
    target.departmentName = Utils.findRequiredViewAsType(source, R.id.departmentName, "field 'departmentName'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.over_time = Utils.findRequiredViewAsType(source, R.id.over_time, "field 'over_time'", TextView.class);
    target.business_day = Utils.findRequiredViewAsType(source, R.id.business_day, "field 'business_day'", TextView.class);
    target.destination_tv = Utils.findRequiredViewAsType(source, R.id.destination_tv, "field 'destination_tv'", TextView.class);
    target.destinationAddress_tv = Utils.findRequiredViewAsType(source, R.id.destinationAddress_tv, "field 'destinationAddress_tv'", TextView.class);
    target.businessTripFund_tv = Utils.findRequiredViewAsType(source, R.id.businessTripFund_tv, "field 'businessTripFund_tv'", TextView.class);
    target.businessTripContent_tv = Utils.findRequiredViewAsType(source, R.id.businessTripContent_tv, "field 'businessTripContent_tv'", TextView.class);
    target.approvalRejectedTv = Utils.findRequiredViewAsType(source, R.id.approval_rejected_tv, "field 'approvalRejectedTv'", TextView.class);
    target.approvedPass = Utils.findRequiredViewAsType(source, R.id.approved_pass, "field 'approvedPass'", TextView.class);
    // callTv is cast to ImageView, so the layout element with id call_tv must be an ImageView or a
    // subclass of it.
    target.callTv = Utils.findRequiredViewAsType(source, R.id.call_tv, "field 'callTv'", ImageView.class);
    target.annexLayout = Utils.findRequiredViewAsType(source, R.id.annex_layout, "field 'annexLayout'", LinearLayout.class);
    target.accompanyingstafLayout = Utils.findRequiredViewAsType(source, R.id.accompanyingstaf_layout, "field 'accompanyingstafLayout'", LinearLayout.class);
    target.approveListLayout = Utils.findRequiredViewAsType(source, R.id.approve_list_layout, "field 'approveListLayout'", LinearLayout.class);
    target.againUpload = Utils.findRequiredViewAsType(source, R.id.againUpload, "field 'againUpload'", TextView.class);
    // Every field assigned in this constructor has a matching null assignment in unbind(); keep
    // both lists in step when adding or removing a view.
    target.businessTripRemarkTv = Utils.findRequiredViewAsType(source, R.id.businessTripRemark_tv, "field 'businessTripRemarkTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local before clearing it, so the views can still be reached through
    // the local after this.target is null.
    BusinessTravelDetailActivity target = this.target;
    // A second call to unbind() finds target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so the object is marked unbound even though the clearing
    // below still runs.
    this.target = null;

    // Nulls every bound view so the activity stops referencing them; any code in the activity that
    // reads these fields afterward sees null.
    target.mTitleView = null;
    target.AnnexGrlod = null;
    target.accompanyingstaf = null;
    target.approveList = null;
    target.showButtomBtn = null;
    target.loadEmptyLayout = null;
    target.loadErrorView = null;
    target.circleHeard = null;
    target.userName_business = null;
    target.userPhone = null;
    target.loadEmptyText = null;
    target.showMessage = null;
    target.imgErrorImg = null;
    target.tvErrorHint = null;
    target.btnReload = null;
    target.reloadLayout = null;
    target.departmentName = null;
    target.startTimeTv = null;
    target.over_time = null;
    target.business_day = null;
    target.destination_tv = null;
    target.destinationAddress_tv = null;
    target.businessTripFund_tv = null;
    target.businessTripContent_tv = null;
    target.approvalRejectedTv = null;
    target.approvedPass = null;
    target.callTv = null;
    target.annexLayout = null;
    target.accompanyingstafLayout = null;
    target.approveListLayout = null;
    target.againUpload = null;
    target.businessTripRemarkTv = null;
  }
}
