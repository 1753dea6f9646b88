/*
 * Connects the fields of GuaranteeMoneyBackActivity to the views of its inflated layout, and later
 * disconnects them. One of the constructors is run with the activity and a root view. It assigns
 * thirty fields, each by looking up a layout id under that root and casting the result to the
 * field's type, and it stores the activity in target. unbind then uses target to null every one of
 * those fields and mark the binding spent, so the calls must come in that order and unbind may run
 * only once.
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

/**
 * Implements ButterKnife's Unbinder, so whoever creates this object keeps it and calls unbind when
 * the activity's views should be released.
 */
public class GuaranteeMoneyBackActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The bound activity: non-null from construction until unbind and null afterwards, which is
     * how a second unbind is detected.
     */
    private GuaranteeMoneyBackActivity target;

    @UiThread
    public GuaranteeMoneyBackActivity_ViewBinding(GuaranteeMoneyBackActivity target2) {
        // Searches the window's decor view, which holds the content set by setContentView, so this
        // form only works once the activity's layout has been set; before that every required
        // lookup fails.
        this(target2, target2.getWindow().getDecorView());
    }

    @UiThread
    public GuaranteeMoneyBackActivity_ViewBinding(GuaranteeMoneyBackActivity target2, View source) {
        // target is stored before any lookup; if a lookup throws, the constructor aborts, and the
        // fields assigned up to that point stay set while the rest keep their old values.
        this.target = target2;
        // Each lookup is required: a missing id or a view of another type makes ButterKnife throw
        // IllegalStateException, and the quoted text such as "field 'mTitleView'" is what names
        // the field in that message.
        target2.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        target2.tvApproveBack = Utils.findRequiredViewAsType(source, R.id.tvApproveBack, "field 'tvApproveBack'", TextView.class);
        // Despite its name this field receives a LinearLayout, not a TextView; the cast is to the
        // class given as the last argument.
        target2.tvApproveBackRoot = Utils.findRequiredViewAsType(source, R.id.tvApproveBackRoot, "field 'tvApproveBackRoot'", LinearLayout.class);
        target2.mProjectName = Utils.findRequiredViewAsType(source, R.id.mProjectName, "field 'mProjectName'", TextView.class);
        target2.mPayMoneySum = Utils.findRequiredViewAsType(source, R.id.mPayMoneySum, "field 'mPayMoneySum'", TextView.class);
        target2.mPayTime = Utils.findRequiredViewAsType(source, R.id.mPayTime, "field 'mPayTime'", TextView.class);
        target2.mPayTimeImg = Utils.findRequiredViewAsType(source, R.id.mPayTimeImg, "field 'mPayTimeImg'", ImageView.class);
        target2.mBackTime = Utils.findRequiredViewAsType(source, R.id.mBackTime, "field 'mBackTime'", TextView.class);
        target2.mBackTimeImage = Utils.findRequiredViewAsType(source, R.id.mBackTimeImage, "field 'mBackTimeImage'", ImageView.class);
        target2.mBackMoneySum = Utils.findRequiredViewAsType(source, R.id.mBackMoneySum, "field 'mBackMoneySum'", TextView.class);
        target2.mDeductSum = Utils.findRequiredViewAsType(source, R.id.mDeductSum, "field 'mDeductSum'", TextView.class);
        target2.mDeductSumImage = Utils.findRequiredViewAsType(source, R.id.mDeductSumImage, "field 'mDeductSumImage'", ImageView.class);
        target2.mRealityBack = Utils.findRequiredViewAsType(source, R.id.mRealityBack, "field 'mRealityBack'", TextView.class);
        target2.mRemark = Utils.findRequiredViewAsType(source, R.id.mRemark, "field 'mRemark'", TextView.class);
        target2.mRemarkImage = Utils.findRequiredViewAsType(source, R.id.mRemarkImage, "field 'mRemarkImage'", ImageView.class);
        target2.mAccessory = Utils.findRequiredViewAsType(source, R.id.mAccessory, "field 'mAccessory'", TextView.class);
        target2.mAccessoryImage = Utils.findRequiredViewAsType(source, R.id.mAccessoryImage, "field 'mAccessoryImage'", ImageView.class);
        target2.mAccessoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.mAccessoryRecyclerView, "field 'mAccessoryRecyclerView'", RecyclerView.class);
        target2.mApprovalPeople = Utils.findRequiredViewAsType(source, R.id.mApprovalPeople, "field 'mApprovalPeople'", TextView.class);
        target2.mApprovalPeopleImage = Utils.findRequiredViewAsType(source, R.id.mApprovalPeopleImage, "field 'mApprovalPeopleImage'", ImageView.class);
        target2.approvalProcessRecyclerView = Utils.findRequiredViewAsType(source, R.id.approvalProcessRecyclerView, "field 'approvalProcessRecyclerView'", RecyclerView.class);
        target2.approvalProcessRoot = Utils.findRequiredViewAsType(source, R.id.approvalProcessRoot, "field 'approvalProcessRoot'", LinearLayout.class);
        target2.mCommitBtn = Utils.findRequiredViewAsType(source, R.id.mCommitBtn, "field 'mCommitBtn'", TextView.class);
        target2.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
        // The layout id load_empty_layout differs from the field name; the id chooses the view,
        // and the description string only labels errors.
        target2.loadEmptyLayout = Utils.findRequiredViewAsType(source, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        target2.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        target2.mPayTimeKey = Utils.findRequiredViewAsType(source, R.id.mPayTimeKey, "field 'mPayTimeKey'", TextView.class);
        target2.mBackTimeKey = Utils.findRequiredViewAsType(source, R.id.mBackTimeKey, "field 'mBackTimeKey'", TextView.class);
        target2.mBackMoneySumCN = Utils.findRequiredViewAsType(source, R.id.mBackMoneySumCN, "field 'mBackMoneySumCN'", TextView.class);
        target2.mRealityBackCN = Utils.findRequiredViewAsType(source, R.id.mRealityBackCN, "field 'mRealityBackCN'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        GuaranteeMoneyBackActivity target2 = this.target;
        // A null target means unbind already ran, so a second call fails fast instead of silently
        // doing nothing.
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first marks the binder spent before the activity's fields are
            // nulled; after this the activity's view fields are null, and any later use of them
            // throws NullPointerException.
            this.target = null;
            target2.mTitleView = null;
            target2.tvApproveBack = null;
            target2.tvApproveBackRoot = null;
            target2.mProjectName = null;
            target2.mPayMoneySum = null;
            target2.mPayTime = null;
            target2.mPayTimeImg = null;
            target2.mBackTime = null;
            target2.mBackTimeImage = null;
            target2.mBackMoneySum = null;
            target2.mDeductSum = null;
            target2.mDeductSumImage = null;
            target2.mRealityBack = null;
            target2.mRemark = null;
            target2.mRemarkImage = null;
            target2.mAccessory = null;
            target2.mAccessoryImage = null;
            target2.mAccessoryRecyclerView = null;
            target2.mApprovalPeople = null;
            target2.mApprovalPeopleImage = null;
            target2.approvalProcessRecyclerView = null;
            target2.approvalProcessRoot = null;
            target2.mCommitBtn = null;
            target2.mScrollView = null;
            target2.loadEmptyLayout = null;
            target2.loadErrorView = null;
            target2.mPayTimeKey = null;
            target2.mBackTimeKey = null;
            target2.mBackMoneySumCN = null;
            target2.mRealityBackCN = null;
        }
    }
}
