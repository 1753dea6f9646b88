/*
 * Wires the views of GuaranteeMoneyApproveListActivity's layout into the activity's fields and
 * sends taps on the three tab containers to its onViewClicked. The constructor finds each view by
 * id under a root view and stores it on the target. For each tab it also keeps the view here and
 * installs a debouncing click listener. unbind later reverses all of this: it nulls the target's
 * view fields, removes the three listeners and drops its own references. It may run only once per
 * binding.
 */
package com.valsario.jianyitong.ui.index.company.guarantee;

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
import com.valsario.jianyitong.view.TitleViewFormSearch;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GuaranteeMoneyApproveListActivity_ViewBinding implements Unbinder {
    /**
     * Every PatchProxy.isSupport check in this class reads this field. When such a check reports
     * the call as handled, PatchProxy.accessDispatchVoid runs and the rest of the method body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private GuaranteeMoneyApproveListActivity target;
    /**
     * Held only so unbind can detach the click listeners; the matching fields on the target are
     * cleared separately.
     */
    private View tab1View;
    private View tab2View;
    private View tab3View;

    @UiThread
    public GuaranteeMoneyApproveListActivity_ViewBinding(GuaranteeMoneyApproveListActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuaranteeMoneyApproveListActivity_ViewBinding(final GuaranteeMoneyApproveListActivity target, View source) {
        this.target = target;
        // Each required lookup throws, naming the quoted field, if the id is missing under source
        // or the view has another type, so the layout and these fields must stay in step.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleViewFormSearch.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.tabTitle1 = Utils.findRequiredViewAsType(source, R.id.tabTitle1, "field 'tabTitle1'", TextView.class);
        target.tabCount1 = Utils.findRequiredViewAsType(source, R.id.tabCount1, "field 'tabCount1'", TextView.class);
        // Looked up untyped first because the same view gets both the field and a click listener;
        // the description names both uses so a missing view reports them both.
        View tab1ClickView = Utils.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'onViewClicked'");
        target.tab1 = Utils.castView(tab1ClickView, R.id.tab1, "field 'tab1'", RelativeLayout.class);
        this.tab1View = tab1ClickView;
        // ButterKnife's debouncing listener ignores further clicks until a re-enable posted to the
        // main thread has run, so a quick double tap does not call onViewClicked twice.
        tab1ClickView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6968, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6968, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // All three tabs call the same method with the clicked view, so onViewClicked has
                // to tell the tabs apart from that view.
                target.onViewClicked(view);
            }
        });
        target.tabTitle2 = Utils.findRequiredViewAsType(source, R.id.tabTitle2, "field 'tabTitle2'", TextView.class);
        target.tabCount2 = Utils.findRequiredViewAsType(source, R.id.tabCount2, "field 'tabCount2'", TextView.class);
        View tab2ClickView = Utils.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'onViewClicked'");
        target.tab2 = Utils.castView(tab2ClickView, R.id.tab2, "field 'tab2'", RelativeLayout.class);
        this.tab2View = tab2ClickView;
        tab2ClickView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6969, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6969, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(view);
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tabTitle3 = Utils.findRequiredViewAsType(source, R.id.tabTitle3, "field 'tabTitle3'", TextView.class);
        target.tabCount3 = Utils.findRequiredViewAsType(source, R.id.tabCount3, "field 'tabCount3'", TextView.class);
        View tab3ClickView = Utils.findRequiredView(source, R.id.tab3, "field 'tab3' and method 'onViewClicked'");
        target.tab3 = Utils.castView(tab3ClickView, R.id.tab3, "field 'tab3'", RelativeLayout.class);
        this.tab3View = tab3ClickView;
        tab3ClickView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6970, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6970, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6967, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6967, null, Void.TYPE);
            return;
        }
        GuaranteeMoneyApproveListActivity target = this.target;
        if (target != null) {
            // Clearing target first makes a second unbind find null and reach the throw, so each
            // binding is unbound at most once.
            this.target = null;
            target.titleView = null;
            target.magicIndicator = null;
            target.tabTitle1 = null;
            target.tabCount1 = null;
            target.tab1 = null;
            target.tabTitle2 = null;
            target.tabCount2 = null;
            target.tab2 = null;
            target.viewPager = null;
            target.tabTitle3 = null;
            target.tabCount3 = null;
            target.tab3 = null;
            // Removing the listener matters because each anonymous listener holds the activity
            // through the captured target, so the view would otherwise keep the activity
            // reachable.
            this.tab1View.setOnClickListener(null);
            this.tab1View = null;
            this.tab2View.setOnClickListener(null);
            this.tab2View = null;
            this.tab3View.setOnClickListener(null);
            this.tab3View = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
