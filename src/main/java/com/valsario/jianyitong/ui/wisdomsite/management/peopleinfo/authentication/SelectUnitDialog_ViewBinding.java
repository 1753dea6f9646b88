/*
 * Wires the dialog's annotated fields and click handlers. The constructor finds each required view
 * by id under the given root, which by default is the window's decor view, and assigns it to the
 * dialog's field. Both the exit and affirm buttons send clicks through debouncing listeners to
 * onViewClicked. unbind undoes all of this, clearing the fields and listeners, and a second call
 * throws. Each method first asks PatchProxy whether a replacement is registered through
 * changeQuickRedirect and, if so, runs that instead of its own body.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo.authentication;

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

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SelectUnitDialog_ViewBinding implements Unbinder {
    /**
     * Null unless a replacement is installed. PatchProxy.isSupport checks it before each body
     * runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private SelectUnitDialog target;
    /**
     * Kept only so unbind can detach the click listeners.
     */
    private View exitView;
    private View affirmView;

    @UiThread
    public SelectUnitDialog_ViewBinding(SelectUnitDialog selectUnitDialog) {
        // The views are searched under the decor view, so the dialog's content must already be
        // set.
        this(selectUnitDialog, selectUnitDialog.getWindow().getDecorView());
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18851, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18851, null, Void.TYPE);
            return;
        }
        SelectUnitDialog selectUnitDialog = this.target;
        // A null target means unbind already ran, so a second call fails instead of passing
        // silently.
        if (selectUnitDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        selectUnitDialog.magicIndicator = null;
        selectUnitDialog.mRecyclerView = null;
        selectUnitDialog.mtvExit = null;
        selectUnitDialog.mtvTitle = null;
        selectUnitDialog.mtvAffirm = null;
        selectUnitDialog.layoutTitle = null;
        // Detaching the listeners stops the views from holding on to the dialog after unbind.
        this.exitView.setOnClickListener(null);
        this.exitView = null;
        this.affirmView.setOnClickListener(null);
        this.affirmView = null;
    }

    @UiThread
    public SelectUnitDialog_ViewBinding(final SelectUnitDialog selectUnitDialog, View view) {
        this.target = selectUnitDialog;
        // Throws if the id is missing or the view has the wrong type, naming the field in the
        // message.
        selectUnitDialog.magicIndicator = Utils.findRequiredViewAsType(view, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        selectUnitDialog.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        View exitButton = Utils.findRequiredView(view, R.id.mtv_exit, "field 'mtvExit' and method 'onViewClicked'");
        selectUnitDialog.mtvExit = Utils.castView(exitButton, R.id.mtv_exit, "field 'mtvExit'", TextView.class);
        this.exitView = exitButton;
        // The debouncing listener drops rapid repeat taps, so a double tap on confirm does not
        // report twice.
        exitButton.setOnClickListener(new DebouncingOnClickListener() { // from class: com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo.authentication.SelectUnitDialog_ViewBinding.1
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18852, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18852, new Class[]{View.class}, Void.TYPE);
                } else {
                    // Both buttons reach the same method, which branches on the view id.
                    selectUnitDialog.onViewClicked(v);
                }
            }
        });
        selectUnitDialog.mtvTitle = Utils.findRequiredViewAsType(view, R.id.mtv_Title, "field 'mtvTitle'", TextView.class);
        View affirmButton = Utils.findRequiredView(view, R.id.mtv_affirm, "field 'mtvAffirm' and method 'onViewClicked'");
        selectUnitDialog.mtvAffirm = Utils.castView(affirmButton, R.id.mtv_affirm, "field 'mtvAffirm'", TextView.class);
        this.affirmView = affirmButton;
        affirmButton.setOnClickListener(new DebouncingOnClickListener() { // from class: com.valsario.jianyitong.ui.wisdomsite.management.peopleinfo.authentication.SelectUnitDialog_ViewBinding.2
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 18853, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 18853, new Class[]{View.class}, Void.TYPE);
                } else {
                    selectUnitDialog.onViewClicked(v);
                }
            }
        });
        selectUnitDialog.layoutTitle = Utils.findRequiredViewAsType(view, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    }
}
