/*
 * Binds NewSafeCheckDetailsActivity's layout views to that activity's fields, sends clicks on
 * eight of them to its onViewClicked method, and undoes all of this in unbind. The two-argument
 * constructor finds each id under a root view and casts it to the field's type. For each clickable
 * view it also keeps the view in a private field, so unbind can later detach that view's listener.
 * The one-argument constructor simply uses the window's decor view as the root. The binding holds
 * the activity in target from construction until unbind, and a second unbind call throws.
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
 * Implements Unbinder so whoever holds this object can release the activity's view references and
 * click listeners with one unbind call.
 */
public class NewSafeCheckDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Robust hot-patch hook. Each PatchProxy.isSupport check in this class consults it to decide
     * whether a replacement implementation takes over the method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity being bound. Set to null in unbind, which is how unbind detects that it is being
     * called a second time.
     */
    private NewSafeCheckDetailsActivity target;
    /**
     * These eight fields hold the only clickable views, so unbind can clear their listeners. The
     * activity's own fields point to the same views but are nulled separately.
     */
    private View btnBackView;
    private View examineView;
    private View remarkAndFileView;
    private View deleteToastView;
    private View submitRectificationView;
    private View noPassView;
    private View passView;
    /**
     * Each saved view gets a matching setOnClickListener(null) in unbind. A new clickable binding
     * needs both a field here and that cleanup line.
     */
    private View rectifyMeasureView;

    @UiThread
    public NewSafeCheckDetailsActivity_ViewBinding(NewSafeCheckDetailsActivity activity) {
        // Searches the whole window for every id below, so it must run after the activity's
        // content is set. Before that, the first required lookup throws.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public NewSafeCheckDetailsActivity_ViewBinding(final NewSafeCheckDetailsActivity activity, View view) {
        // Remembered for unbind, which clears every field assigned in this constructor.
        this.target = activity;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is absent or the view has another class. A layout change that drops or retypes a view
        // therefore fails here, at bind time, instead of later.
        activity.title2 = Utils.findRequiredViewAsType(view, R.id.title2, "field 'title2'", TextView.class);
        // Clickable views are first found as plain View, then cast for the field, so the field and
        // the listener share one instance. The quoted text names both the field and the method for
        // the error message.
        View view2 = Utils.findRequiredView(view, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        activity.btnBack = Utils.castView(view2, R.id.btn_back, "field 'btnBack'", ImageView.class);
        // Saved so unbind can detach the listener from this exact view.
        btnBackView = view2;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled. A fast double tap therefore reaches onViewClicked once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                // If a patch is registered for this method, PatchProxy runs it instead and
                // onViewClicked is skipped. The number identifies this listener's method and
                // differs in each listener below.
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 11369, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 11369, new Class[]{View.class}, Void.TYPE);
                } else {
                    // The handler receives the clicked view itself. One method can serve all eight
                    // clickable views by checking which view or id it got.
                    activity.onViewClicked(view);
                }
            }
        });
        activity.title1 = Utils.findRequiredViewAsType(view, R.id.title1, "field 'title1'", TextView.class);
        // Bound as a plain View with no cast, so any view class with this id is accepted.
        activity.line = Utils.findRequiredView(view, R.id.line, "field 'line'");
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.collapsingToobar = Utils.findRequiredViewAsType(view, R.id.collapsing_toobar, "field 'collapsingToobar'", CollapsingToolbarLayout.class);
        activity.appBarLayout = Utils.findRequiredViewAsType(view, R.id.center_appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
        activity.label = Utils.findRequiredViewAsType(view, R.id.label, "field 'label'", TextView.class);
        activity.labelContent = Utils.findRequiredViewAsType(view, R.id.labelContent, "field 'labelContent'", TextView.class);
        // Same three steps as the back button: cast into the field, save the view for unbind,
        // attach a debounced click into onViewClicked.
        View view3 = Utils.findRequiredView(view, R.id.examine, "field 'examine' and method 'onViewClicked'");
        activity.examine = Utils.castView(view3, R.id.examine, "field 'examine'", TextView.class);
        examineView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 11370, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 11370, new Class[]{View.class}, Void.TYPE);
                } else {
                    activity.onViewClicked(view);
                }
            }
        });
        activity.consequence = Utils.findRequiredViewAsType(view, R.id.consequence, "field 'consequence'", TextView.class);
        // Bound as a clickable LinearLayout, so a tap anywhere inside the row reaches
        // onViewClicked, not only a tap on a child text.
        View view4 = Utils.findRequiredView(view, R.id.remarkAndFile, "field 'remarkAndFile' and method 'onViewClicked'");
        activity.remarkAndFile = Utils.castView(view4, R.id.remarkAndFile, "field 'remarkAndFile'", LinearLayout.class);
        remarkAndFileView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 11371, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 11371, new Class[]{View.class}, Void.TYPE);
                } else {
                    activity.onViewClicked(view);
                }
            }
        });
        activity.checkPersonText = Utils.findRequiredViewAsType(view, R.id.checkPersonText, "field 'checkPersonText'", TextView.class);
        activity.checkPerson = Utils.findRequiredViewAsType(view, R.id.checkPerson, "field 'checkPerson'", LinearLayout.class);
        activity.dateText = Utils.findRequiredViewAsType(view, R.id.dateText, "field 'dateText'", TextView.class);
        activity.selectDate = Utils.findRequiredViewAsType(view, R.id.selectDate, "field 'selectDate'", LinearLayout.class);
        activity.notificationPerson = Utils.findRequiredViewAsType(view, R.id.notificationPerson, "field 'notificationPerson'", TextView.class);
        activity.sponsorPerson = Utils.findRequiredViewAsType(view, R.id.sponsorPerson, "field 'sponsorPerson'", TextView.class);
        activity.sponsorTime = Utils.findRequiredViewAsType(view, R.id.sponsorTime, "field 'sponsorTime'", TextView.class);
        activity.recordPerson = Utils.findRequiredViewAsType(view, R.id.recordPerson, "field 'recordPerson'", TextView.class);
        // The scroll container is bound like the other views. It gets no listener, so unbind only
        // nulls its field.
        activity.nScrollView = Utils.findRequiredViewAsType(view, R.id.n_scroll_view, "field 'nScrollView'", NestedScrollView.class);
        // The quoted field name keeps the underscore spelling of the activity field, so error
        // messages match the code rather than the id.
        View view5 = Utils.findRequiredView(view, R.id.iv_delete_toast, "field 'iv_delete_toast' and method 'onViewClicked'");
        activity.iv_delete_toast = Utils.castView(view5, R.id.iv_delete_toast, "field 'iv_delete_toast'", ImageView.class);
        deleteToastView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 11372, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 11372, new Class[]{View.class}, Void.TYPE);
                } else {
                    activity.onViewClicked(view);
                }
            }
        });
        activity.llayout_toast = Utils.findRequiredViewAsType(view, R.id.llayout_toast, "field 'llayout_toast'", LinearLayout.class);
        activity.ll_re_check = Utils.findRequiredViewAsType(view, R.id.ll_re_check, "field 'll_re_check'", LinearLayout.class);
        activity.ll_recheck_result = Utils.findRequiredViewAsType(view, R.id.ll_recheck_result, "field 'll_recheck_result'", LinearLayout.class);
        activity.ll_rectification_of = Utils.findRequiredViewAsType(view, R.id.ll_rectification_of, "field 'll_rectification_of'", LinearLayout.class);
        View view6 = Utils.findRequiredView(view, R.id.submit_rectification, "field 'submitRectification' and method 'onViewClicked'");
        activity.submitRectification = Utils.castView(view6, R.id.submit_rectification, "field 'submitRectification'", TextView.class);
        submitRectificationView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 11373, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 11373, new Class[]{View.class}, Void.TYPE);
                } else {
                    activity.onViewClicked(view);
                }
            }
        });
        activity.tvRectifyMeasure = Utils.findRequiredViewAsType(view, R.id.tv_rectify_measure, "field 'tvRectifyMeasure'", TextView.class);
        activity.tvRectifyDate = Utils.findRequiredViewAsType(view, R.id.tv_rectify_date, "field 'tvRectifyDate'", TextView.class);
        activity.tvRectifyReviewer = Utils.findRequiredViewAsType(view, R.id.tv_rectify_reviewer, "field 'tvRectifyReviewer'", TextView.class);
        // The cast requires the layout to use SelectImgGridView for this id. A plain grid or other
        // class here makes binding throw.
        activity.rvSelectAccessory = Utils.findRequiredViewAsType(view, R.id.rv_select_accessory, "field 'rvSelectAccessory'", SelectImgGridView.class);
        // The no-pass and pass views each get their own listener object but the same handler.
        // Telling the two outcomes apart is left to onViewClicked.
        View view7 = Utils.findRequiredView(view, R.id.txt_nopass, "field 'txtNopass' and method 'onViewClicked'");
        activity.txtNopass = Utils.castView(view7, R.id.txt_nopass, "field 'txtNopass'", TextView.class);
        noPassView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 11374, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 11374, new Class[]{View.class}, Void.TYPE);
                } else {
                    activity.onViewClicked(view);
                }
            }
        });
        View view8 = Utils.findRequiredView(view, R.id.txt_pass, "field 'txtPass' and method 'onViewClicked'");
        activity.txtPass = Utils.castView(view8, R.id.txt_pass, "field 'txtPass'", TextView.class);
        passView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 11375, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 11375, new Class[]{View.class}, Void.TYPE);
                } else {
                    activity.onViewClicked(view);
                }
            }
        });
        activity.txtRecheckResult = Utils.findRequiredViewAsType(view, R.id.txt_recheck_result, "field 'txtRecheckResult'", TextView.class);
        // A clickable LinearLayout row like remarkAndFile. Its saved reference is
        // rectifyMeasureView.
        View view9 = Utils.findRequiredView(view, R.id.ll_rectify_measure, "field 'llRectifyMeasure' and method 'onViewClicked'");
        activity.llRectifyMeasure = Utils.castView(view9, R.id.ll_rectify_measure, "field 'llRectifyMeasure'", LinearLayout.class);
        rectifyMeasureView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 11376, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 11376, new Class[]{View.class}, Void.TYPE);
                } else {
                    activity.onViewClicked(view);
                }
            }
        });
        // Last lookup. It is not clickable, so it has no saved reference and unbind only nulls the
        // activity field.
        activity.tv_lookresult = Utils.findRequiredViewAsType(view, R.id.tv_lookresult, "field 'tv_lookresult'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When a patch is registered for unbind, it replaces this whole body and returns early.
        // None of the clearing below runs on that path.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11368, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11368, null, Void.TYPE);
            return;
        }
        NewSafeCheckDetailsActivity activity = this.target;
        // target is null only after an earlier unbind, so unbinding twice throws instead of
        // silently doing nothing.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first, which marks this binding as used, so the check above rejects any
            // later call.
            this.target = null;
            // Nulling every view field drops the activity's references into the view tree. Any
            // code that reads these fields after unbind gets null, so such code needs its own null
            // checks.
            activity.title2 = null;
            activity.btnBack = null;
            activity.title1 = null;
            activity.line = null;
            activity.toolbar = null;
            activity.collapsingToobar = null;
            activity.appBarLayout = null;
            activity.label = null;
            activity.labelContent = null;
            activity.examine = null;
            activity.consequence = null;
            activity.remarkAndFile = null;
            activity.checkPersonText = null;
            activity.checkPerson = null;
            activity.dateText = null;
            activity.selectDate = null;
            activity.notificationPerson = null;
            activity.sponsorPerson = null;
            activity.sponsorTime = null;
            activity.recordPerson = null;
            activity.nScrollView = null;
            activity.iv_delete_toast = null;
            activity.llayout_toast = null;
            activity.ll_re_check = null;
            activity.ll_recheck_result = null;
            activity.ll_rectification_of = null;
            activity.submitRectification = null;
            activity.tvRectifyMeasure = null;
            activity.tvRectifyDate = null;
            activity.tvRectifyReviewer = null;
            activity.rvSelectAccessory = null;
            activity.txtNopass = null;
            activity.txtPass = null;
            activity.txtRecheckResult = null;
            activity.llRectifyMeasure = null;
            activity.tv_lookresult = null;
            // Each saved view has its listener removed before the reference is dropped. The
            // anonymous listeners capture the activity, so a listener left on a view would keep
            // the activity reachable through that view.
            this.btnBackView.setOnClickListener(null);
            this.btnBackView = null;
            this.examineView.setOnClickListener(null);
            this.examineView = null;
            this.remarkAndFileView.setOnClickListener(null);
            this.remarkAndFileView = null;
            this.deleteToastView.setOnClickListener(null);
            this.deleteToastView = null;
            this.submitRectificationView.setOnClickListener(null);
            this.submitRectificationView = null;
            this.noPassView.setOnClickListener(null);
            this.noPassView = null;
            this.passView.setOnClickListener(null);
            this.passView = null;
            // Last of the eight clickable views. Every view saved in the constructor is detached
            // here in the same order it was bound.
            this.rectifyMeasureView.setOnClickListener(null);
            this.rectifyMeasureView = null;
        }
    }
}
