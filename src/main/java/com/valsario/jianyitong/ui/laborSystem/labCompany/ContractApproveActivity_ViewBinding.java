/*
 * Connects the views of ContractApproveActivity's layout to the activity's fields and sends clicks
 * on five of them to the activity's single onViewClicked method. The constructor looks up each
 * view under the given source root and stores it on the target. For each clickable view it also
 * keeps the view in a private field, so that unbind can later detach its listener. unbind must run
 * once after construction: it nulls every field it filled, and a second call throws. Every method
 * first offers its call to PatchProxy, and when a redirect is supported, that redirect runs
 * instead of the method's own body.
 */
package com.valsario.jianyitong.ui.laborSystem.labCompany;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class ContractApproveActivity_ViewBinding implements Unbinder {
  /**
   * Static, so one redirect slot is shared by every instance of this binding; it is handed to each
   * PatchProxy check in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private ContractApproveActivity target;

  /**
   * The approvalRejected view, kept only so unbind can remove its click listener. area2 plays the
   * same role for lookContractDetail.
   */
  private View area;

  private View approvalPassView;

  private View closeView;

  private View area2;

  private View initiateApprovalView;

  @UiThread
  public ContractApproveActivity_ViewBinding(ContractApproveActivity target) {
    // Uses the window's decor view as the root, so every id must be findable in the whole window.
    // The layout therefore has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractApproveActivity_ViewBinding(final ContractApproveActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so ButterKnife's error for a
    // missing id says which binding failed.
    view = Utils.findRequiredView(source, R.id.approvalRejected, "field 'approvalRejected' and method 'onViewClicked'");
    target.approvalRejected = Utils.castView(view, R.id.approvalRejected, "field 'approvalRejected'", TextView.class);
    area = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        // When a redirect is supported for this listener, it handles the click and onViewClicked
        // is never reached.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12868, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 12868, new Class[]{View.class}, void.class);
          return;
        }
        // All five clickable views call the same onViewClicked, which has to tell them apart by
        // v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.approvalPass, "field 'approvalPass' and method 'onViewClicked'");
    target.approvalPass = Utils.castView(view, R.id.approvalPass, "field 'approvalPass'", TextView.class);
    approvalPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12869, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 12869, new Class[]{View.class}, void.class);
          return;
        }
        target.onViewClicked(v);
      }
    });
    // bottomLayout and mTitleView get no listener, so no view is kept for them and unbind only
    // nulls the fields.
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12870, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 12870, new Class[]{View.class}, void.class);
          return;
        }
        target.onViewClicked(v);
      }
    });
    target.contractName = Utils.findRequiredViewAsType(source, R.id.contractName, "field 'contractName'", TextView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lookContractDetail, "field 'lookContractDetail' and method 'onViewClicked'");
    target.lookContractDetail = Utils.castView(view, R.id.lookContractDetail, "field 'lookContractDetail'", TextView.class);
    area2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12871, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 12871, new Class[]{View.class}, void.class);
          return;
        }
        target.onViewClicked(v);
      }
    });
    target.imgApproval = Utils.findRequiredViewAsType(source, R.id.img_approval, "field 'imgApproval'", ImageView.class);
    // Only the RecyclerView reference is bound here; no adapter or layout manager is set by this
    // class.
    target.approveRecyclerView = Utils.findRequiredViewAsType(source, R.id.approveRecyclerView, "field 'approveRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvInitiateApproval, "field 'tvInitiateApproval' and method 'onViewClicked'");
    target.tvInitiateApproval = Utils.castView(view, R.id.tvInitiateApproval, "field 'tvInitiateApproval'", TextView.class);
    initiateApprovalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12872, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 12872, new Class[]{View.class}, void.class);
          return;
        }
        target.onViewClicked(v);
      }
    });
    target.rlApproveProgressText = Utils.findRequiredViewAsType(source, R.id.rlApproveProgressText, "field 'rlApproveProgressText'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12867, null, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12867, null, void.class);
      return;
    }
    ContractApproveActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on views that were already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call hits the check above.
    this.target = null;

    target.approvalRejected = null;
    target.approvalPass = null;
    target.bottomLayout = null;
    target.mTitleView = null;
    target.close = null;
    target.contractName = null;
    target.projectName = null;
    target.companyName = null;
    target.lookContractDetail = null;
    target.imgApproval = null;
    target.approveRecyclerView = null;
    target.tvInitiateApproval = null;
    target.rlApproveProgressText = null;

    // Detaching the listeners matters because each anonymous listener captures target. A view that
    // outlives the binding would otherwise keep the activity reachable.
    area.setOnClickListener(null);
    area = null;
    approvalPassView.setOnClickListener(null);
    approvalPassView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    area2.setOnClickListener(null);
    area2 = null;
    initiateApprovalView.setOnClickListener(null);
    initiateApprovalView = null;
  }
}
