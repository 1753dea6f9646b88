/*
 * Wires DeleteDialog's injected view fields and click handlers to the views in its window, and
 * undoes that wiring in unbind. The constructor looks up each view by id and writes it straight
 * into the dialog's package-visible fields. It also attaches debounced listeners to the delete row
 * and the confirm text, and both forward to onViewClicked. The views with listeners are kept in
 * this object so that unbind can detach them after clearing the dialog's fields.
 */
package com.valsario.jianyitong.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;

public class DeleteDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DeleteDialog target;

    private View rlyDeleteView;
    private View tvDeleteConfirmView;

    /**
     * Used when binding a Dialog. It searches the window's decor view, which holds the content
     * only after setContentView has run.
     */
    @UiThread
    public DeleteDialog_ViewBinding(DeleteDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeleteDialog_ViewBinding(final DeleteDialog target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws an IllegalStateException naming the field when the
        // id is missing or the view has the wrong type. A layout mismatch therefore fails at bind
        // time.
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
        // The delete row is both a field and a click target. It is looked up once as a plain View,
        // cast for the field and kept for unbind.
        View view = Utils.findRequiredView(source, R.id.rly_delete, "field 'rlyDelete' and method 'onViewClicked'");
        target.rlyDelete = Utils.castView(view, R.id.rly_delete, "field 'rlyDelete'", RelativeLayout.class);
        rlyDeleteView = view;
        // DebouncingOnClickListener drops further clicks until the re-enable it posts after a
        // handled click has run. A quick double tap therefore reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1490, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1490, new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete_confirm, "field 'tvDeleteConfirm' and method 'onViewClicked'");
        target.tvDeleteConfirm = Utils.castView(view, R.id.tv_delete_confirm, "field 'tvDeleteConfirm'", TextView.class);
        tvDeleteConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1491, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1491, new Class[]{View.class}, void.class);
                    return;
                }
                target.onViewClicked(v);
            }
        });
        // The confirm panel gets no listener; only onViewClicked shows and hides it.
        target.rlyDeleteConfirm = Utils.findRequiredViewAsType(source, R.id.rly_delete_confirm, "field 'rlyDeleteConfirm'", RelativeLayout.class);
    }

    /**
     * May run only once, because a second call finds target null and throws. Clearing the fields
     * and listeners drops the references between the views and the dialog.
     */
    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1489, null, void.class)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1489, null, void.class);
            return;
        }
        DeleteDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvDelete = null;
        target.imgDelete = null;
        target.rlyDelete = null;
        target.tvDeleteConfirm = null;
        target.rlyDeleteConfirm = null;

        rlyDeleteView.setOnClickListener(null);
        rlyDeleteView = null;
        tvDeleteConfirmView.setOnClickListener(null);
        tvDeleteConfirmView = null;
    }
}
