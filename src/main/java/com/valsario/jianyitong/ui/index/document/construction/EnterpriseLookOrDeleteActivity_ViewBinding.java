/*
 * Connects the activity's view fields and click handler to the inflated layout and later undoes
 * that link. The constructor looks up each required view by ID, so a missing view or one of the
 * wrong type fails at bind time. It then assigns the fields and attaches debouncing click
 * listeners that forward to onViewClicked. unbind clears the fields and detaches the listeners.
 * Each listener and unbind first asks the patch proxy whether a redirect is registered in
 * changeQuickRedirect, and if so the call goes there instead of the normal body.
 */
package com.valsario.jianyitong.ui.index.document.construction;

import android.view.View;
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

public class EnterpriseLookOrDeleteActivity_ViewBinding implements Unbinder {
    /**
     * Static and shared by all instances; every guarded method checks it before running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private EnterpriseLookOrDeleteActivity target;
    /**
     * The clickable views are kept so unbind can remove their listeners later.
     */
    private View deleteView;
    private View cancelView;


    @UiThread
    public EnterpriseLookOrDeleteActivity_ViewBinding(EnterpriseLookOrDeleteActivity activity) {
        // The activity form uses the window's decor view as the root to search for views.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public EnterpriseLookOrDeleteActivity_ViewBinding(final EnterpriseLookOrDeleteActivity target, View source) {
        this.target = target;
        target.enterpriseName = Utils.findRequiredViewAsType(source, R.id.enterprise_name, "field 'enterpriseName'", TextView.class);
        target.enterpriseIcon = Utils.findRequiredViewAsType(source, R.id.enterprise_icon, "field 'enterpriseIcon'", ImageView.class);
        target.enterpriseBind = Utils.findRequiredViewAsType(source, R.id.enterprise_bind, "field 'enterpriseBind'", TextView.class);
        // The error text names both the field and the method, so a failure points to every use of
        // this view.
        View deleteView = Utils.findRequiredView(source, R.id.enterprise_delete, "field 'enterpriseDelete' and method 'onViewClicked'");
        target.enterpriseDelete = Utils.castView(deleteView, R.id.enterprise_delete, "field 'enterpriseDelete'", TextView.class);
        this.deleteView = deleteView;
        // The debouncing listener drops rapid repeat clicks, so one tap can't open two delete
        // dialogs.
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9357, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9357, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
        // The cancel view gets no field on the activity, only a click listener.
        View cancelView = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
        this.cancelView = cancelView;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 9358, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 9358, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // When patched, the redirect replaces the whole unbind and the fields are left as they
        // are.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9356, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 9356, null, Void.TYPE);
            return;
        }
        EnterpriseLookOrDeleteActivity target = this.target;
        // A second unbind throws, because the target was cleared by the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared first, so any later unbind is caught by the check above.
            this.target = null;
            target.enterpriseName = null;
            target.enterpriseIcon = null;
            target.enterpriseBind = null;
            target.enterpriseDelete = null;
            this.deleteView.setOnClickListener(null);
            this.deleteView = null;
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
        }
    }
}
