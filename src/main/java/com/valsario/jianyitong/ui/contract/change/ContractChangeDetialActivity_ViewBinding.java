/*
 * Binds the title view, the two tab headers, their containers and the ViewPager of
 * ContractChangeDetialActivity by id. Views are looked up under the given root, or under the
 * window's decor view when only the activity is passed. No listeners are attached, so unbind only
 * has to null the activity's fields, and it throws if called a second time.
 */
package com.valsario.jianyitong.ui.contract.change;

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

public class ContractChangeDetialActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ContractChangeDetialActivity activity;

    @UiThread
    public ContractChangeDetialActivity_ViewBinding(ContractChangeDetialActivity contractChangeDetialActivity) {
        this(contractChangeDetialActivity, contractChangeDetialActivity.getWindow().getDecorView());
    }

    @UiThread
    public ContractChangeDetialActivity_ViewBinding(ContractChangeDetialActivity contractChangeDetialActivity, View root) {
        super();
        this.activity = contractChangeDetialActivity;
        // Each lookup throws if the id is missing or belongs to another type, and the message
        // names the quoted field.
        contractChangeDetialActivity.mTitleView = Utils.findRequiredViewAsType(root, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        contractChangeDetialActivity.tabTitle1 = Utils.findRequiredViewAsType(root, R.id.tabTitle1, "field 'tabTitle1'", TextView.class);
        contractChangeDetialActivity.tab1 = Utils.findRequiredViewAsType(root, R.id.tab1, "field 'tab1'", RelativeLayout.class);
        contractChangeDetialActivity.tabTitle2 = Utils.findRequiredViewAsType(root, R.id.tabTitle2, "field 'tabTitle2'", TextView.class);
        contractChangeDetialActivity.tab2 = Utils.findRequiredViewAsType(root, R.id.tab2, "field 'tab2'", RelativeLayout.class);
        contractChangeDetialActivity.pageView = Utils.findRequiredViewAsType(root, R.id.page_view, "field 'pageView'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null activity means unbind has already run, so a repeat call throws instead of
        // clearing the fields twice.
        ContractChangeDetialActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // There are no kept views or listeners to release here. Clearing the activity reference
        // and the fields it holds is enough.
        this.activity = null;
        target.mTitleView = null;
        target.tabTitle1 = null;
        target.tab1 = null;
        target.tabTitle2 = null;
        target.tab2 = null;
        target.pageView = null;
    }
}
