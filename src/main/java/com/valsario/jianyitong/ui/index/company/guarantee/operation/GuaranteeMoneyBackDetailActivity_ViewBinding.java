/*
 * Binds the view fields of GuaranteeMoneyBackDetailActivity to its layout and clears them again.
 * Construction takes the activity and a root view, resolves forty-four layout ids below that root,
 * casts each to the field's declared type and assigns it, keeping the activity in target. unbind
 * reads target, nulls every field and leaves target null. The ids bound include recycler views,
 * LinearLayout containers, text views and a plain View, and all are required, so the layout must
 * contain every one of them.
 */
package com.valsario.jianyitong.ui.index.company.guarantee.operation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class GuaranteeMoneyBackDetailActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the activity between binding and unbind; it is null afterwards, which unbind checks to
     * refuse a repeated call.
     */
    private GuaranteeMoneyBackDetailActivity target;

    @UiThread
    public GuaranteeMoneyBackDetailActivity_ViewBinding(GuaranteeMoneyBackDetailActivity target2) {
        // Uses the window's decor view as the search root, so call this form only after the layout
        // is set on the activity.
        this(target2, target2.getWindow().getDecorView());
    }

    @UiThread
    public GuaranteeMoneyBackDetailActivity_ViewBinding(GuaranteeMoneyBackDetailActivity target2, View source) {
        // Set before the lookups; a lookup failure throws out of the constructor, so no binder is
        // returned, and fields already assigned above the failing line stay assigned.
        this.target = target2;
        // findRequiredViewAsType finds the view by id under source and casts it to the given
        // class; a missing id or wrong class throws IllegalStateException, whose text uses the
        // quoted field description.
        target2.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        target2.addReceiptAdjunctRecyclerView = Utils.findRequiredViewAsType(source, R.id.addReceiptAdjunctRecyclerView, "field 'addReceiptAdjunctRecyclerView'", RecyclerView.class);
        target2.addReceiptAdjunctImg = Utils.findRequiredViewAsType(source, R.id.addReceiptAdjunctImg, "field 'addReceiptAdjunctImg'", ImageView.class);
        // Several fields named Root, like this one, are typed LinearLayout; changing their field
        // type in the activity means changing the class passed here too, or the cast fails at
        // runtime.
        target2.addReceiptAdjunctRoot = Utils.findRequiredViewAsType(source, R.id.addReceiptAdjunctRoot, "field 'addReceiptAdjunctRoot'", LinearLayout.class);
        target2.tvLookReceiptAdjunct = Utils.findRequiredViewAsType(source, R.id.tvLookReceiptAdjunct, "field 'tvLookReceiptAdjunct'", TextView.class);
        target2.lookReceiptAdjunctRoot = Utils.findRequiredViewAsType(source, R.id.lookReceiptAdjunctRoot, "field 'lookReceiptAdjunctRoot'", LinearLayout.class);
        target2.gmName = Utils.findRequiredViewAsType(source, R.id.gmName, "field 'gmName'", TextView.class);
        target2.gmStatus = Utils.findRequiredViewAsType(source, R.id.gmStatus, "field 'gmStatus'", TextView.class);
        target2.gmPayCount = Utils.findRequiredViewAsType(source, R.id.gmPayCount, "field 'gmPayCount'", TextView.class);
        target2.gmLookPaymentApplyImage = Utils.findRequiredViewAsType(source, R.id.gmLookPaymentApplyImage, "field 'gmLookPaymentApplyImage'", ImageView.class);
        target2.gmLookPaymentApply = Utils.findRequiredViewAsType(source, R.id.gmLookPaymentApply, "field 'gmLookPaymentApply'", TextView.class);
        target2.gmReceiverName = Utils.findRequiredViewAsType(source, R.id.gmReceiverName, "field 'gmReceiverName'", TextView.class);
        target2.gmReceiverAccount = Utils.findRequiredViewAsType(source, R.id.gmReceiverAccount, "field 'gmReceiverAccount'", TextView.class);
        target2.gmReceiverBankCardCreateName = Utils.findRequiredViewAsType(source, R.id.gmReceiverBankCardCreateName, "field 'gmReceiverBankCardCreateName'", TextView.class);
        target2.gmDetailPayTime = Utils.findRequiredViewAsType(source, R.id.gmDetailPayTime, "field 'gmDetailPayTime'", TextView.class);
        target2.gmDetailPayCount = Utils.findRequiredViewAsType(source, R.id.gmDetailPayCount, "field 'gmDetailPayCount'", TextView.class);
        target2.gmDetailBackTime = Utils.findRequiredViewAsType(source, R.id.gmDetailBackTime, "field 'gmDetailBackTime'", TextView.class);
        target2.gmDetailBackMoney = Utils.findRequiredViewAsType(source, R.id.gmDetailBackMoney, "field 'gmDetailBackMoney'", TextView.class);
        // deductMoneyClausesParent is bound as a LinearLayout container rather than a text view;
        // the layout element must be that class or a subclass for the cast to pass.
        target2.deductMoneyClausesParent = Utils.findRequiredViewAsType(source, R.id.deductMoneyClausesParent, "field 'deductMoneyClausesParent'", LinearLayout.class);
        target2.gmDetailDeductRemark = Utils.findRequiredViewAsType(source, R.id.gmDetailDeductRemark, "field 'gmDetailDeductRemark'", TextView.class);
        target2.gmDetailRealityBackMoney = Utils.findRequiredViewAsType(source, R.id.gmDetailRealityBackMoney, "field 'gmDetailRealityBackMoney'", TextView.class);
        target2.gmApplyRemark = Utils.findRequiredViewAsType(source, R.id.gmApplyRemark, "field 'gmApplyRemark'", TextView.class);
        target2.paymentAdjunctRecyclerView = Utils.findRequiredViewAsType(source, R.id.paymentAdjunctRecyclerView, "field 'paymentAdjunctRecyclerView'", RecyclerView.class);
        target2.paymentAdjunctRoot = Utils.findRequiredViewAsType(source, R.id.paymentAdjunctRoot, "field 'paymentAdjunctRoot'", LinearLayout.class);
        target2.receiptAdjunctRecyclerView = Utils.findRequiredViewAsType(source, R.id.receiptAdjunctRecyclerView, "field 'receiptAdjunctRecyclerView'", RecyclerView.class);
        target2.receiptAdjunctRoot = Utils.findRequiredViewAsType(source, R.id.receiptAdjunctRoot, "field 'receiptAdjunctRoot'", LinearLayout.class);
        // approvalProcessRecyclerView and approvalProcessRoot use the same ids as the other
        // money-back binding; each binding only searches its own source view, so the same id
        // resolves separately per activity.
        target2.approvalProcessRecyclerView = Utils.findRequiredViewAsType(source, R.id.approvalProcessRecyclerView, "field 'approvalProcessRecyclerView'", RecyclerView.class);
        target2.approvalProcessRoot = Utils.findRequiredViewAsType(source, R.id.approvalProcessRoot, "field 'approvalProcessRoot'", LinearLayout.class);
        target2.gmScrollView = Utils.findRequiredViewAsType(source, R.id.gmScrollView, "field 'gmScrollView'", NestedScrollView.class);
        // mCommitBtn is cast to TextView here, so any view class in the layout that extends
        // TextView will pass the cast.
        target2.mCommitBtn = Utils.findRequiredViewAsType(source, R.id.mCommitBtn, "field 'mCommitBtn'", TextView.class);
        // The ids approve_reject and approve_ok use underscores while the fields are camel case;
        // the id picks the view, and the field name only appears in error text.
        target2.approveReject = Utils.findRequiredViewAsType(source, R.id.approve_reject, "field 'approveReject'", TextView.class);
        target2.approveOk = Utils.findRequiredViewAsType(source, R.id.approve_ok, "field 'approveOk'", TextView.class);
        target2.approveBtnRoot = Utils.findRequiredViewAsType(source, R.id.approveBtnRoot, "field 'approveBtnRoot'", LinearLayout.class);
        target2.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        target2.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        target2.deductMoney = Utils.findRequiredViewAsType(source, R.id.deductMoney, "field 'deductMoney'", TextView.class);
        target2.paymentAdjunctName = Utils.findRequiredViewAsType(source, R.id.paymentAdjunctName, "field 'paymentAdjunctName'", TextView.class);
        target2.receiptAdjunctName = Utils.findRequiredViewAsType(source, R.id.receiptAdjunctName, "field 'receiptAdjunctName'", TextView.class);
        target2.inventoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.inventoryRecyclerView, "field 'inventoryRecyclerView'", RecyclerView.class);
        // findRequiredView does no cast, so line4 is bound as whatever View the layout has under
        // that id.
        target2.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
        target2.gmDetailBackMoneyCN = Utils.findRequiredViewAsType(source, R.id.gmDetailBackMoneyCN, "field 'gmDetailBackMoneyCN'", TextView.class);
        target2.gmDetailRealityBackMoneyCN = Utils.findRequiredViewAsType(source, R.id.gmDetailRealityBackMoneyCN, "field 'gmDetailRealityBackMoneyCN'", TextView.class);
        // lly2 is bound by its id as it stands; its layout element must be a LinearLayout or a
        // subclass of it.
        target2.lly2 = Utils.findRequiredViewAsType(source, R.id.lly2, "field 'lly2'", LinearLayout.class);
        // This is the last lookup; a failure here still leaves all the fields above assigned.
        target2.tvProjectManagePeople = Utils.findRequiredViewAsType(source, R.id.tv_project_manage_people, "field 'tvProjectManagePeople'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        GuaranteeMoneyBackDetailActivity target2 = this.target;
        // Guards against a second call: target is null only after a previous unbind, so this
        // throws instead of clearing twice.
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared before the fields, leaving the binder spent; every field below is
            // nulled so the activity no longer holds its views, and code touching them after this
            // gets NullPointerException.
            this.target = null;
            target2.mTitleView = null;
            target2.addReceiptAdjunctRecyclerView = null;
            target2.addReceiptAdjunctImg = null;
            target2.addReceiptAdjunctRoot = null;
            target2.tvLookReceiptAdjunct = null;
            target2.lookReceiptAdjunctRoot = null;
            target2.gmName = null;
            target2.gmStatus = null;
            target2.gmPayCount = null;
            target2.gmLookPaymentApplyImage = null;
            target2.gmLookPaymentApply = null;
            target2.gmReceiverName = null;
            target2.gmReceiverAccount = null;
            target2.gmReceiverBankCardCreateName = null;
            target2.gmDetailPayTime = null;
            target2.gmDetailPayCount = null;
            target2.gmDetailBackTime = null;
            target2.gmDetailBackMoney = null;
            target2.deductMoneyClausesParent = null;
            target2.gmDetailDeductRemark = null;
            target2.gmDetailRealityBackMoney = null;
            target2.gmApplyRemark = null;
            target2.paymentAdjunctRecyclerView = null;
            target2.paymentAdjunctRoot = null;
            target2.receiptAdjunctRecyclerView = null;
            target2.receiptAdjunctRoot = null;
            target2.approvalProcessRecyclerView = null;
            target2.approvalProcessRoot = null;
            target2.gmScrollView = null;
            target2.mCommitBtn = null;
            target2.approveReject = null;
            target2.approveOk = null;
            target2.approveBtnRoot = null;
            target2.loadEmptyLayout = null;
            target2.loadErrorView = null;
            target2.deductMoney = null;
            target2.paymentAdjunctName = null;
            target2.receiptAdjunctName = null;
            target2.inventoryRecyclerView = null;
            // line4 is cleared like the typed fields, even though it was bound without a cast.
            target2.line4 = null;
            target2.gmDetailBackMoneyCN = null;
            target2.gmDetailRealityBackMoneyCN = null;
            target2.lly2 = null;
            target2.tvProjectManagePeople = null;
        }
    }
}
