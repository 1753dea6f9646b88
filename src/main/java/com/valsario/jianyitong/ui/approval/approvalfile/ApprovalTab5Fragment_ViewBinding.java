/*
 * Connects ApprovalTab5Fragment's widget fields to a root view and later clears them. The
 * constructor assigns all twelve fields using the same ids as the fragment's annotations, and
 * unbind sets them back to null. The fragment keeps this object as its Unbinder and calls unbind
 * from onDestroyView.
 */
package com.valsario.jianyitong.ui.approval.approvalfile;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

public class ApprovalTab5Fragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held only until unbind; a null value afterwards marks the bindings as cleared.
     */
    private ApprovalTab5Fragment fragment;

    @UiThread
    public ApprovalTab5Fragment_ViewBinding(ApprovalTab5Fragment fragment, View view) {
        this.fragment = fragment;
        fragment.checked = Utils.findRequiredViewAsType(view, R.id.checked, "field 'checked'", Button.class);
        fragment.btnOption = Utils.findRequiredViewAsType(view, R.id.btnOption, "field 'btnOption'", ImageButton.class);
        fragment.moneyOne = Utils.findRequiredViewAsType(view, R.id.money_one, "field 'moneyOne'", TextView.class);
        fragment.countOne = Utils.findRequiredViewAsType(view, R.id.count_one, "field 'countOne'", TextView.class);
        fragment.moneyTwo = Utils.findRequiredViewAsType(view, R.id.money_two, "field 'moneyTwo'", TextView.class);
        fragment.countTwo = Utils.findRequiredViewAsType(view, R.id.count_two, "field 'countTwo'", TextView.class);
        fragment.adoptLayout = Utils.findRequiredViewAsType(view, R.id.adopt_layout, "field 'adoptLayout'", LinearLayout.class);
        fragment.appropriationLayout = Utils.findRequiredViewAsType(view, R.id.appropriation_layout, "field 'appropriationLayout'", LinearLayout.class);
        fragment.moneyThree = Utils.findRequiredViewAsType(view, R.id.money_three, "field 'moneyThree'", TextView.class);
        fragment.countThree = Utils.findRequiredViewAsType(view, R.id.count_three, "field 'countThree'", TextView.class);
        fragment.presonAppropriationLayout = Utils.findRequiredViewAsType(view, R.id.preson_appropriation_layout, "field 'presonAppropriationLayout'", LinearLayout.class);
        fragment.loadEmptyLayout = Utils.findRequiredViewAsType(view, R.id.load_empty_layout, "field 'loadEmptyLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The fragment is copied to a local and this field is nulled before clearing, so a second
        // call finds null and throws instead of clearing again.
        ApprovalTab5Fragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;
        // Each field set in the constructor is cleared here in the same order, so the fragment no
        // longer holds any of the views after unbinding.
        fragment.checked = null;
        fragment.btnOption = null;
        fragment.moneyOne = null;
        fragment.countOne = null;
        fragment.moneyTwo = null;
        fragment.countTwo = null;
        fragment.adoptLayout = null;
        fragment.appropriationLayout = null;
        fragment.moneyThree = null;
        fragment.countThree = null;
        fragment.presonAppropriationLayout = null;
        fragment.loadEmptyLayout = null;
    }
}
