/*
 * Connects a FilterStatusAndTimeDialog to its layout using ButterKnife helpers. The constructor
 * finds five views by id and stores them in the dialog's fields, then attaches debounced click
 * listeners to four more views, and all four forward to the dialog's single onViewClicked handler.
 * unbind reverses this by nulling the dialog's fields and detaching the listeners, and it may run
 * only once per binding. Every method first offers its call to Robust's PatchProxy, which can
 * replace the body when a patch is loaded.
 */
package com.valsario.jianyitong.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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

/**
 * The caller keeps this Unbinder handle so it can call unbind when the dialog's views are no
 * longer needed.
 */
public class FilterStatusAndTimeDialog_ViewBinding implements Unbinder {
    /**
     * This Robust patch slot is static, so all instances share it. While it holds no patch for a
     * method, PatchProxy.isSupport returns false and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * unbind clears this field, so null here marks the binding as released.
     */
    private FilterStatusAndTimeDialog target;
    /**
     * The four click-target views are kept only so that unbind can remove their listeners.
     */
    private View startDateView;
    private View endDateView;
    private View cancelView;
    private View confirmView;

    @UiThread
    public FilterStatusAndTimeDialog_ViewBinding(FilterStatusAndTimeDialog target) {
        // Binds against the window's decor view, so every lookup below searches the whole window
        // tree. The dialog's content must already be in place when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FilterStatusAndTimeDialog_ViewBinding(final FilterStatusAndTimeDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, with a message naming the field, if the id is absent or
        // the view has another type. A broken layout therefore fails at bind time instead of
        // leaving a null that breaks later.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mStartDate = Utils.findRequiredViewAsType(source, R.id.mStartDate, "field 'mStartDate'", TextView.class);
        target.mEndDate = Utils.findRequiredViewAsType(source, R.id.mEndDate, "field 'mEndDate'", TextView.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", LinearLayout.class);
        target.checkAll = Utils.findRequiredViewAsType(source, R.id.checkAll, "field 'checkAll'", CheckBox.class);
        // The description string only labels the exception if llyStartDate is missing from the
        // layout.
        startDateView = Utils.findRequiredView(source, R.id.llyStartDate, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores repeated clicks that land before the first click has
        // been processed, so a fast double tap does not run onViewClicked twice.
        startDateView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                // When a patch is installed for this callback, the patch handles the click and the
                // dialog is never called.
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 1590, new Class[]{
                        View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 1590, new Class[]{
                            View.class}, Void.TYPE);
                } else {
                    // All four views share this one handler, so onViewClicked must tell them apart
                    // by p0's id.
                    target.onViewClicked(p0);
                }
            }
        });
        endDateView = Utils.findRequiredView(source, R.id.llyEndDate, "method 'onViewClicked'");
        endDateView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 1591, new Class[]{
                        View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 1591, new Class[]{
                            View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(p0);
                }
            }
        });
        cancelView = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 1592, new Class[]{
                        View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 1592, new Class[]{
                            View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(p0);
                }
            }
        });
        confirmView = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 1593, new Class[]{
                        View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 1593, new Class[]{
                            View.class}, Void.TYPE);
                } else {
                    target.onViewClicked(p0);
                }
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1589, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1589, null, Void.TYPE);
            return;
        }
        FilterStatusAndTimeDialog target = this.target;
        // A second call to unbind throws, because the first call has already nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields below, so a repeated call fails fast.
        this.target = null;

        // After this point the dialog's bound fields are null, and any dialog code that runs later
        // must not touch them.
        target.mRecyclerView = null;
        target.mStartDate = null;
        target.mEndDate = null;
        target.mRootView = null;
        target.checkAll = null;

        // Removing each listener breaks the reference that the anonymous listener holds back to
        // target.
        startDateView.setOnClickListener(null);
        startDateView = null;
        endDateView.setOnClickListener(null);
        endDateView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
