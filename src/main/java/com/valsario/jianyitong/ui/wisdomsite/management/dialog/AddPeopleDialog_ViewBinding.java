/*
 * Connects AddPeopleDialog's layout to its fields and its click handler. It looks each id up under
 * a root view, stores the found views on the dialog, and sends clicks on the select toggle, exit
 * and confirm views to onViewClicked through debouncing listeners. ButterKnife.bind in the
 * dialog's onCreate creates it after setContentView. unbind undoes all of this exactly once,
 * clearing the dialog's fields and removing the three listeners.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AddPeopleDialog_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind. A null value marks an instance that has already been unbound.
     */
    private AddPeopleDialog target;

    /**
     * The three clickable views are kept only so unbind can remove their listeners. Exit and
     * confirm have no field on the dialog at all.
     */
    private View tvSelectView;

    private View exitView;

    private View confirmView;
    public static ChangeQuickRedirect changeQuickRedirect;

    @UiThread
    public AddPeopleDialog_ViewBinding(AddPeopleDialog target) {
        // Searches under the dialog window's decor view, so it must run after setContentView or
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddPeopleDialog_ViewBinding(AddPeopleDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing. The quoted text names the field and
        // method that need the view, for that error message.
        view = Utils.findRequiredView(source, com.valsario.jianyitong.R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
        target.tvSelect = Utils.castView(view, com.valsario.jianyitong.R.id.tv_select, "field 'tvSelect'", TextView.class);
        tvSelectView = view;
        // DebouncingOnClickListener drops a click that arrives right after another accepted one,
        // so a quick double tap runs onViewClicked only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18263, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18263, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
        // These views get no click handling. findRequiredViewAsType also checks each view's class
        // and throws on a mismatch.
        target.tvSelectPeopleCount = Utils.findRequiredViewAsType(source, com.valsario.jianyitong.R.id.tvSelectPeopleCount, "field 'tvSelectPeopleCount'", TextView.class);
        target.tvUnitName = Utils.findRequiredViewAsType(source, com.valsario.jianyitong.R.id.tvUnitName, "field 'tvUnitName'", TextView.class);
        target.tvAllPeopleCount = Utils.findRequiredViewAsType(source, com.valsario.jianyitong.R.id.tvAllPeopleCount, "field 'tvAllPeopleCount'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, com.valsario.jianyitong.R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);

        // Exit and confirm both go to onViewClicked, which tells them apart by view id.
        view = Utils.findRequiredView(source, com.valsario.jianyitong.R.id.tv_exit, "method 'onViewClicked'");
        exitView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18264, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18264, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });

        view = Utils.findRequiredView(source, com.valsario.jianyitong.R.id.tvConfirm, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18265, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18265, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(v);
                }
            }
        });
    }

    /**
     * Clears target first, so a second call throws instead of working on null fields. It then
     * nulls each bound field and removes each listener, so the views no longer refer back to the
     * dialog.
     */
    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18262, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18262, null, Void.TYPE);
            return;
        }
        AddPeopleDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSelect = null;
        target.tvSelectPeopleCount = null;
        target.tvUnitName = null;
        target.tvAllPeopleCount = null;
        target.mRecyclerView = null;

        tvSelectView.setOnClickListener(null);
        tvSelectView = null;

        exitView.setOnClickListener(null);
        exitView = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
