/*
 * Connects an IssueMaterialsListActivity to its inflated layout. The constructor looks up the
 * title bar, indicator, pager and three tab rows with their title and count labels, and stores
 * them in the activity's fields. It also hooks the three tab titles to the activity's
 * onViewClicked through debounced listeners. unbind reverses this by nulling every field and
 * detaching the listeners, and it may run only once per binding. Both must be called on the UI
 * thread, and unbind only after the constructor.
 */
package com.valsario.jianyitong.ui.index.document.materials.issue;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IssueMaterialsListActivity_ViewBinding implements Unbinder {
    /**
     * Patch redirect consulted by the PatchProxy checks at the top of unbind and each click
     * handler.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose fields are filled; cleared in unbind, so a null here marks the binding as
     * already released.
     */
    private IssueMaterialsListActivity target;
    /**
     * Kept only so unbind can remove the click listener from the first tab title; the next two
     * fields do the same for tabs two and three.
     */
    private View tabTitle1View;
    private View tabTitle2View;
    private View tabTitle3View;

    /**
     * Convenience constructor that searches the activity's whole window, using the decor view as
     * the root for every lookup.
     */
    @UiThread
    public IssueMaterialsListActivity_ViewBinding(IssueMaterialsListActivity issueMaterialsListActivity) {
        this(issueMaterialsListActivity, issueMaterialsListActivity.getWindow().getDecorView());
    }

    /**
     * Clears every bound view in the activity and strips the three click listeners, so the views
     * no longer reach back to the activity. A second call finds target null and throws
     * IllegalStateException rather than doing nothing.
     */
    @Override
    @CallSuper
    public void unbind() {
        // When PatchProxy reports a patch for this method it runs that instead, and the normal
        // body is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9787, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9787, null, Void.TYPE);
            return;
        }
        IssueMaterialsListActivity issueMaterialsListActivity = this.target;
        if (issueMaterialsListActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields so the guard above catches any repeated call.
        this.target = null;
        issueMaterialsListActivity.mTitleView = null;
        issueMaterialsListActivity.magicIndicator = null;
        issueMaterialsListActivity.mViewPager = null;
        issueMaterialsListActivity.tabTitle1 = null;
        issueMaterialsListActivity.tabCount1 = null;
        issueMaterialsListActivity.tab1 = null;
        issueMaterialsListActivity.tabTitle2 = null;
        issueMaterialsListActivity.tabCount2 = null;
        issueMaterialsListActivity.tab2 = null;
        issueMaterialsListActivity.tabTitle3 = null;
        issueMaterialsListActivity.tab3 = null;
        issueMaterialsListActivity.tabCount3 = null;
        // Listeners are removed through the views saved in the constructor, because the activity's
        // tabTitle fields were already nulled above.
        this.tabTitle1View.setOnClickListener(null);
        this.tabTitle1View = null;
        this.tabTitle2View.setOnClickListener(null);
        this.tabTitle2View = null;
        this.tabTitle3View.setOnClickListener(null);
        this.tabTitle3View = null;
    }

    /**
     * Main constructor. Each Utils lookup throws if the id is missing from the layout or the view
     * has the wrong type. A layout that drops one of these ids therefore fails here at bind time
     * rather than later with a null field.
     */
    @UiThread
    public IssueMaterialsListActivity_ViewBinding(final IssueMaterialsListActivity issueMaterialsListActivity, View view) {
        this.target = issueMaterialsListActivity;
        issueMaterialsListActivity.mTitleView = Utils.findRequiredViewAsType(view, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        issueMaterialsListActivity.magicIndicator = Utils.findRequiredViewAsType(view, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        issueMaterialsListActivity.mViewPager = Utils.findRequiredViewAsType(view, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        // The tab title is fetched once as a plain View and then cast, so the same object both
        // fills tabTitle1 and receives the click listener; the description string names both uses
        // for the error message.
        View view1 = Utils.findRequiredView(view, R.id.tabTitle1, "field 'tabTitle1' and method 'onViewClicked'");
        issueMaterialsListActivity.tabTitle1 = Utils.castView(view1, R.id.tabTitle1, "field 'tabTitle1'", TextView.class);
        this.tabTitle1View = view1;
        // Debounced so repeated taps in quick succession reach onViewClicked once. All three tabs
        // share that one activity method, which must tell them apart by the view it receives.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 9788, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 9788, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Passes the clicked view itself, so the activity receives the tabTitle1 view
                // here.
                issueMaterialsListActivity.onViewClicked(view);
            }
        });
        issueMaterialsListActivity.tabCount1 = Utils.findRequiredViewAsType(view, R.id.tabCount1, "field 'tabCount1'", TextView.class);
        issueMaterialsListActivity.tab1 = Utils.findRequiredViewAsType(view, R.id.tab1, "field 'tab1'", RelativeLayout.class);
        // Second tab follows the same fetch, cast, save and listen steps as the first.
        View view2 = Utils.findRequiredView(view, R.id.tabTitle2, "field 'tabTitle2' and method 'onViewClicked'");
        issueMaterialsListActivity.tabTitle2 = Utils.castView(view2, R.id.tabTitle2, "field 'tabTitle2'", TextView.class);
        this.tabTitle2View = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 9789, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 9789, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                issueMaterialsListActivity.onViewClicked(view);
            }
        });
        issueMaterialsListActivity.tabCount2 = Utils.findRequiredViewAsType(view, R.id.tabCount2, "field 'tabCount2'", TextView.class);
        issueMaterialsListActivity.tab2 = Utils.findRequiredViewAsType(view, R.id.tab2, "field 'tab2'", RelativeLayout.class);
        // Third tab, same steps. Its row and count label are looked up afterwards in the reverse
        // order of the other tabs, which changes nothing since each lookup is independent.
        View view3 = Utils.findRequiredView(view, R.id.tabTitle3, "field 'tabTitle3' and method 'onViewClicked'");
        issueMaterialsListActivity.tabTitle3 = Utils.castView(view3, R.id.tabTitle3, "field 'tabTitle3'", TextView.class);
        this.tabTitle3View = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 9790, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 9790, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                issueMaterialsListActivity.onViewClicked(view);
            }
        });
        issueMaterialsListActivity.tab3 = Utils.findRequiredViewAsType(view, R.id.tab3, "field 'tab3'", RelativeLayout.class);
        issueMaterialsListActivity.tabCount3 = Utils.findRequiredViewAsType(view, R.id.tabCount3, "field 'tabCount3'", TextView.class);
    }
}
