/*
 * Wires the views of InConstructionSiteCheckActivity's layout into the activity's fields and sends
 * clicks on nine of them to its single onViewClicked(View) handler, which must tell the views
 * apart by the View it receives. The constructor looks up each id under a root view, casts it and
 * stores it in the activity. For clickable views it also keeps the raw View in a field of this
 * class, so unbind can later detach the listener. Each listener and unbind first ask PatchProxy
 * whether a replacement is registered and, if one is, run that instead of their own body.
 * Construct once after the layout is set, and unbind once when the bindings are no longer needed.
 */
package com.valsario.jianyitong.ui.laborSystem.labCompany;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.SelectImgGridView;
import com.valsario.jianyitong.view.TitleView;

public class InConstructionSiteCheckActivity_ViewBinding implements Unbinder {
    /**
     * Robust patch slot for this class; PatchProxy consults it to decide whether unbind runs its
     * own body or is redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity being bound; set in the constructor and cleared by unbind, which uses null here as
     * its already-unbound marker.
     */
    private InConstructionSiteCheckActivity target;
    /**
     * The raw views of the clickable widgets are held only so unbind can remove their listeners;
     * the activity's own typed fields are nulled separately.
     */
    private View closeView;
    private View contractYesView;
    private View contractNoView;
    private View peopleCardYesView;
    private View peopleCardNoView;
    private View certificateTrueView;
    private View certificateFalseView;
    private View certificateUncertainView;
    private View confirmView;

