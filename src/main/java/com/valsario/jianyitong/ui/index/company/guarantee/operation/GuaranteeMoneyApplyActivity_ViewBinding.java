/*
 * Binds the views of the guarantee money application form to fields of GuaranteeMoneyApplyActivity
 * through ButterKnife, and clears them again. A constructor looks up each required view by its
 * resource id under a root view and writes it straight into a field of the activity. Because of
 * this, those fields cannot be private, and they hold views only after construction. unbind()
 * reverses the binding: it nulls every field the constructor filled and drops the activity, and it
 * may run only once per binding. The constructor and unbind() must stay in step, so a field added
 * to one needs a line in the other.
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
import com.valsario.jianyitong.view.BankCardEditText;
import com.valsario.jianyitong.view.ContainsEmojiEditText;
import com.valsario.jianyitong.view.MoneyEditText;
import com.valsario.jianyitong.view.TitleView;

/**
 * Implementing ButterKnife's Unbinder lets the owner release the views later through that
 * interface without knowing this concrete class; each instance serves exactly one activity.
 */
public class GuaranteeMoneyApplyActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until the first unbind(); its null value is what makes a second
     * unbind() throw instead of clearing fields again.
     */
    private GuaranteeMoneyApplyActivity boundActivity;

    @UiThread
    public GuaranteeMoneyApplyActivity_ViewBinding(GuaranteeMoneyApplyActivity guaranteeMoneyApplyActivity) {
        // Searches from the window's decor view, so setContentView must already have run;
        // otherwise none of the ids below are found and the constructor throws on the first
        // lookup. Both constructors are marked @UiThread because views may only be touched on the
        // main thread.
        this(guaranteeMoneyApplyActivity, guaranteeMoneyApplyActivity.getWindow().getDecorView());
    }

    @UiThread
    public GuaranteeMoneyApplyActivity_ViewBinding(GuaranteeMoneyApplyActivity guaranteeMoneyApplyActivity, View view) {
        // The activity is stored before any lookup; view may be the decor view or any ancestor
        // that contains every id looked up below.
        this.boundActivity = guaranteeMoneyApplyActivity;
        // findRequiredViewAsType throws IllegalStateException when the id is absent under view, or
        // when the view found is not of the given class. The quoted string only names the field in
        // that error. For example, if the layout lacks R.id.tvApproveBack, construction stops here
        // with a message naming field 'tvApproveBack', and no later field is assigned.
        guaranteeMoneyApplyActivity.tvApproveBack = Utils.findRequiredViewAsType(view, R.id.tvApproveBack, "field 'tvApproveBack'", TextView.class);
        guaranteeMoneyApplyActivity.tvApproveBackRoot = Utils.findRequiredViewAsType(view, R.id.tvApproveBackRoot, "field 'tvApproveBackRoot'", LinearLayout.class);
        guaranteeMoneyApplyActivity.mTitleView = Utils.findRequiredViewAsType(view, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        // ContainsEmojiEditText, BankCardEditText and MoneyEditText are app view classes, so the
        // layout must declare these exact types (or subclasses) at these ids; a plain EditText
        // there fails the type check.
        guaranteeMoneyApplyActivity.projectNameValue = Utils.findRequiredViewAsType(view, R.id.projectNameValue, "field 'projectNameValue'", ContainsEmojiEditText.class);
        // Fields ending in 1 and 2 form two parallel groups of name, account, bank and amount
        // inputs, each paired with its own ...Clear ImageView; both groups are required lookups,
        // so the layout must contain all of them even when one group is not shown.
        guaranteeMoneyApplyActivity.userNameValue1 = Utils.findRequiredViewAsType(view, R.id.userNameValue1, "field 'userNameValue1'", ContainsEmojiEditText.class);
        guaranteeMoneyApplyActivity.userNameValue1Clear = Utils.findRequiredViewAsType(view, R.id.userNameValue1Clear, "field 'userNameValue1Clear'", ImageView.class);
        guaranteeMoneyApplyActivity.bankAccountValue1 = Utils.findRequiredViewAsType(view, R.id.bankAccountValue1, "field 'bankAccountValue1'", BankCardEditText.class);
        guaranteeMoneyApplyActivity.bankAccountValue1Clear = Utils.findRequiredViewAsType(view, R.id.bankAccountValue1Clear, "field 'bankAccountValue1Clear'", ImageView.class);
        guaranteeMoneyApplyActivity.openBankValue1 = Utils.findRequiredViewAsType(view, R.id.openBankValue1, "field 'openBankValue1'", ContainsEmojiEditText.class);
        guaranteeMoneyApplyActivity.openBankValue1Clear = Utils.findRequiredViewAsType(view, R.id.openBankValue1Clear, "field 'openBankValue1Clear'", ImageView.class);
        guaranteeMoneyApplyActivity.shiftToMoneyValue1 = Utils.findRequiredViewAsType(view, R.id.shiftToMoneyValue1, "field 'shiftToMoneyValue1'", MoneyEditText.class);
        guaranteeMoneyApplyActivity.shiftToMoneyValue1Clear = Utils.findRequiredViewAsType(view, R.id.shiftToMoneyValue1Clear, "field 'shiftToMoneyValue1Clear'", ImageView.class);
        // shiftTimeValue1 is a TextView rather than an edit field; only the group ending in 1 has
        // a shift-time view.
        guaranteeMoneyApplyActivity.shiftTimeValue1 = Utils.findRequiredViewAsType(view, R.id.shiftTimeValue1, "field 'shiftTimeValue1'", TextView.class);
        guaranteeMoneyApplyActivity.userNameValue2 = Utils.findRequiredViewAsType(view, R.id.userNameValue2, "field 'userNameValue2'", ContainsEmojiEditText.class);
        guaranteeMoneyApplyActivity.userNameValue2Clear = Utils.findRequiredViewAsType(view, R.id.userNameValue2Clear, "field 'userNameValue2Clear'", ImageView.class);
        guaranteeMoneyApplyActivity.bankAccountValue2 = Utils.findRequiredViewAsType(view, R.id.bankAccountValue2, "field 'bankAccountValue2'", BankCardEditText.class);
        guaranteeMoneyApplyActivity.bankAccountValue2Clear = Utils.findRequiredViewAsType(view, R.id.bankAccountValue2Clear, "field 'bankAccountValue2Clear'", ImageView.class);
        guaranteeMoneyApplyActivity.openBankValue2 = Utils.findRequiredViewAsType(view, R.id.openBankValue2, "field 'openBankValue2'", ContainsEmojiEditText.class);
        guaranteeMoneyApplyActivity.openBankValue2Clear = Utils.findRequiredViewAsType(view, R.id.openBankValue2Clear, "field 'openBankValue2Clear'", ImageView.class);
        guaranteeMoneyApplyActivity.shiftToMoneyValue2 = Utils.findRequiredViewAsType(view, R.id.shiftToMoneyValue2, "field 'shiftToMoneyValue2'", MoneyEditText.class);
        guaranteeMoneyApplyActivity.shiftToMoneyValue2Clear = Utils.findRequiredViewAsType(view, R.id.shiftToMoneyValue2Clear, "field 'shiftToMoneyValue2Clear'", ImageView.class);
        guaranteeMoneyApplyActivity.payWayValue = Utils.findRequiredViewAsType(view, R.id.payWayValue, "field 'payWayValue'", TextView.class);
        guaranteeMoneyApplyActivity.payWayImage = Utils.findRequiredViewAsType(view, R.id.payWayImage, "field 'payWayImage'", ImageView.class);
        guaranteeMoneyApplyActivity.endTimeValue = Utils.findRequiredViewAsType(view, R.id.endTimeValue, "field 'endTimeValue'", TextView.class);
        guaranteeMoneyApplyActivity.remarkValue = Utils.findRequiredViewAsType(view, R.id.remarkValue, "field 'remarkValue'", TextView.class);
        guaranteeMoneyApplyActivity.applyAccessoryValue = Utils.findRequiredViewAsType(view, R.id.applyAccessoryValue, "field 'applyAccessoryValue'", TextView.class);
        guaranteeMoneyApplyActivity.applyAccessoryRecyclerView = Utils.findRequiredViewAsType(view, R.id.applyAccessoryRecyclerView, "field 'applyAccessoryRecyclerView'", RecyclerView.class);
        guaranteeMoneyApplyActivity.approvalPeopleValue = Utils.findRequiredViewAsType(view, R.id.approvalPeopleValue, "field 'approvalPeopleValue'", TextView.class);
        guaranteeMoneyApplyActivity.approvalProcessRecyclerView = Utils.findRequiredViewAsType(view, R.id.approvalProcessRecyclerView, "field 'approvalProcessRecyclerView'", RecyclerView.class);
        guaranteeMoneyApplyActivity.approvalProcessRoot = Utils.findRequiredViewAsType(view, R.id.approvalProcessRoot, "field 'approvalProcessRoot'", LinearLayout.class);
        guaranteeMoneyApplyActivity.mCommitBtn = Utils.findRequiredViewAsType(view, R.id.mCommitBtn, "field 'mCommitBtn'", TextView.class);
        guaranteeMoneyApplyActivity.scrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        // The id is load_empty_layout while the field is loadEmptyLayout; the description string
        // follows the field name, so renaming the field or the id means editing this line.
        guaranteeMoneyApplyActivity.loadEmptyLayout = Utils.findRequiredViewAsType(view, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        guaranteeMoneyApplyActivity.loadErrorView = Utils.findRequiredViewAsType(view, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        // These ...RightImg and ...Key views have ids of their own, independent of the value views
        // bound above, so each one must exist separately in the layout.
        guaranteeMoneyApplyActivity.shiftTimeValue1RightImg = Utils.findRequiredViewAsType(view, R.id.shiftTimeValue1RightImg, "field 'shiftTimeValue1RightImg'", ImageView.class);
        guaranteeMoneyApplyActivity.endTimeValueRightImg = Utils.findRequiredViewAsType(view, R.id.endTimeValueRightImg, "field 'endTimeValueRightImg'", ImageView.class);
        guaranteeMoneyApplyActivity.remarkValueRightImg = Utils.findRequiredViewAsType(view, R.id.remarkValueRightImg, "field 'remarkValueRightImg'", ImageView.class);
        guaranteeMoneyApplyActivity.applyAccessoryValueRightImg = Utils.findRequiredViewAsType(view, R.id.applyAccessoryValueRightImg, "field 'applyAccessoryValueRightImg'", ImageView.class);
        guaranteeMoneyApplyActivity.approvalPeopleValueRightImg = Utils.findRequiredViewAsType(view, R.id.approvalPeopleValueRightImg, "field 'approvalPeopleValueRightImg'", ImageView.class);
        guaranteeMoneyApplyActivity.shiftTimeValue1Key = Utils.findRequiredViewAsType(view, R.id.shiftTimeValue1Key, "field 'shiftTimeValue1Key'", TextView.class);
        guaranteeMoneyApplyActivity.endTimeValueKey = Utils.findRequiredViewAsType(view, R.id.endTimeValueKey, "field 'endTimeValueKey'", TextView.class);
        // Each money input has a matching CN TextView and a LinearLayout; all four are required
        // lookups, so they can be hidden only through visibility, never removed from the layout.
        guaranteeMoneyApplyActivity.shiftToMoneyValueCN = Utils.findRequiredViewAsType(view, R.id.shiftToMoneyValueCN, "field 'shiftToMoneyValueCN'", TextView.class);
        guaranteeMoneyApplyActivity.shiftToMoneyValueCNLayout = Utils.findRequiredViewAsType(view, R.id.shiftToMoneyValueCNLayout, "field 'shiftToMoneyValueCNLayout'", LinearLayout.class);
        guaranteeMoneyApplyActivity.shiftToMoneyValue2CN = Utils.findRequiredViewAsType(view, R.id.shiftToMoneyValue2CN, "field 'shiftToMoneyValue2CN'", TextView.class);
        guaranteeMoneyApplyActivity.shiftToMoneyValue2CNLayout = Utils.findRequiredViewAsType(view, R.id.shiftToMoneyValue2CNLayout, "field 'shiftToMoneyValue2CNLayout'", LinearLayout.class);
        guaranteeMoneyApplyActivity.gmCategoryValue = Utils.findRequiredViewAsType(view, R.id.gmCategoryValue, "field 'gmCategoryValue'", TextView.class);
        guaranteeMoneyApplyActivity.gmCategoryValueRightImg = Utils.findRequiredViewAsType(view, R.id.gmCategoryValueRightImg, "field 'gmCategoryValueRightImg'", ImageView.class);
        // The bank-selection views that follow are required as well; a layout variant without bank
        // selection would make construction throw here.
        guaranteeMoneyApplyActivity.bankManage = Utils.findRequiredViewAsType(view, R.id.bankManage, "field 'bankManage'", TextView.class);
        guaranteeMoneyApplyActivity.tvBankName = Utils.findRequiredViewAsType(view, R.id.tvBankName, "field 'tvBankName'", TextView.class);
        guaranteeMoneyApplyActivity.llySelectBank = Utils.findRequiredViewAsType(view, R.id.llySelectBank, "field 'llySelectBank'", LinearLayout.class);
        guaranteeMoneyApplyActivity.llyBankName = Utils.findRequiredViewAsType(view, R.id.llyBankName, "field 'llyBankName'", LinearLayout.class);
        guaranteeMoneyApplyActivity.llyBankNumber = Utils.findRequiredViewAsType(view, R.id.llyBankNumber, "field 'llyBankNumber'", LinearLayout.class);
        guaranteeMoneyApplyActivity.llyBankAddress = Utils.findRequiredViewAsType(view, R.id.llyBankAddress, "field 'llyBankAddress'", LinearLayout.class);
        guaranteeMoneyApplyActivity.manageProjectPeopleValue = Utils.findRequiredViewAsType(view, R.id.manageProjectPeopleValue, "field 'manageProjectPeopleValue'", TextView.class);
        guaranteeMoneyApplyActivity.manageProjectPeopleValueRightImg = Utils.findRequiredViewAsType(view, R.id.manageProjectPeopleValueRightImg, "field 'manageProjectPeopleValueRightImg'", ImageView.class);
        // Bound last; each lookup is independent of the others, so the order only decides which
        // missing id is reported first when several are absent.
        guaranteeMoneyApplyActivity.loadEmptyText = Utils.findRequiredViewAsType(view, R.id.load_empty_text, "field 'loadEmptyText'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        GuaranteeMoneyApplyActivity guaranteeMoneyApplyActivity = this.boundActivity;
        // A second call finds the field already null and throws IllegalStateException rather than
        // doing nothing, which exposes a double release by the owner.
        if (guaranteeMoneyApplyActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the activity reference first marks this binding as spent before any field is
        // touched.
        this.boundActivity = null;
        // Clears every field the constructor assigned, in the same order, so the activity no
        // longer holds these views after unbinding; any later reads of these fields in the
        // activity get null.
        guaranteeMoneyApplyActivity.tvApproveBack = null;
        guaranteeMoneyApplyActivity.tvApproveBackRoot = null;
        guaranteeMoneyApplyActivity.mTitleView = null;
        guaranteeMoneyApplyActivity.projectNameValue = null;
        guaranteeMoneyApplyActivity.userNameValue1 = null;
        guaranteeMoneyApplyActivity.userNameValue1Clear = null;
        guaranteeMoneyApplyActivity.bankAccountValue1 = null;
        guaranteeMoneyApplyActivity.bankAccountValue1Clear = null;
        guaranteeMoneyApplyActivity.openBankValue1 = null;
        guaranteeMoneyApplyActivity.openBankValue1Clear = null;
        guaranteeMoneyApplyActivity.shiftToMoneyValue1 = null;
        guaranteeMoneyApplyActivity.shiftToMoneyValue1Clear = null;
        guaranteeMoneyApplyActivity.shiftTimeValue1 = null;
        guaranteeMoneyApplyActivity.userNameValue2 = null;
        guaranteeMoneyApplyActivity.userNameValue2Clear = null;
        guaranteeMoneyApplyActivity.bankAccountValue2 = null;
        guaranteeMoneyApplyActivity.bankAccountValue2Clear = null;
        guaranteeMoneyApplyActivity.openBankValue2 = null;
        guaranteeMoneyApplyActivity.openBankValue2Clear = null;
        guaranteeMoneyApplyActivity.shiftToMoneyValue2 = null;
        guaranteeMoneyApplyActivity.shiftToMoneyValue2Clear = null;
        guaranteeMoneyApplyActivity.payWayValue = null;
        guaranteeMoneyApplyActivity.payWayImage = null;
        guaranteeMoneyApplyActivity.endTimeValue = null;
        guaranteeMoneyApplyActivity.remarkValue = null;
        guaranteeMoneyApplyActivity.applyAccessoryValue = null;
        guaranteeMoneyApplyActivity.applyAccessoryRecyclerView = null;
        guaranteeMoneyApplyActivity.approvalPeopleValue = null;
        guaranteeMoneyApplyActivity.approvalProcessRecyclerView = null;
        guaranteeMoneyApplyActivity.approvalProcessRoot = null;
        guaranteeMoneyApplyActivity.mCommitBtn = null;
        guaranteeMoneyApplyActivity.scrollView = null;
        guaranteeMoneyApplyActivity.loadEmptyLayout = null;
        guaranteeMoneyApplyActivity.loadErrorView = null;
        guaranteeMoneyApplyActivity.shiftTimeValue1RightImg = null;
        guaranteeMoneyApplyActivity.endTimeValueRightImg = null;
        guaranteeMoneyApplyActivity.remarkValueRightImg = null;
        guaranteeMoneyApplyActivity.applyAccessoryValueRightImg = null;
        guaranteeMoneyApplyActivity.approvalPeopleValueRightImg = null;
        guaranteeMoneyApplyActivity.shiftTimeValue1Key = null;
        guaranteeMoneyApplyActivity.endTimeValueKey = null;
        guaranteeMoneyApplyActivity.shiftToMoneyValueCN = null;
        guaranteeMoneyApplyActivity.shiftToMoneyValueCNLayout = null;
        guaranteeMoneyApplyActivity.shiftToMoneyValue2CN = null;
        guaranteeMoneyApplyActivity.shiftToMoneyValue2CNLayout = null;
        guaranteeMoneyApplyActivity.gmCategoryValue = null;
        guaranteeMoneyApplyActivity.gmCategoryValueRightImg = null;
        guaranteeMoneyApplyActivity.bankManage = null;
        guaranteeMoneyApplyActivity.tvBankName = null;
        guaranteeMoneyApplyActivity.llySelectBank = null;
        guaranteeMoneyApplyActivity.llyBankName = null;
        guaranteeMoneyApplyActivity.llyBankNumber = null;
        guaranteeMoneyApplyActivity.llyBankAddress = null;
        guaranteeMoneyApplyActivity.manageProjectPeopleValue = null;
        guaranteeMoneyApplyActivity.manageProjectPeopleValueRightImg = null;
        // Matches the last lookup in the constructor; a new view field needs a lookup there and a
        // null assignment here, or the view stays referenced after unbind().
        guaranteeMoneyApplyActivity.loadEmptyText = null;
    }
}
