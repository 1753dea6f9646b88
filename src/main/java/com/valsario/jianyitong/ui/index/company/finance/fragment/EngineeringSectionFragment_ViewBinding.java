/*
 * Fills the view fields of EngineeringSectionFragment from its inflated layout and sends clicks on
 * five of those views to the fragment's single onViewClicked method. The constructor does every
 * lookup at once against the source view. It also keeps the five clickable views so that unbind
 * can later detach their listeners. unbind may run only once: it clears the fragment's fields and
 * every listener, so that neither the fragment nor its old views stay reachable through this
 * binding.
 */
package com.valsario.jianyitong.ui.index.company.finance.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

public class EngineeringSectionFragment_ViewBinding implements Unbinder {

    /**
     * Static and shared by all instances. The click handlers and unbind consult it through
     * PatchProxy.isSupport before doing their own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The fragment being filled. unbind sets it to null, and that null is also the marker that the
     * bindings are already cleared.
     */
    private EngineeringSectionFragment target;

    /**
     * Only the five clickable views are kept. They are needed solely so that unbind can remove
     * their listeners; display-only views need no reference here.
     */
    private View waiteAppropriationView;
    private View waiteCollectMoneyView;
    private View companyCollectMoneyView;
    private View statisticsLayoutView;
    private View checkListLayoutView;

    @UiThread
    public EngineeringSectionFragment_ViewBinding(EngineeringSectionFragment target, View source) {
        this.target = target;

        // Clickable views take two steps. findRequiredView returns the plain View, which is needed
        // for the listener and the stored reference, and castView then types it for the fragment
        // field. The description string names both the field and the method, so a missing id
        // produces a readable error.
        View view;
        view = Utils.findRequiredView(source, R.id.waite_appropriation, "field 'waiteAppropriation' and method 'onViewClicked'");
        target.waiteAppropriation = Utils.castView(view, R.id.waite_appropriation, "field 'waiteAppropriation'", TextView.class);
        waiteAppropriationView = view;
        // ButterKnife's DebouncingOnClickListener filters out rapid repeat clicks before calling
        // doClick. This anonymous listener captures target, so the view holds on to the fragment
        // until unbind clears the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                // When the redirect accepts this call, it handles the click and the fragment is
                // not called. Otherwise the clicked view goes to onViewClicked, which must tell
                // the five sources apart by the view it receives.
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 6809, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 6809, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        // Same two-step binding and listener as above. Every clickable view ends in the same
        // onViewClicked, so the fragment must branch on the view's id.
        view = Utils.findRequiredView(source, R.id.waite_collect_money, "field 'waiteCollectMoney' and method 'onViewClicked'");
        target.waiteCollectMoney = Utils.castView(view, R.id.waite_collect_money, "field 'waiteCollectMoney'", TextView.class);
        waiteCollectMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 6810, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 6810, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.company_collect_money, "field 'companyCollectMoney' and method 'onViewClicked'");
        target.companyCollectMoney = Utils.castView(view, R.id.company_collect_money, "field 'companyCollectMoney'", TextView.class);
        companyCollectMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 6811, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 6811, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        // Display-only views are bound in one step with findRequiredViewAsType. They get no
        // listener, so nothing is stored here for them.
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        target.imgStatistics = Utils.findRequiredViewAsType(source, R.id.imgStatistics, "field 'imgStatistics'", ImageView.class);
        target.tvStatistics = Utils.findRequiredViewAsType(source, R.id.tvStatistics, "field 'tvStatistics'", TextView.class);
        // The statistics row is bound as a LinearLayout, which means the whole row is the click
        // target and not only its icon or label.
        view = Utils.findRequiredView(source, R.id.statisticsLayout, "field 'statisticsLayout' and method 'onViewClicked'");
        target.statisticsLayout = Utils.castView(view, R.id.statisticsLayout, "field 'statisticsLayout'", LinearLayout.class);
        statisticsLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 6812, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 6812, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        target.imgCheckList = Utils.findRequiredViewAsType(source, R.id.imgCheckList, "field 'imgCheckList'", ImageView.class);
        target.tvCheckList = Utils.findRequiredViewAsType(source, R.id.tvCheckList, "field 'tvCheckList'", TextView.class);
        // The check-list row follows the same pattern as the statistics row, with the listener on
        // the containing LinearLayout.
        view = Utils.findRequiredView(source, R.id.checkListLayout, "field 'checkListLayout' and method 'onViewClicked'");
        target.checkListLayout = Utils.castView(view, R.id.checkListLayout, "field 'checkListLayout'", LinearLayout.class);
        checkListLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 6813, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 6813, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        target.tvPrivilege = Utils.findRequiredViewAsType(source, R.id.tvPrivilege, "field 'tvPrivilege'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When the redirect accepts this call, none of the clearing below runs, and target stays
        // set.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6808, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6808, null, Void.TYPE);
            return;
        }
        EngineeringSectionFragment target = this.target;
        // Copying target to a local and then nulling the field makes a second unbind throw. For
        // example, calling unbind twice after the view is destroyed raises IllegalStateException
        // instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field stops the fragment from holding views of a hierarchy that is being
        // torn down.
        target.waiteAppropriation = null;
        target.waiteCollectMoney = null;
        target.companyCollectMoney = null;
        target.frameLayout = null;
        target.imgStatistics = null;
        target.tvStatistics = null;
        target.statisticsLayout = null;
        target.imgCheckList = null;
        target.tvCheckList = null;
        target.checkListLayout = null;
        target.tvPrivilege = null;

        // Removing each listener drops the anonymous listener that captured target. The stored
        // view is then nulled, so this binding releases it as well.
        waiteAppropriationView.setOnClickListener(null);
        waiteAppropriationView = null;
        waiteCollectMoneyView.setOnClickListener(null);
        waiteCollectMoneyView = null;
        companyCollectMoneyView.setOnClickListener(null);
        companyCollectMoneyView = null;
        statisticsLayoutView.setOnClickListener(null);
        statisticsLayoutView = null;
        checkListLayoutView.setOnClickListener(null);
        checkListLayoutView = null;
    }
}
