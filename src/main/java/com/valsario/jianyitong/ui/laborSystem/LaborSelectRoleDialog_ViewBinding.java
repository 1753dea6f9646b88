/*
 * Connects LaborSelectRoleDialog to its five views, the four role options and the confirm button,
 * looking them up in a source view. Each view is cast into the dialog's field and given a
 * debounced click listener that forwards to the dialog's single onViewClicked, which switches on
 * the view id. The raw view is also held here, so unbind can later remove that listener and break
 * the link back to the dialog. Construction needs the dialog's content already inflated, and
 * unbind may be called only once.
 */
package com.valsario.jianyitong.ui.laborSystem;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

public class LaborSelectRoleDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as cleared.
     */
    private LaborSelectRoleDialog target;
    /**
     * Same object as target.tvWorker, held as a plain View only so unbind can detach its listener.
     */
    private View tvWorkerView;
    private View tvTeamLeaderView;
    private View tvLaborCompanyView;
    private View tvBuildingCompanyView;
    private View btnConfirmView;

    /**
     * Convenience entry point that searches the dialog window's decor view, so getWindow() must be
     * non-null and setContentView must already have run.
     */
    @UiThread
    public LaborSelectRoleDialog_ViewBinding(LaborSelectRoleDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LaborSelectRoleDialog_ViewBinding(final LaborSelectRoleDialog target, View source) {
        this.target = target;

        // findRequiredView followed by castView is used here, rather than a single typed lookup,
        // because the untyped view is also needed for the listener and for tvWorkerView.
        View view = Utils.findRequiredView(source, R.id.tvWorker, "field 'tvWorker' and method 'onViewClicked'");
        target.tvWorker = Utils.castView(view, R.id.tvWorker, "field 'tvWorker'", CheckedTextView.class);
        tvWorkerView = view;
        // Each listener passes the clicked view on unchanged; the dialog's switch on getId decides
        // between setting a role and confirming.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                // When PatchProxy reports a redirect for this listener, the click goes to
                // accessDispatchVoid and onViewClicked is not called; otherwise the dialog handles
                // it.
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 12834, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 12834, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(p0);
                }
        }
    });
        view = Utils.findRequiredView(source, R.id.tvTeamLeader, "field 'tvTeamLeader' and method 'onViewClicked'");
        target.tvTeamLeader = Utils.castView(view, R.id.tvTeamLeader, "field 'tvTeamLeader'", CheckedTextView.class);
        tvTeamLeaderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 12835, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 12835, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(p0);
                }
        }
    });
        view = Utils.findRequiredView(source, R.id.tvLaborCompany, "field 'tvLaborCompany' and method 'onViewClicked'");
        target.tvLaborCompany = Utils.castView(view, R.id.tvLaborCompany, "field 'tvLaborCompany'", CheckedTextView.class);
        tvLaborCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 12836, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 12836, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(p0);
                }
        }
    });
        view = Utils.findRequiredView(source, R.id.tvBuildingCompany, "field 'tvBuildingCompany' and method 'onViewClicked'");
        target.tvBuildingCompany = Utils.castView(view, R.id.tvBuildingCompany, "field 'tvBuildingCompany'", CheckedTextView.class);
        tvBuildingCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 12837, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 12837, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(p0);
                }
        }
    });
        // The confirm button is bound the same way, and its click leads to the dialog's
        // RoleSelectListener callback.
        view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 12838, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 12838, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(p0);
                }
        }
    });
    }
@CallSuper
    @Override
    public void unbind() {
        // A redirect replaces the whole unbind, so none of the clearing below runs in that case.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12833, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 12833, null, Void.TYPE);
            return;
        }

        LaborSelectRoleDialog target = this.target;
        // The first call nulls target, so a second unbind throws here instead of dereferencing
        // views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, a later updateRoleCheck on the dialog would hit null views and throw
        // NullPointerException.
        target.tvWorker = null;
        target.tvTeamLeader = null;
        target.tvLaborCompany = null;
        target.tvBuildingCompany = null;
        target.btnConfirm = null;

        // Each listener captures target, so the listeners are removed to stop the views from
        // keeping the dialog reachable after unbind.
        tvWorkerView.setOnClickListener(null);
        tvWorkerView = null;
        tvTeamLeaderView.setOnClickListener(null);
        tvTeamLeaderView = null;
        tvLaborCompanyView.setOnClickListener(null);
        tvLaborCompanyView = null;
        tvBuildingCompanyView.setOnClickListener(null);
        tvBuildingCompanyView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
