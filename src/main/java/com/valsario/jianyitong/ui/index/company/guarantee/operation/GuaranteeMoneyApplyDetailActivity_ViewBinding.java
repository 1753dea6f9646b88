/*
 * Binds the views of the guarantee money detail and approval screen to fields of
 * GuaranteeMoneyApplyDetailActivity through ButterKnife, and clears them again. A constructor
 * finds each required view by its resource id under a root view and assigns it directly to an
 * activity field: payer and receiver text, several adjunct and process RecyclerViews with their
 * LinearLayout roots, and the approve, reject and commit buttons. unbind() may run once; it drops
 * the activity and nulls the same fields. The field lists in the two methods must match one for
 * one.
 */
package com.valsario.jianyitong.ui.index.company.guarantee.operation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

/**
 * One instance binds one activity; the owner keeps it as an Unbinder and calls unbind() when the
 * views should be released.
 */
public class GuaranteeMoneyApplyDetailActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor and nulled by the first unbind(); a null value here means the
     * binding is already released.
     */
    private GuaranteeMoneyApplyDetailActivity boundActivity;

    @UiThread
    public GuaranteeMoneyApplyDetailActivity_ViewBinding(GuaranteeMoneyApplyDetailActivity guaranteeMoneyApplyDetailActivity) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set; if it is not, the first required lookup throws. Both constructors are
        // marked @UiThread because views may only be touched on the main thread.
        this(guaranteeMoneyApplyDetailActivity, guaranteeMoneyApplyDetailActivity.getWindow().getDecorView());
    }

    @UiThread
    public GuaranteeMoneyApplyDetailActivity_ViewBinding(GuaranteeMoneyApplyDetailActivity guaranteeMoneyApplyDetailActivity, View view) {
        // Stores the activity before looking anything up; view must contain every id used below,
        // because each lookup is required.
        this.boundActivity = guaranteeMoneyApplyDetailActivity;
        // findRequiredViewAsType throws IllegalStateException if the id is missing under view, or
        // if the view is not of the given class; the quoted string names the field in that
        // message. For example, a layout without R.id.gmName stops construction at that line with
        // an error naming field 'gmName'.
        guaranteeMoneyApplyDetailActivity.mTitleView = Utils.findRequiredViewAsType(view, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        // Adjunct sections appear as a RecyclerView plus a LinearLayout root; both must be present
        // in the layout, so a section can only be hidden by changing the root's visibility.
        guaranteeMoneyApplyDetailActivity.addReceiptAdjunctImg = Utils.findRequiredViewAsType(view, R.id.addReceiptAdjunctImg, "field 'addReceiptAdjunctImg'", ImageView.class);
        guaranteeMoneyApplyDetailActivity.addReceiptAdjunctRecyclerView = Utils.findRequiredViewAsType(view, R.id.addReceiptAdjunctRecyclerView, "field 'addReceiptAdjunctRecyclerView'", RecyclerView.class);
        guaranteeMoneyApplyDetailActivity.addReceiptAdjunctRoot = Utils.findRequiredViewAsType(view, R.id.addReceiptAdjunctRoot, "field 'addReceiptAdjunctRoot'", LinearLayout.class);
        guaranteeMoneyApplyDetailActivity.tvLookReceiptAdjunct = Utils.findRequiredViewAsType(view, R.id.tvLookReceiptAdjunct, "field 'tvLookReceiptAdjunct'", TextView.class);
        guaranteeMoneyApplyDetailActivity.lookReceiptAdjunctRoot = Utils.findRequiredViewAsType(view, R.id.lookReceiptAdjunctRoot, "field 'lookReceiptAdjunctRoot'", LinearLayout.class);
        guaranteeMoneyApplyDetailActivity.gmName = Utils.findRequiredViewAsType(view, R.id.gmName, "field 'gmName'", TextView.class);
        guaranteeMoneyApplyDetailActivity.gmStatus = Utils.findRequiredViewAsType(view, R.id.gmStatus, "field 'gmStatus'", TextView.class);
        guaranteeMoneyApplyDetailActivity.gmPayCount = Utils.findRequiredViewAsType(view, R.id.gmPayCount, "field 'gmPayCount'", TextView.class);
        guaranteeMoneyApplyDetailActivity.gmPayStopTime = Utils.findRequiredViewAsType(view, R.id.gmPayStopTime, "field 'gmPayStopTime'", TextView.class);
        guaranteeMoneyApplyDetailActivity.gmPayerName = Utils.findRequiredViewAsType(view, R.id.gmPayerName, "field 'gmPayerName'", TextView.class);
        guaranteeMoneyApplyDetailActivity.gmPayerAccount = Utils.findRequiredViewAsType(view, R.id.gmPayerAccount, "field 'gmPayerAccount'", TextView.class);
        guaranteeMoneyApplyDetailActivity.gmPayerBankCardCreateName = Utils.findRequiredViewAsType(view, R.id.gmPayerBankCardCreateName, "field 'gmPayerBankCardCreateName'", TextView.class);
        guaranteeMoneyApplyDetailActivity.gmPayerTransferCount = Utils.findRequiredViewAsType(view, R.id.gmPayerTransferCount, "field 'gmPayerTransferCount'", TextView.class);
        guaranteeMoneyApplyDetailActivity.gmPayerTransferTime = Utils.findRequiredViewAsType(view, R.id.gmPayerTransferTime, "field 'gmPayerTransferTime'", TextView.class);
        guaranteeMoneyApplyDetailActivity.gmReceiverName = Utils.findRequiredViewAsType(view, R.id.gmReceiverName, "field 'gmReceiverName'", TextView.class);
        guaranteeMoneyApplyDetailActivity.gmReceiverAccount = Utils.findRequiredViewAsType(view, R.id.gmReceiverAccount, "field 'gmReceiverAccount'", TextView.class);
        guaranteeMoneyApplyDetailActivity.gmReceiverBankCardCreateName = Utils.findRequiredViewAsType(view, R.id.gmReceiverBankCardCreateName, "field 'gmReceiverBankCardCreateName'", TextView.class);
        guaranteeMoneyApplyDetailActivity.gmRemark = Utils.findRequiredViewAsType(view, R.id.gmRemark, "field 'gmRemark'", TextView.class);
        guaranteeMoneyApplyDetailActivity.payWayRecyclerView = Utils.findRequiredViewAsType(view, R.id.payWayRecyclerView, "field 'payWayRecyclerView'", RecyclerView.class);
        guaranteeMoneyApplyDetailActivity.payWayTv = Utils.findRequiredViewAsType(view, R.id.payWayTv, "field 'payWayTv'", TextView.class);
        guaranteeMoneyApplyDetailActivity.payWayLookAll = Utils.findRequiredViewAsType(view, R.id.payWayLookAll, "field 'payWayLookAll'", TextView.class);
        guaranteeMoneyApplyDetailActivity.payWayRoot = Utils.findRequiredViewAsType(view, R.id.payWayRoot, "field 'payWayRoot'", LinearLayout.class);
        guaranteeMoneyApplyDetailActivity.paymentAdjunctRecyclerView = Utils.findRequiredViewAsType(view, R.id.paymentAdjunctRecyclerView, "field 'paymentAdjunctRecyclerView'", RecyclerView.class);
        guaranteeMoneyApplyDetailActivity.paymentAdjunctRoot = Utils.findRequiredViewAsType(view, R.id.paymentAdjunctRoot, "field 'paymentAdjunctRoot'", LinearLayout.class);
        guaranteeMoneyApplyDetailActivity.receiptAdjunctRecyclerView = Utils.findRequiredViewAsType(view, R.id.receiptAdjunctRecyclerView, "field 'receiptAdjunctRecyclerView'", RecyclerView.class);
        guaranteeMoneyApplyDetailActivity.receiptAdjunctRoot = Utils.findRequiredViewAsType(view, R.id.receiptAdjunctRoot, "field 'receiptAdjunctRoot'", LinearLayout.class);
        guaranteeMoneyApplyDetailActivity.approvalProcessRecyclerView = Utils.findRequiredViewAsType(view, R.id.approvalProcessRecyclerView, "field 'approvalProcessRecyclerView'", RecyclerView.class);
        guaranteeMoneyApplyDetailActivity.approvalProcessRoot = Utils.findRequiredViewAsType(view, R.id.approvalProcessRoot, "field 'approvalProcessRoot'", LinearLayout.class);
        guaranteeMoneyApplyDetailActivity.gmCommitBtn = Utils.findRequiredViewAsType(view, R.id.gmCommitBtn, "field 'gmCommitBtn'", TextView.class);
        // The ids approve_reject and approve_ok use underscores while the fields use camel case;
        // the description string follows the field, so a rename on either side means editing this
        // line.
        guaranteeMoneyApplyDetailActivity.approveReject = Utils.findRequiredViewAsType(view, R.id.approve_reject, "field 'approveReject'", TextView.class);
        guaranteeMoneyApplyDetailActivity.approveOk = Utils.findRequiredViewAsType(view, R.id.approve_ok, "field 'approveOk'", TextView.class);
        guaranteeMoneyApplyDetailActivity.approveBtnRoot = Utils.findRequiredViewAsType(view, R.id.approveBtnRoot, "field 'approveBtnRoot'", LinearLayout.class);
        // approveBtnRootParent is looked up as a RelativeLayout, unlike the LinearLayout roots
        // around it; changing its type in the layout requires changing the class argument here.
        guaranteeMoneyApplyDetailActivity.approveBtnRootParent = Utils.findRequiredViewAsType(view, R.id.approveBtnRootParent, "field 'approveBtnRootParent'", RelativeLayout.class);
        guaranteeMoneyApplyDetailActivity.gmScrollView = Utils.findRequiredViewAsType(view, R.id.gmScrollView, "field 'gmScrollView'", NestedScrollView.class);
        guaranteeMoneyApplyDetailActivity.loadErrorView = Utils.findRequiredViewAsType(view, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        guaranteeMoneyApplyDetailActivity.loadEmptyLayout = Utils.findRequiredViewAsType(view, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        // findRequiredView only checks that the id exists and does no type check, so line4 accepts
        // any View subclass the layout places at that id.
        guaranteeMoneyApplyDetailActivity.line4 = Utils.findRequiredView(view, R.id.line4, "field 'line4'");
        guaranteeMoneyApplyDetailActivity.gmPayCountCN = Utils.findRequiredViewAsType(view, R.id.gmPayCountCN, "field 'gmPayCountCN'", TextView.class);
        guaranteeMoneyApplyDetailActivity.gmPayerTransferCountCN = Utils.findRequiredViewAsType(view, R.id.gmPayerTransferCountCN, "field 'gmPayerTransferCountCN'", TextView.class);
        // lly2 is used as it stands; it is a required LinearLayout lookup like the section roots
        // above.
        guaranteeMoneyApplyDetailActivity.lly2 = Utils.findRequiredViewAsType(view, R.id.lly2, "field 'lly2'", LinearLayout.class);
        guaranteeMoneyApplyDetailActivity.depositTypeName = Utils.findRequiredViewAsType(view, R.id.depositTypeName, "field 'depositTypeName'", TextView.class);
        guaranteeMoneyApplyDetailActivity.canBackAdjunctRecyclerView = Utils.findRequiredViewAsType(view, R.id.canBackAdjunctRecyclerView, "field 'canBackAdjunctRecyclerView'", RecyclerView.class);
        guaranteeMoneyApplyDetailActivity.canBackAdjunctRoot = Utils.findRequiredViewAsType(view, R.id.canBackAdjunctRoot, "field 'canBackAdjunctRoot'", LinearLayout.class);
        guaranteeMoneyApplyDetailActivity.gmCommitBtnParent = Utils.findRequiredViewAsType(view, R.id.gmCommitBtnParent, "field 'gmCommitBtnParent'", LinearLayout.class);
        // Bound last; the lookups are independent, so their order only decides which missing id is
        // reported first. The id tv_project_manage_people differs in form from the field name
        // tvProjectManagePeople.
        guaranteeMoneyApplyDetailActivity.tvProjectManagePeople = Utils.findRequiredViewAsType(view, R.id.tv_project_manage_people, "field 'tvProjectManagePeople'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        GuaranteeMoneyApplyDetailActivity guaranteeMoneyApplyDetailActivity = this.boundActivity;
        // Calling unbind() a second time finds the field null and throws IllegalStateException
        // instead of returning quietly.
        if (guaranteeMoneyApplyDetailActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding is marked as released before any view field is cleared.
        this.boundActivity = null;
        // Nulls each field the constructor set, in the same order, so the activity stops holding
        // its views after this call; later reads of these fields in the activity see null.
        guaranteeMoneyApplyDetailActivity.mTitleView = null;
        guaranteeMoneyApplyDetailActivity.addReceiptAdjunctImg = null;
        guaranteeMoneyApplyDetailActivity.addReceiptAdjunctRecyclerView = null;
        guaranteeMoneyApplyDetailActivity.addReceiptAdjunctRoot = null;
        guaranteeMoneyApplyDetailActivity.tvLookReceiptAdjunct = null;
        guaranteeMoneyApplyDetailActivity.lookReceiptAdjunctRoot = null;
        guaranteeMoneyApplyDetailActivity.gmName = null;
        guaranteeMoneyApplyDetailActivity.gmStatus = null;
        guaranteeMoneyApplyDetailActivity.gmPayCount = null;
        guaranteeMoneyApplyDetailActivity.gmPayStopTime = null;
        guaranteeMoneyApplyDetailActivity.gmPayerName = null;
        guaranteeMoneyApplyDetailActivity.gmPayerAccount = null;
        guaranteeMoneyApplyDetailActivity.gmPayerBankCardCreateName = null;
        guaranteeMoneyApplyDetailActivity.gmPayerTransferCount = null;
        guaranteeMoneyApplyDetailActivity.gmPayerTransferTime = null;
        guaranteeMoneyApplyDetailActivity.gmReceiverName = null;
        guaranteeMoneyApplyDetailActivity.gmReceiverAccount = null;
        guaranteeMoneyApplyDetailActivity.gmReceiverBankCardCreateName = null;
        guaranteeMoneyApplyDetailActivity.gmRemark = null;
        guaranteeMoneyApplyDetailActivity.payWayRecyclerView = null;
        guaranteeMoneyApplyDetailActivity.payWayTv = null;
        guaranteeMoneyApplyDetailActivity.payWayLookAll = null;
        guaranteeMoneyApplyDetailActivity.payWayRoot = null;
        guaranteeMoneyApplyDetailActivity.paymentAdjunctRecyclerView = null;
        guaranteeMoneyApplyDetailActivity.paymentAdjunctRoot = null;
        guaranteeMoneyApplyDetailActivity.receiptAdjunctRecyclerView = null;
        guaranteeMoneyApplyDetailActivity.receiptAdjunctRoot = null;
        guaranteeMoneyApplyDetailActivity.approvalProcessRecyclerView = null;
        guaranteeMoneyApplyDetailActivity.approvalProcessRoot = null;
        guaranteeMoneyApplyDetailActivity.gmCommitBtn = null;
        guaranteeMoneyApplyDetailActivity.approveReject = null;
        guaranteeMoneyApplyDetailActivity.approveOk = null;
        guaranteeMoneyApplyDetailActivity.approveBtnRoot = null;
        guaranteeMoneyApplyDetailActivity.approveBtnRootParent = null;
        guaranteeMoneyApplyDetailActivity.gmScrollView = null;
        guaranteeMoneyApplyDetailActivity.loadErrorView = null;
        guaranteeMoneyApplyDetailActivity.loadEmptyLayout = null;
        guaranteeMoneyApplyDetailActivity.line4 = null;
        guaranteeMoneyApplyDetailActivity.gmPayCountCN = null;
        guaranteeMoneyApplyDetailActivity.gmPayerTransferCountCN = null;
        guaranteeMoneyApplyDetailActivity.lly2 = null;
        guaranteeMoneyApplyDetailActivity.depositTypeName = null;
        guaranteeMoneyApplyDetailActivity.canBackAdjunctRecyclerView = null;
        guaranteeMoneyApplyDetailActivity.canBackAdjunctRoot = null;
        guaranteeMoneyApplyDetailActivity.gmCommitBtnParent = null;
        // Last field cleared, matching the last constructor lookup; each new bound view needs both
        // a lookup and a line here.
        guaranteeMoneyApplyDetailActivity.tvProjectManagePeople = null;
    }
}
