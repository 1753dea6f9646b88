/*
 * Connects views in AddLogSelectTimeActivity's window to its fields and sends clicks on six of
 * them to the activity's single onViewClicked(View) method. The two-argument constructor looks up
 * each view by id under source, stores it on the target and, for clickable ones, keeps its own
 * reference and attaches a listener. unbind undoes all of that once. Each listener body and unbind
 * first ask PatchProxy.isSupport whether the call should be redirected, and run their own code
 * only when it returns false.
 */
package com.valsario.jianyitong.ui.log;

import android.view.View;
import android.widget.Button;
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
import com.valsario.jianyitong.view.TitleView;

public class AddLogSelectTimeActivity_ViewBinding implements Unbinder {
    /**
     * Null by default, since it is a public static with no initializer; the PatchProxy check in
     * unbind reads it to choose between the local body and accessDispatchVoid.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose fields this binding fills; set to null in unbind, which is how a second
     * unbind call is detected.
     */
    private AddLogSelectTimeActivity target;
    /**
     * These six views are the same objects stored on the target, kept here only so unbind can
     * detach their click listeners after the target's fields are cleared.
     */
    private View viewSubmitTime;
    private View viewStartDate;
    private View viewDeleteStartDate;
    private View viewCompletionDate;
    private View viewDeleteCompletionDate;
    private View viewNexttime;

