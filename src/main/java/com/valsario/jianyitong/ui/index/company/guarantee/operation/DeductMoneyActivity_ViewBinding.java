/*
 * Binds the activity's view fields to views looked up by id and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as the root, and the two-argument one does
 * the lookups. findRequiredViewAsType fails if a view is missing or of the wrong type, so the
 * layout must contain every listed id.
 */
package com.valsario.jianyitong.ui.index.company.guarantee.operation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.ScrollEditText;
import com.valsario.jianyitong.view.TitleView;

public class DeductMoneyActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DeductMoneyActivity target;

    @UiThread
    public DeductMoneyActivity_ViewBinding(DeductMoneyActivity deductMoneyActivity) {
        // The decor view is used as the root so every id in the activity's content view can be
        // found.
        this(deductMoneyActivity, deductMoneyActivity.getWindow().getDecorView());
    }

    @UiThread
    public DeductMoneyActivity_ViewBinding(DeductMoneyActivity deductMoneyActivity, View view) {
        // The target is kept so unbind can later null the same fields.
        this.target = deductMoneyActivity;
        deductMoneyActivity.mTitleView = Utils.findRequiredViewAsType(view, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        deductMoneyActivity.mCommitBtn = Utils.findRequiredViewAsType(view, R.id.mCommitBtn, "field 'mCommitBtn'", TextView.class);
        deductMoneyActivity.tvDeductMoney = Utils.findRequiredViewAsType(view, R.id.tv_deductMoney, "field 'tvDeductMoney'", TextView.class);
        deductMoneyActivity.editText = Utils.findRequiredViewAsType(view, R.id.editText, "field 'editText'", ScrollEditText.class);
        deductMoneyActivity.loadEmptyLayout = Utils.findRequiredViewAsType(view, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
        deductMoneyActivity.loadErrorView = Utils.findRequiredViewAsType(view, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        deductMoneyActivity.lly = Utils.findRequiredViewAsType(view, R.id.lly, "field 'lly'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeductMoneyActivity deductMoneyActivity = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (deductMoneyActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as used before the fields are released.
        this.target = null;
        deductMoneyActivity.mTitleView = null;
        deductMoneyActivity.mCommitBtn = null;
        deductMoneyActivity.tvDeductMoney = null;
        deductMoneyActivity.editText = null;
        deductMoneyActivity.loadEmptyLayout = null;
        deductMoneyActivity.loadErrorView = null;
        deductMoneyActivity.lly = null;
    }
}
