/*
 * Binds EnterpriseSelectDepartmentOrPostDialog's view fields and its cancel and OK buttons to the
 * views in the dialog's window, and releases them in unbind. The constructor writes five fields
 * directly on the dialog. It then attaches debounced listeners to the two buttons, and both
 * forward the tapped view to the dialog's single onViewClicked. The buttons are not fields of the
 * dialog; only this object holds them, so that unbind can remove their listeners.
 */
package com.valsario.jianyitong.dialog;

import android.view.View;
import android.widget.FrameLayout;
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public class EnterpriseSelectDepartmentOrPostDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private EnterpriseSelectDepartmentOrPostDialog target;
    /**
     * Held only so that unbind can clear the click listeners set in the constructor.
     */
    private View selectCancelView;
    private View selectOkView;

    /**
     * Binds against the window's decor view, so the dialog's content view must already be set.
     */
    @UiThread
    public EnterpriseSelectDepartmentOrPostDialog_ViewBinding(EnterpriseSelectDepartmentOrPostDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnterpriseSelectDepartmentOrPostDialog_ViewBinding(final EnterpriseSelectDepartmentOrPostDialog target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the field if the id is absent or the
        // view has another type.
        target.selectContent = Utils.findRequiredViewAsType(source, R.id.select_content, "field 'selectContent'", TextView.class);
        target.bottomRecyclerView = Utils.findRequiredViewAsType(source, R.id.bottom_recyclerView, "field 'bottomRecyclerView'", RecyclerView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", FrameLayout.class);
        target.showMessage = Utils.findRequiredViewAsType(source, R.id.show_message, "field 'showMessage'", TextView.class);
        // The description names only the method because this view is not stored on the dialog.
        View view = Utils.findRequiredView(source, R.id.select_cancel, "method 'onViewClicked'");
        selectCancelView = view;
        // Debounced: a tap that arrives before the posted re-enable has run is dropped, so one
        // rapid double tap does not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1537, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1537, new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_ok, "method 'onViewClicked'");
        selectOkView = view;
        // OK goes to the same handler as cancel. onViewClicked receives the tapped view, which is
        // what tells the two buttons apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1538, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1538, new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Single-use: a second call throws because target has already been cleared. The dialog's
     * fields are nulled first, then the button listeners are removed.
     */
    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1536, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1536, null, void.class);
            return;
        }
        EnterpriseSelectDepartmentOrPostDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.selectContent = null;
        target.bottomRecyclerView = null;
        target.magicIndicator = null;
        target.loadErrorView = null;
        target.showMessage = null;

        selectCancelView.setOnClickListener(null);
        selectCancelView = null;
        selectOkView.setOnClickListener(null);
        selectOkView = null;
    }
}
