/*
 * Wires AdminHomePageFragment's views from an inflated layout root and routes taps to its
 * onViewClicked. The constructor looks up each required view by ID and stores it in the fragment's
 * field. For the left image button and the six RelativeLayout containers it also keeps a private
 * reference and installs a DebouncingOnClickListener. All seven listeners forward the clicked view
 * to the same onViewClicked, so the fragment tells them apart by the view it receives. unbind must
 * run once after construction: it clears the fragment's fields, detaches every listener and drops
 * the private references, and a second call throws.
 */
package com.valsario.jianyitong.administration.homepage;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.administration.mybase.CusConvenientBanner;
import com.valsario.jianyitong.view.CircleImageView;

/**
 * Holds the fragment until unbind. changeQuickRedirect is the patch slot that PatchProxy checks at
 * the top of unbind.
 */
public class AdminHomePageFragment_ViewBinding implements Unbinder {public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind, which uses null here to detect a repeated call.
     */
    private AdminHomePageFragment target;

    /**
     * Private copies of the clickable views, kept so unbind can still remove their listeners after
     * the fragment's own fields have been nulled.
     */
    private View imageBtnLeftView;
    private View rlApprovalContainerView;
    private View rlProjectContainerView;
    private View rlQueryInfoContainerView;
    private View rlNewsInfoContainerView;
    private View rlTenderContainerView;
    private View rlAboutContainerView;

    /**
     * Must run on the UI thread. Every lookup goes through Utils.findRequiredView, so a layout
     * missing any of these IDs fails here instead of leaving a null field. The description string
     * names the field and method for that failure message. In each block the view is cast and
     * stored before its listener is attached.
     */
    @UiThread
    public AdminHomePageFragment_ViewBinding(final AdminHomePageFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imageBtnLeft, "field 'imageBtnLeft' and method 'onViewClicked'");
        target.imageBtnLeft = Utils.castView(view, R.id.imageBtnLeft, "field 'imageBtnLeft'", CircleImageView.class);
        imageBtnLeftView = view;
        // The listener is debounced, then calls the captured target, so clicks reach the fragment
        // given to this constructor.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View clicked) {
                // Patch guard: when PatchProxy.isSupport reports a replacement for this method,
                // accessDispatchVoid runs instead, and the return skips the forward to
                // onViewClicked. Each listener below and unbind open with the same guard under a
                // different method number.
                if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 1264, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{clicked}, this, changeQuickRedirect, false, 1264, new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(clicked);
            }
        });

        // The banner only gets a typed lookup. It has no click handler and no private copy, so
        // unbind just nulls the fragment field.
        target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", CusConvenientBanner.class);

        // Same pattern as the left button: find the view, cast it to RelativeLayout, keep a copy,
        // and forward clicks to onViewClicked. The containers below repeat this with their own
        // IDs.
        view = Utils.findRequiredView(source, R.id.rl_approval_container, "field 'rlApprovalContainer' and method 'onViewClicked'");
        target.rlApprovalContainer = Utils.castView(view, R.id.rl_approval_container, "field 'rlApprovalContainer'", RelativeLayout.class);
        rlApprovalContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View clicked) {
                if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 1265, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{clicked}, this, changeQuickRedirect, false, 1265, new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_project_container, "field 'rlProjectContainer' and method 'onViewClicked'");
        target.rlProjectContainer = Utils.castView(view, R.id.rl_project_container, "field 'rlProjectContainer'", RelativeLayout.class);
        rlProjectContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View clicked) {
                if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 1266, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{clicked}, this, changeQuickRedirect, false, 1266, new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_query_info_container, "field 'rlQueryInfoContainer' and method 'onViewClicked'");
        target.rlQueryInfoContainer = Utils.castView(view, R.id.rl_query_info_container, "field 'rlQueryInfoContainer'", RelativeLayout.class);
        rlQueryInfoContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View clicked) {
                if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 1267, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{clicked}, this, changeQuickRedirect, false, 1267, new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_news_info_container, "field 'rlNewsInfoContainer' and method 'onViewClicked'");
        target.rlNewsInfoContainer = Utils.castView(view, R.id.rl_news_info_container, "field 'rlNewsInfoContainer'", RelativeLayout.class);
        rlNewsInfoContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View clicked) {
                if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 1268, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{clicked}, this, changeQuickRedirect, false, 1268, new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_tender_container, "field 'rlTenderContainer' and method 'onViewClicked'");
        target.rlTenderContainer = Utils.castView(view, R.id.rl_tender_container, "field 'rlTenderContainer'", RelativeLayout.class);
        rlTenderContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View clicked) {
                if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 1269, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{clicked}, this, changeQuickRedirect, false, 1269, new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_about_container, "field 'rlAboutContainer' and method 'onViewClicked'");
        target.rlAboutContainer = Utils.castView(view, R.id.rl_about_container, "field 'rlAboutContainer'", RelativeLayout.class);
        rlAboutContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View clicked) {
                if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 1270, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{clicked}, this, changeQuickRedirect, false, 1270, new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Patch guard, as in the click listeners. When it dispatches, nothing below is cleared.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1263, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1263, null, void.class);
            return;
        }
        AdminHomePageFragment target = this.target;
        // target doubles as a bound/unbound flag: a second unbind finds null and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's fields are nulled first so the fragment no longer holds these views.
        target.imageBtnLeft = null;
        target.convenientBanner = null;
        target.rlApprovalContainer = null;
        target.rlProjectContainer = null;
        target.rlQueryInfoContainer = null;
        target.rlNewsInfoContainer = null;
        target.rlTenderContainer = null;
        target.rlAboutContainer = null;

        // Each listener is removed before its reference is dropped. Without the private copies
        // these views could not be reached here, because the fragment fields were already cleared
        // above.
        imageBtnLeftView.setOnClickListener(null);
        imageBtnLeftView = null;
        rlApprovalContainerView.setOnClickListener(null);
        rlApprovalContainerView = null;
        rlProjectContainerView.setOnClickListener(null);
        rlProjectContainerView = null;
        rlQueryInfoContainerView.setOnClickListener(null);
        rlQueryInfoContainerView = null;
        rlNewsInfoContainerView.setOnClickListener(null);
        rlNewsInfoContainerView = null;
        rlTenderContainerView.setOnClickListener(null);
        rlTenderContainerView = null;
        rlAboutContainerView.setOnClickListener(null);
        rlAboutContainerView = null;
    }
}