    /**
     * Searches from the window's decor view, so every id below must already be in the window;
     * called before the content view is set, the first required lookup fails.
     */
    @UiThread
    public AddLogSelectTimeActivity_ViewBinding(AddLogSelectTimeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Assigns the activity's fields directly, so none of them may be private; a required lookup
     * that finds no view, or a view of another type, fails with an exception whose message carries
     * the quoted field text, so removing or retyping one of these ids in the layout breaks the
     * screen as it opens.
     */
    @UiThread
    public AddLogSelectTimeActivity_ViewBinding(final AddLogSelectTimeActivity target, View source) {
        this.target = target;

        View view;
        target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", TitleView.class);
        target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
        // Clickable views are found once as a plain View and then cast for the field, so the field
        // and the listener bookkeeping refer to one object.
        view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
        target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        viewStartDate = view;
        // All six listeners call the same onViewClicked, which has to tell the sources apart by
        // v's id; the listener base class filters rapid repeat taps before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // When isSupport returns false for 14085 the tap goes straight to the activity;
                // otherwise the same argument array, number and parameter types go to
                // accessDispatchVoid and the activity method is skipped.
                if (!PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14085, new Class[]{View.class}, Void.TYPE)) {
                    target.onViewClicked(v);
                    return;
                }
                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14085, new Class[]{View.class}, Void.TYPE);
            }
        });
        // The two tip views are display-only and get no listener, so they need no entry among this
        // class's own view fields.
        target.tv_start_date_tips = Utils.findRequiredViewAsType(source, R.id.tv_start_date_tips, "field 'tv_start_date_tips'", TextView.class);
        target.tv_completion_date_tips = Utils.findRequiredViewAsType(source, R.id.tv_completion_date_tips, "field 'tv_completion_date_tips'", TextView.class);
        // The delete icon for the start date gets its own number, 14086, in both PatchProxy calls,
        // like every other listener here.
        view = Utils.findRequiredView(source, R.id.iv_delete_start_date, "field 'ivDeleteStartDate' and method 'onViewClicked'");
        target.ivDeleteStartDate = Utils.castView(view, R.id.iv_delete_start_date, "field 'ivDeleteStartDate'", ImageView.class);
        viewDeleteStartDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14086, new Class[]{View.class}, Void.TYPE)) {
                    target.onViewClicked(v);
                    return;
                }
                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14086, new Class[]{View.class}, Void.TYPE);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_completion_date, "field 'tvCompletionDate' and method 'onViewClicked'");
        target.tvCompletionDate = Utils.castView(view, R.id.tv_completion_date, "field 'tvCompletionDate'", TextView.class);
        viewCompletionDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14087, new Class[]{View.class}, Void.TYPE)) {
                    target.onViewClicked(v);
                    return;
                }
                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14087, new Class[]{View.class}, Void.TYPE);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_completion_date, "field 'ivDeleteCompletionDate' and method 'onViewClicked'");
        target.ivDeleteCompletionDate = Utils.castView(view, R.id.iv_delete_completion_date, "field 'ivDeleteCompletionDate'", ImageView.class);
        viewDeleteCompletionDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14088, new Class[]{View.class}, Void.TYPE)) {
                    target.onViewClicked(v);
                    return;
                }
                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14088, new Class[]{View.class}, Void.TYPE);
            }
        });
        // Layouts and the error text are found by type alone; viewSplitline is stored as a plain
        // View because no cast is requested for it.
        target.layoutSelectTime = Utils.findRequiredViewAsType(source, R.id.layout_select_time, "field 'layoutSelectTime'", LinearLayout.class);
        target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message_tips, "field 'tvErrorMessage'", TextView.class);
        target.viewSplitline = Utils.findRequiredView(source, R.id.view_splitline, "field 'viewSplitline'");
        target.layoutCompletionDate = Utils.findRequiredViewAsType(source, R.id.layout_completion_date, "field 'layoutCompletionDate'", LinearLayout.class);
        // The submit button has the same onViewClicked target as the date fields, so pressing it
        // reaches that method with v being this button.
        view = Utils.findRequiredView(source, R.id.btn_submit_time, "field 'btnSubmitTime' and method 'onViewClicked'");
        target.btnSubmitTime = Utils.castView(view, R.id.btn_submit_time, "field 'btnSubmitTime'", Button.class);
        viewSubmitTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14089, new Class[]{View.class}, Void.TYPE)) {
                    target.onViewClicked(v);
                    return;
                }
                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14089, new Class[]{View.class}, Void.TYPE);
            }
        });
        // tvNexttime is the last bound view, so the activity's fields are fully set only after
        // this listener is attached and the constructor returns.
        view = Utils.findRequiredView(source, R.id.tv_nexttime, "field 'tvNexttime' and method 'onViewClicked'");
        target.tvNexttime = Utils.castView(view, R.id.tv_nexttime, "field 'tvNexttime'", TextView.class);
        viewNexttime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14090, new Class[]{View.class}, Void.TYPE)) {
                    target.onViewClicked(v);
                    return;
                }
                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14090, new Class[]{View.class}, Void.TYPE);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objectArr;
        // objectArr is created inside the condition so that the same empty array reaches
        // accessDispatchVoid on the redirect path; the parameter types are passed as null because
        // unbind takes none.
        if (!PatchProxy.isSupport(objectArr = new Object[0], this, changeQuickRedirect, false, 14084, null, Void.TYPE)) {
            AddLogSelectTimeActivity target = this.target;
            // A null target means unbind already ran; the code throws IllegalStateException
            // instead of returning, so each binding must be unbound exactly once.
            if (target != null) {
                // Cleared before anything else, so even a later partial failure leaves the next
                // call on the throwing path.
                this.target = null;
                target.viewTitle = null;
                target.tvPrompt = null;
                target.tvStartDate = null;
                target.tv_start_date_tips = null;
                target.tv_completion_date_tips = null;
                target.ivDeleteStartDate = null;
                target.tvCompletionDate = null;
                target.ivDeleteCompletionDate = null;
                target.layoutSelectTime = null;
                target.tvErrorMessage = null;
                target.viewSplitline = null;
                target.layoutCompletionDate = null;
                target.btnSubmitTime = null;
                target.tvNexttime = null;
                // Each listener is removed before its reference is dropped, so a view still held
                // elsewhere no longer calls into the activity after unbind.
                this.viewStartDate.setOnClickListener(null);
                this.viewStartDate = null;
                this.viewDeleteStartDate.setOnClickListener(null);
                this.viewDeleteStartDate = null;
                this.viewCompletionDate.setOnClickListener(null);
                this.viewCompletionDate = null;
                this.viewDeleteCompletionDate.setOnClickListener(null);
                this.viewDeleteCompletionDate = null;
                this.viewSubmitTime.setOnClickListener(null);
                this.viewSubmitTime = null;
                this.viewNexttime.setOnClickListener(null);
                this.viewNexttime = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
        PatchProxy.accessDispatchVoid(objectArr, this, changeQuickRedirect, false, 14084, null, Void.TYPE);
    }
}