    @UiThread
    public InConstructionSiteCheckActivity_ViewBinding(InConstructionSiteCheckActivity target) {
        // Uses the window's decor view as the search root, so every id in the content layout is
        // reachable; setContentView must already have run, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InConstructionSiteCheckActivity_ViewBinding(final InConstructionSiteCheckActivity target, View source) {
        this.target = target;

        // The title view gets no listener, so it has no matching View field here, and unbind only
        // nulls the activity's field for it.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        View view;
        // The lookup throws IllegalStateException naming this description if the id is absent. A
        // layout change that drops the view therefore fails at bind time rather than later as a
        // null field.
        view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView, so changing the widget type in
        // XML also requires changing the activity field.
        target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
        closeView = view;
        // ButterKnife's debouncing listener drops taps that arrive before its re-enable step runs,
        // so a quick double tap does not fire onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void doClick(View v) {
                    // When a patch is registered, the patched code handles the click and the
                    // return skips the normal call; the same id appears in both PatchProxy calls
                    // and the two must stay matched.
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12961,
                            new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 12961,
                                new Class[]{View.class}, void.class);
                        return;
                    }
                    // All nine listeners funnel into this one method, so the activity has to tell
                    // them apart from v alone.
                    target.onViewClicked(v);
                }
            });
        view = Utils.findRequiredView(source, R.id.contractYes, "field 'contractYes' and method 'onViewClicked'");
        // The contract, people-card and certificate options are CheckedTextViews, but this class
        // sets no checked state on them; any toggling between options happens outside it.
        target.contractYes = Utils.castView(view, R.id.contractYes, "field 'contractYes'", CheckedTextView.class);
        contractYesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void doClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12962,
                            new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 12962,
                                new Class[]{View.class}, void.class);
                        return;
                    }
                    target.onViewClicked(v);
                }
            });
        view = Utils.findRequiredView(source, R.id.contractNo, "field 'contractNo' and method 'onViewClicked'");
        target.contractNo = Utils.castView(view, R.id.contractNo, "field 'contractNo'", CheckedTextView.class);
        contractNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void doClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12963,
                            new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 12963,
                                new Class[]{View.class}, void.class);
                        return;
                    }
                    target.onViewClicked(v);
                }
            });
        view = Utils.findRequiredView(source, R.id.peopleCardYes, "field 'peopleCardYes' and method 'onViewClicked'");
        target.peopleCardYes = Utils.castView(view, R.id.peopleCardYes, "field 'peopleCardYes'", CheckedTextView.class);
        peopleCardYesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void doClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12964,
                            new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 12964,
                                new Class[]{View.class}, void.class);
                        return;
                    }
                    target.onViewClicked(v);
                }
            });
        view = Utils.findRequiredView(source, R.id.peopleCardNo, "field 'peopleCardNo' and method 'onViewClicked'");
        target.peopleCardNo = Utils.castView(view, R.id.peopleCardNo, "field 'peopleCardNo'", CheckedTextView.class);
        peopleCardNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void doClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12965,
                            new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 12965,
                                new Class[]{View.class}, void.class);
                        return;
                    }
                    target.onViewClicked(v);
                }
            });
        view = Utils.findRequiredView(source, R.id.certificateTrue, "field 'certificateTrue' and method 'onViewClicked'");
        target.certificateTrue = Utils.castView(view, R.id.certificateTrue, "field 'certificateTrue'", CheckedTextView.class);
        certificateTrueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void doClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12966,
                            new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 12966,
                                new Class[]{View.class}, void.class);
                        return;
                    }
                    target.onViewClicked(v);
                }
            });
        view = Utils.findRequiredView(source, R.id.certificateFalse, "field 'certificateFalse' and method 'onViewClicked'");
        target.certificateFalse = Utils.castView(view, R.id.certificateFalse, "field 'certificateFalse'", CheckedTextView.class);
        certificateFalseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void doClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12967,
                            new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 12967,
                                new Class[]{View.class}, void.class);
                        return;
                    }
                    target.onViewClicked(v);
                }
            });
        view = Utils.findRequiredView(source, R.id.certificateUncertain, "field 'certificateUncertain' and method 'onViewClicked'");
        target.certificateUncertain = Utils.castView(view, R.id.certificateUncertain, "field 'certificateUncertain'", CheckedTextView.class);
        certificateUncertainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void doClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12968,
                            new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 12968,
                                new Class[]{View.class}, void.class);
                        return;
                    }
                    target.onViewClicked(v);
                }
            });
        // The image grid is bound without a click listener, so this class adds nothing to whatever
        // input handling SelectImgGridView has itself.
        target.mSelectImgGridView = Utils.findRequiredViewAsType(source, R.id.mSelectImgGridView, "field 'mSelectImgGridView'", SelectImgGridView.class);
        view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
        // Confirm is bound last. Its listener also goes to onViewClicked, so submitting shares an
        // entry point with the option taps.
        target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void doClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 12969,
                            new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 12969,
                                new Class[]{View.class}, void.class);
                        return;
                    }
                    target.onViewClicked(v);
                }
            });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The patch check comes before the cleared-state check, so a registered patch replaces all
        // of unbind, including that guard.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12960, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12960, null, void.class); return;
        }
        InConstructionSiteCheckActivity target = this.target;
        // A second unbind throws here, before any listener is touched. Every view field was set by
        // the constructor, so on the first call none of them is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as spent; the remaining steps then work on the
        // local copy.
        this.target = null;

        // Nulling the activity's fields means code that runs after unbind sees that the views are
        // gone, instead of reaching detached ones.
        target.mTitleView = null;
        target.close = null;
        target.contractYes = null;
        target.contractNo = null;
        target.peopleCardYes = null;
        target.peopleCardNo = null;
        target.certificateTrue = null;
        target.certificateFalse = null;
        target.certificateUncertain = null;
        target.mSelectImgGridView = null;
        target.confirm = null;

        // Removing each listener drops the view's reference to the anonymous listener, which
        // captures the activity and would otherwise keep it alive. The View fields are then
        // nulled, so this binding holds nothing either.
        closeView.setOnClickListener(null);
        closeView = null;
        contractYesView.setOnClickListener(null);
        contractYesView = null;
        contractNoView.setOnClickListener(null);
        contractNoView = null;
        peopleCardYesView.setOnClickListener(null);
        peopleCardYesView = null;
        peopleCardNoView.setOnClickListener(null);
        peopleCardNoView = null;
        certificateTrueView.setOnClickListener(null);
        certificateTrueView = null;
        certificateFalseView.setOnClickListener(null);
        certificateFalseView = null;
        certificateUncertainView.setOnClickListener(null);
        certificateUncertainView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
