/*
 * Connects LaborRoleSwitchActivity to its views. The constructor looks up six views in a source
 * view and stores them in the activity's fields. It gives tvRole, close and findWork debounced
 * click listeners that all call the activity's single onViewClicked, which tells the views apart.
 * The raw views are also kept here so unbind can detach those listeners later. Binding needs the
 * layout already inflated, unbind may run only once, and each method first offers PatchProxy the
 * chance to redirect the call through changeQuickRedirect.
 */
package com.valsario.jianyitong.ui.laborSystem;

import android.view.View;
import android.widget.ImageView;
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

public class LaborRoleSwitchActivity_ViewBinding implements Unbinder {
    /**
     * Redirect handle passed to every PatchProxy.isSupport and accessDispatchVoid call in this
     * class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private LaborRoleSwitchActivity target;
    /**
     * Kept only so unbind can remove the click listener; the activity's tvRole field holds the
     * same object cast to TextView.
     */
    private View tvRoleView;
    private View closeView;
    private View findWorkView;

    /**
     * Searches the window's decor view, so the activity must already have called setContentView or
     * every required lookup fails.
     */
    @UiThread
    public LaborRoleSwitchActivity_ViewBinding(LaborRoleSwitchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LaborRoleSwitchActivity_ViewBinding(final LaborRoleSwitchActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class throws IllegalStateException naming the field,
        // so a layout mismatch fails at bind time instead of at first use.
        target.bgImg = Utils.findRequiredViewAsType(source, R.id.bgImg, "field 'bgImg'", ImageView.class);
        target.tvUser = Utils.findRequiredViewAsType(source, R.id.tvUser, "field 'tvUser'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tvRole, "field 'tvRole' and method 'onViewClicked'");
        target.tvRole = Utils.castView(view, R.id.tvRole, "field 'tvRole'", TextView.class);
        tvRoleView = view;
        // Debounced listener: a click arriving while an earlier debounced click is still being
        // handled is dropped, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                // When PatchProxy reports a redirect, the click is handed to accessDispatchVoid
                // with the same arguments and the activity's handler is skipped.
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 12810, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 12810, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(p0);
                }
    }
});
        // The local view variable is reused for each lookup; only the fields ending in View keep
        // the references unbind needs.
        view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
        target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 12811, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 12811, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(p0);
                }
    }
});
        view = Utils.findRequiredView(source, R.id.findWork, "field 'findWork' and method 'onViewClicked'");
        target.findWork = Utils.castView(view, R.id.findWork, "field 'findWork'", ImageView.class);
        findWorkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 12812, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 12812, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(p0);
                }
    }
});
        // mRecyclerView gets no listener, so unbind only nulls its field and keeps no separate
        // reference to it.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }
@CallSuper
    @Override
    public void unbind() {
        // A redirect replaces the whole unbind, so none of the clearing below runs in that case.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12809, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12809, null, Void.TYPE);
            return;
        }

        LaborRoleSwitchActivity target = this.target;
        // The first call nulls target, so a repeated unbind throws here instead of dereferencing
        // views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bgImg = null;
        target.tvUser = null;
        target.tvRole = null;
        target.close = null;
        target.findWork = null;
        target.mRecyclerView = null;

        // Each anonymous listener captures target, so removing the listeners stops these views
        // from keeping the activity reachable.
        tvRoleView.setOnClickListener(null);
        tvRoleView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        findWorkView.setOnClickListener(null);
        findWorkView = null;
    }
}
