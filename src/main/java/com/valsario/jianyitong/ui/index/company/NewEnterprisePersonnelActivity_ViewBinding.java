/*
 * Binds the views of a NewEnterprisePersonnelActivity layout into the activity's fields and sends
 * clicks on the search, join-apply and add-personnel views to the activity's onViewClicked. The
 * constructor looks up every view under one root and keeps the three clickable views, so that
 * unbind can later detach their listeners and clear every field. Construction must come first, and
 * unbind may run only once. Each entry point first asks PatchProxy about the static
 * changeQuickRedirect, and when it reports support the call is dispatched there and the normal
 * body is skipped.
 */
package com.valsario.jianyitong.ui.index.company;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

public class NewEnterprisePersonnelActivity_ViewBinding implements Unbinder {
    /**
     * Shared by all instances; PatchProxy consults it to decide whether a method call is
     * redirected instead of running the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set from construction until unbind; unbind treats null here as a sign that the bindings were
     * already cleared.
     */
    private NewEnterprisePersonnelActivity activity;
    /**
     * Kept only so unbind can remove the click listener set on this view.
     */
    private View searchView;
    private View joinEeApplyView;
    private View addPersonnelView;

    @UiThread
    public NewEnterprisePersonnelActivity_ViewBinding(NewEnterprisePersonnelActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewEnterprisePersonnelActivity_ViewBinding(final NewEnterprisePersonnelActivity activity, View source) {
        this.activity = activity;
        // Each required lookup throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        activity.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        activity.eeApplyCount = Utils.findRequiredViewAsType(source, R.id.ee_apply_count, "field 'eeApplyCount'", TextView.class);
        activity.departmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.ee_department_recyclerView, "field 'departmentRecyclerView'", RecyclerView.class);
        activity.personnelRecyclerView = Utils.findRequiredViewAsType(source, R.id.ee_personnel_recyclerView, "field 'personnelRecyclerView'", RecyclerView.class);
        View view;
        // The view is looked up once and used as both the field value and the listener target, so
        // both always refer to the same object.
        view = Utils.findRequiredView(source, R.id.ee_search, "field 'eeSearch' and method 'onViewClicked'");
        activity.eeSearch = Utils.castView(view, R.id.ee_search, "field 'eeSearch'", TextView.class);
        searchView = view;
        // The debouncing listener drops clicks that arrive before it re-enables itself, so rapid
        // taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                // When a redirect accepts this call, the patch handles the click and the activity
                // is not notified.
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 6543, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 6543, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The clicked view is passed through, so one handler serves all three bound views.
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ee_join_ee_apply, "field 'eeJoinEeApply' and method 'onViewClicked'");
        activity.eeJoinEeApply = Utils.castView(view, R.id.ee_join_ee_apply, "field 'eeJoinEeApply'", RelativeLayout.class);
        joinEeApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 6544, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 6544, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ee_add_personnel, "field 'eeAddPersonnel' and method 'onViewClicked'");
        activity.eeAddPersonnel = Utils.castView(view, R.id.ee_add_personnel, "field 'eeAddPersonnel'", RelativeLayout.class);
        addPersonnelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 6545, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 6545, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                activity.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The same redirect check as the click handlers; a supported redirect replaces the whole
        // unbind.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6542, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6542, null, Void.TYPE);
            return;
        }
        final NewEnterprisePersonnelActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing this first means any later unbind reaches the exception above.
            this.activity = null;
            activity.mTitleView = null;
            activity.eeApplyCount = null;
            activity.departmentRecyclerView = null;
            activity.personnelRecyclerView = null;
            activity.eeSearch = null;
            activity.eeJoinEeApply = null;
            activity.eeAddPersonnel = null;
            // Removing the listeners stops the views from holding the anonymous listeners, which
            // capture the activity.
            this.searchView.setOnClickListener(null);
            this.searchView = null;
            this.joinEeApplyView.setOnClickListener(null);
            this.joinEeApplyView = null;
            this.addPersonnelView.setOnClickListener(null);
            this.addPersonnelView = null;
        }
    }
}
