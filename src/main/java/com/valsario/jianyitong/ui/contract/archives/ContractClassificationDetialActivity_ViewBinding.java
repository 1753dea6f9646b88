/*
 * Binds the six views of ContractClassificationDetialActivity to its fields when ButterKnife binds
 * the activity, and nulls them on unbind. Lookups run against the window decor view or against a
 * root view passed in, and a second unbind throws.
 */
package com.valsario.jianyitong.ui.contract.archives;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class ContractClassificationDetialActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ContractClassificationDetialActivity target;

    @UiThread
    public ContractClassificationDetialActivity_ViewBinding(ContractClassificationDetialActivity contractClassificationDetialActivity) {
        // Uses the decor view as the root, so setContentView must have run before this constructor
        // or the required lookups fail.
        this(contractClassificationDetialActivity, contractClassificationDetialActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        ContractClassificationDetialActivity contractClassificationDetialActivity = this.target;
        // target is cleared before the fields, so any later unbind call takes the throwing branch.
        if (contractClassificationDetialActivity != null) {
            this.target = null;
            contractClassificationDetialActivity.mTitleView = null;
            contractClassificationDetialActivity.tabTitle1 = null;
            contractClassificationDetialActivity.tab1 = null;
            contractClassificationDetialActivity.tabTitle2 = null;
            contractClassificationDetialActivity.tab2 = null;
            contractClassificationDetialActivity.pageView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public ContractClassificationDetialActivity_ViewBinding(ContractClassificationDetialActivity contractClassificationDetialActivity, View view) {
        this.target = contractClassificationDetialActivity;
        // Every view here is required: a missing id, or a view of another class, throws an error
        // naming the field from the quoted text. tab1 and tab2 are bound alongside their title
        // TextViews.
        contractClassificationDetialActivity.mTitleView = Utils.findRequiredViewAsType(view, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        contractClassificationDetialActivity.tabTitle1 = Utils.findRequiredViewAsType(view, R.id.tabTitle1, "field 'tabTitle1'", TextView.class);
        contractClassificationDetialActivity.tab1 = Utils.findRequiredViewAsType(view, R.id.tab1, "field 'tab1'", RelativeLayout.class);
        contractClassificationDetialActivity.tabTitle2 = Utils.findRequiredViewAsType(view, R.id.tabTitle2, "field 'tabTitle2'", TextView.class);
        contractClassificationDetialActivity.tab2 = Utils.findRequiredViewAsType(view, R.id.tab2, "field 'tab2'", RelativeLayout.class);
        // The activity's setupPager dereferences pageView, so this lookup must succeed for
        // onCreate to finish.
        contractClassificationDetialActivity.pageView = Utils.findRequiredViewAsType(view, R.id.page_view, "field 'pageView'", ViewPager.class);
    }
}
