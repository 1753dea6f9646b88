/*
 * Attaches the views of the rectification submission screen to fields of
 * NewSubmitRectificationActivity and routes taps on eight of them to the activity's single
 * onViewClicked method. The constructor walks the layout once, storing each found view into the
 * activity; for clickable views it also keeps a private reference and installs a debouncing
 * listener. unbind reverses this: it nulls every activity field, detaches each listener through
 * the kept references and drops the target, so it may run only once per binding. Every listener
 * and unbind first ask the Robust PatchProxy whether a patch replaces their body, and run the
 * shown code only when none does.
 */
package com.valsario.jianyitong.ui.index.document.newSafeCheck;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.SelectImgGridView;

/**
 * Holds the activity and its clickable views between construction and unbind; both the
 * constructors and unbind are meant for the UI thread.
 */
public class NewSubmitRectificationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses a null value here to detect a repeated
     * call.
     */
    private NewSubmitRectificationActivity target;

    /**
     * Views that got a click listener, kept so unbind can clear each listener; without them the
     * views would keep listeners that capture the activity.
     */
    private View btnBackView;
    private View rectifyMeasureView;
    private View rectifyDateView;
    private View rectifyReviewerView;
    private View addInformStaffView;
    private View tvPackUpView;
    private View txtSubmitView;
    private View llRelativeDescriptionView;

    /**
     * Binds against the window's decor view, so it must run after the activity has set its content
     * view, otherwise the required lookups below find nothing and throw.
     */
    @UiThread
    public NewSubmitRectificationActivity_ViewBinding(NewSubmitRectificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in layout order; a view that findRequiredView cannot find throws before later
     * fields are set, leaving the activity partly bound.
     */
    @UiThread
    public NewSubmitRectificationActivity_ViewBinding(final NewSubmitRectificationActivity target, View source) {
        this.target = target;

        target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
        // Reused for each clickable view: it carries the found view from the lookup to the cast,
        // the kept reference and the listener.
        View view;
        // The description names both the field and the handler, so a lookup error points at what
        // the activity expects.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        // castView checks the found view against ImageView and fails with the field name if the
        // layout holds another type under this id.
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        btnBackView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one from any such
        // listener is still pending, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // Static slot per listener class read by PatchProxy; while it stays null, isSupport
            // reports no patch and doClick falls through to the activity.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // When a patch is installed, the call goes to it and the activity is not called;
                // each listener passes its own number, 11399 through 11406, and the same number to
                // both calls.
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 11399, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 11399, new Class[]{View.class}, Void.TYPE);
                } else {
                    // All eight listeners call the same method with the tapped view, so
                    // onViewClicked has to tell them apart, for example by the view's id.
                    target.onViewClicked(v);
                }
            }
        });
        target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
        // line and viewLine are taken as plain View with no cast, so any view type in the layout
        // is accepted for them.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapsingToobar = Utils.findRequiredViewAsType(source, R.id.collapsing_toobar, "field 'collapsingToobar'", CollapsingToolbarLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.center_appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
        view = Utils.findRequiredView(source, R.id.rectify_measure, "field 'rectifyMeasure' and method 'onViewClicked'");
        target.rectifyMeasure = Utils.castView(view, R.id.rectify_measure, "field 'rectifyMeasure'", TextView.class);
        rectifyMeasureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 11400, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 11400, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.rectify_date, "field 'rectifyDate' and method 'onViewClicked'");
        target.rectifyDate = Utils.castView(view, R.id.rectify_date, "field 'rectifyDate'", TextView.class);
        rectifyDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 11401, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 11401, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.rectify_reviewer, "field 'rectifyReviewer' and method 'onViewClicked'");
        target.rectifyReviewer = Utils.castView(view, R.id.rectify_reviewer, "field 'rectifyReviewer'", TextView.class);
        rectifyReviewerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 11402, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 11402, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
        // The list itself gets no listener; taps are handled on the addInformStaff view bound next
        // to it.
        target.informStaffList = Utils.findRequiredViewAsType(source, R.id.inform_staff_list, "field 'informStaffList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.add_inform_staff, "field 'addInformStaff' and method 'onViewClicked'");
        target.addInformStaff = Utils.castView(view, R.id.add_inform_staff, "field 'addInformStaff'", TextView.class);
        addInformStaffView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 11403, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 11403, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pack_up, "field 'tvPackUp' and method 'onViewClicked'");
        target.tvPackUp = Utils.castView(view, R.id.tv_pack_up, "field 'tvPackUp'", TextView.class);
        tvPackUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 11404, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 11404, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
        target.nScrollView = Utils.findRequiredViewAsType(source, R.id.n_scroll_view, "field 'nScrollView'", NestedScrollView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        target.listLayout = Utils.findRequiredViewAsType(source, R.id.listLayout, "field 'listLayout'", LinearLayout.class);
        target.llIsPackUp = Utils.findRequiredViewAsType(source, R.id.ll_is_pack_up, "field 'llIsPackUp'", LinearLayout.class);
        target.select_accessory = Utils.findRequiredViewAsType(source, R.id.select_accessory, "field 'select_accessory'", SelectImgGridView.class);
        view = Utils.findRequiredView(source, R.id.txt_submit, "field 'txt_submit' and method 'onViewClicked'");
        target.txt_submit = Utils.castView(view, R.id.txt_submit, "field 'txt_submit'", TextView.class);
        txtSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 11405, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 11405, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
        target.txt_username = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txt_username'", TextView.class);
        // The six history rows are bound one by one into separate fields, and unbind clears them
        // in the same order.
        target.checkHistor1 = Utils.findRequiredViewAsType(source, R.id.check_histor_1, "field 'checkHistor1'", TextView.class);
        target.checkHistor2 = Utils.findRequiredViewAsType(source, R.id.check_histor_2, "field 'checkHistor2'", TextView.class);
        target.checkHistor3 = Utils.findRequiredViewAsType(source, R.id.check_histor_3, "field 'checkHistor3'", TextView.class);
        target.checkHistor4 = Utils.findRequiredViewAsType(source, R.id.check_histor_4, "field 'checkHistor4'", TextView.class);
        target.checkHistor5 = Utils.findRequiredViewAsType(source, R.id.check_histor_5, "field 'checkHistor5'", TextView.class);
        target.checkHistor6 = Utils.findRequiredViewAsType(source, R.id.check_histor_6, "field 'checkHistor6'", TextView.class);
        // The whole LinearLayout row is the click target here, not a single text view inside it.
        view = Utils.findRequiredView(source, R.id.ll_relative_description, "field 'llRelativeDescription' and method 'onViewClicked'");
        target.llRelativeDescription = Utils.castView(view, R.id.ll_relative_description, "field 'llRelativeDescription'", LinearLayout.class);
        llRelativeDescriptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 11406, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 11406, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
    }

    /**
     * Robust slot for unbind itself, separate from the slots each listener class declares.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    @CallSuper
    public void unbind() {
        // When patched, the patch runs and returns early, so none of the clearing below happens in
        // this body.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11398, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11398, null, void.class);
            return;
        }
        // Copying to a local and clearing this.target before anything else makes a second call
        // throw at once instead of nulling fields again.
        NewSubmitRectificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields releases the views; activity code touching them after
        // unbind will see null.
        target.title2 = null;
        target.btnBack = null;
        target.title1 = null;
        target.line = null;
        target.toolbar = null;
        target.collapsingToobar = null;
        target.appBarLayout = null;
        target.rectifyMeasure = null;
        target.rectifyDate = null;
        target.rectifyReviewer = null;
        target.informStaffList = null;
        target.addInformStaff = null;
        target.tvPackUp = null;
        target.nScrollView = null;
        target.viewLine = null;
        target.listLayout = null;
        target.llIsPackUp = null;
        target.select_accessory = null;
        target.txt_submit = null;
        target.txt_username = null;
        target.checkHistor1 = null;
        target.checkHistor2 = null;
        target.checkHistor3 = null;
        target.checkHistor4 = null;
        target.checkHistor5 = null;
        target.checkHistor6 = null;
        target.llRelativeDescription = null;

        // Each listener is removed before its kept reference is dropped; swapping these two steps
        // would lose the reference and leave the listener installed. All eight references are
        // non-null here, because the constructor sets every one or throws.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        rectifyMeasureView.setOnClickListener(null);
        rectifyMeasureView = null;
        rectifyDateView.setOnClickListener(null);
        rectifyDateView = null;
        rectifyReviewerView.setOnClickListener(null);
        rectifyReviewerView = null;
        addInformStaffView.setOnClickListener(null);
        addInformStaffView = null;
        tvPackUpView.setOnClickListener(null);
        tvPackUpView = null;
        txtSubmitView.setOnClickListener(null);
        txtSubmitView = null;
        llRelativeDescriptionView.setOnClickListener(null);
        llRelativeDescriptionView = null;
    }
}
